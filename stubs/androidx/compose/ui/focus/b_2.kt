/*
 * Facade: androidx.compose.ui.focus.b_2 is FocusOwnerImpl, named by its public interface FocusManager;
 * a(focusDirection, force, refresh) is clearFocus-I7lrPNg as LocalFocusManager.current.clearFocus() calls
 * it (direction Exit), handed to clearFocus(force).
 */
@file:Suppress("ClassName")

package androidx.compose.ui.focus

typealias b_2 = FocusManager

@Suppress("UNUSED_PARAMETER")
fun FocusManager.a(focusDirection: Int, force: Boolean, refresh: Boolean): Boolean {
    clearFocus(force)
    return true
}
