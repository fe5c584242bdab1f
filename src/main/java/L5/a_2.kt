package L5

import app.theme.DealColors

/** The theme's colours read with an explicit composer, under the name the report page gives it: [theme.AppTheme.colors]. */
@Suppress("ClassName")
object a_2 {
    @JvmStatic
    fun a(composer: P.m_2): DealColors = theme.AppTheme.colors(composer)
}

/** The colour fields as the report page reads them (declaration order of [DealColors]): l chipBG, g divider. */
val DealColors.l: Long get() = chipBG

val DealColors.g: Long get() = divider
