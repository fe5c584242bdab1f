package L5

import app.theme.DealDimensDefaults

/** The theme's locals under the name the report page gives them: b the dimensions local. */
@Suppress("ClassName")
object f_2 {
    @JvmField
    val b = DealDimensDefaults.localDimens
}
