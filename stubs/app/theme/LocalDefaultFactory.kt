/*
 * Stand-in for app/theme/LocalDefaultFactory.kt until that file joins the build (it needs many classes
 * that come later): the theme locals' default kinds 0-2 only, as the real file gives them. Delete this
 * file when the real one is listed in pom.xml.
 */
package app.theme

class LocalDefaultFactory(val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> DefaultDealColors
        1 -> DefaultDealSpacing
        2 -> DefaultDealShapes
        else -> error("LocalDefaultFactory($id) comes with app/theme/LocalDefaultFactory.kt")
    }
}
