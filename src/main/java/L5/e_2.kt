package L5

import app.theme.DealDimens

/** The theme's dimensions under the name the report page gives them: [DealDimens]. */
@Suppress("ClassName")
typealias e_2 = DealDimens

/** The dimension the provider chooser takes as its top padding (declaration order of [DealDimens]): rhythmBreath. */
val DealDimens.p: Float get() = rhythmBreath
