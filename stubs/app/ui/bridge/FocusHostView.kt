/*
 * Stand-in for compose-ui's Android-only AndroidComposeView (unserved on the desktop jars), as the bound
 * functions in app/ui/bridge reach it: the blocks run after the next applied change, the focused item's bounds,
 * the compose layout direction, and the focus request the focus owner makes on the view (onRequestFocusForOwner).
 */
package app.ui.bridge

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.LayoutDirection
import app.geometry.RectUtils
import app.util.functions.NoArgBlock
import app.voicenote.ui.FocusUtils

abstract class FocusHostView(context: Context) : ViewGroup(context) {
    /** Blocks to run once the next changes are applied. */
    @JvmField
    val listeners: MutableList<NoArgBlock?> = ArrayList()

    /** The focused item's bounds in this view, null when no item inside has focus. */
    abstract fun focusedBounds(): Rect?

    /** The view's layout direction as compose names it. */
    fun getUiLayoutDirection(): LayoutDirection =
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr

    companion object {
        /**
         * The focus owner asks the view for focus: a view that has it already keeps it; otherwise the view takes
         * it in the given direction (down when none), from the given bounds.
         */
        @JvmStatic
        fun findFocusTarget(view: FocusHostView?, direction: app.focus.FocusDirection?, focusedRect: Rect?): Boolean {
            view!!
            if (view.isFocused || view.hasFocus()) return true
            val androidDirection = direction?.let { FocusUtils.toAndroidFocusDirection(it.value) } ?: View.FOCUS_DOWN
            return view.requestFocus(androidDirection, focusedRect?.let { RectUtils.toAndroidRect(it) })
        }
    }
}
