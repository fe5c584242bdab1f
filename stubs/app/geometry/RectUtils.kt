/* Facade: app.geometry.RectUtils is compose-ui's RectHelper (Android): toAndroidRect turns a geometry Rect into an android.graphics.Rect. */
package app.geometry

import androidx.compose.ui.geometry.Rect

object RectUtils {
    @JvmStatic
    fun toAndroidRect(rect: Rect): android.graphics.Rect =
        android.graphics.Rect(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
}
