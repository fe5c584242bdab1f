/*
 * Stand-ins for AppCompat's tinting (unserved), as app/nav/BackgroundTintHelper calls it:
 * widget.TintManager = AppCompatDrawableManager (shared instance made by preload, its resource manager's tint
 * lists by drawable id, tintDrawable as ResourceManagerInternal.tintDrawable: a color filter of the tint list's
 * color for the state, default mode SRC_IN, or none), widget.TypedArrayWrapper = TintTypedArray and
 * widget.TintModeParser = DrawableUtils.parseTintMode.
 */
package widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import E6.n_2

class TintManager {
    /** ResourceManagerInternal: the tint list known for a drawable resource, if any. */
    class ResourceManager {
        val tintLists = HashMap<Int, ColorStateList>()

        /**
         * Only ids put in tintLists give a list here; AppCompat's manager also knows the tint
         * lists of its own drawables.
         */
        fun getTintList(context: Context, resId: Int): ColorStateList? = tintLists[resId]
    }

    val resourceManager = ResourceManager()

    companion object {
        @JvmStatic
        var instance: TintManager? = null

        @JvmStatic
        fun preload() {
            if (instance == null) instance = TintManager()
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable, info: n_2, state: IntArray) {
            val list = if (info.b) info.c as ColorStateList? else null
            val mode = if (info.a) info.d as PorterDuff.Mode? else PorterDuff.Mode.SRC_IN
            if (list == null || mode == null) {
                drawable.clearColorFilter()
            } else {
                drawable.colorFilter = PorterDuffColorFilter(list.getColorForState(state, Color.TRANSPARENT), mode)
            }
        }
    }
}

class TypedArrayWrapper(val typedArray: TypedArray) {
    fun getColorStateList(index: Int): ColorStateList? = typedArray.getColorStateList(index)

    fun recycle() = typedArray.recycle()

    companion object {
        @JvmStatic
        fun obtain(context: Context, attrs: AttributeSet?, ids: IntArray, defStyleAttr: Int): TypedArrayWrapper =
            TypedArrayWrapper(context.obtainStyledAttributes(attrs, ids, defStyleAttr, 0))
    }
}

object TintModeParser {
    @JvmStatic
    fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? = when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> defaultMode
    }
}
