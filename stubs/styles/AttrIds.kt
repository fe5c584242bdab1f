/*
 * Facade: styles.AttrIds.viewBackground is AppCompat's ViewBackgroundHelper styleable (background, backgroundTint,
 * backgroundTintMode), which the app keeps as app.attrs.AttrIds.menuAttrs.
 */
package styles

object AttrIds {
    val viewBackground: IntArray get() = app.attrs.AttrIds.menuAttrs
}
