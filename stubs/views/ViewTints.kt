/*
 * Facades for androidx.core's ViewCompat as app/nav/BackgroundTintHelper names it (androidx.core, unserved
 * here): views.ViewTints = its background tint accessors and views.StyleableHelper =
 * saveAttributeDataForStyleable, both handing on to the View methods they wrap from API 29.
 */
package views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View

object ViewTints {
    @JvmStatic
    fun setBackgroundTintList(view: View, tint: ColorStateList?) {
        view.backgroundTintList = tint
    }

    @JvmStatic
    fun getBackgroundTintList(view: View): ColorStateList? = view.backgroundTintList

    @JvmStatic
    fun setBackgroundTintMode(view: View, mode: PorterDuff.Mode?) {
        view.backgroundTintMode = mode
    }

    @JvmStatic
    fun getBackgroundTintMode(view: View): PorterDuff.Mode? = view.backgroundTintMode
}

object StyleableHelper {
    /**
     * Unchecked here; ViewCompat skips it below API 29, where View lacks it.
     */
    @JvmStatic
    fun saveAttributeData(
        view: View, context: Context, styleable: IntArray, attrs: AttributeSet?, typedArray: TypedArray,
        defStyleAttr: Int, defStyleRes: Int,
    ) = view.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes)
}
