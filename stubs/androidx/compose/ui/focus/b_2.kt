/*
 * Facade: androidx.compose.ui.focus.b_2 is FocusOwnerImpl (internal to compose-ui), here the FocusManager
 * it is published as (LocalFocusManager); a(focusDirection, force, refresh) is its clearFocus, the
 * inlined LocalFocusManager.current.clearFocus(force).
 */
@file:Suppress("ClassName")

package androidx.compose.ui.focus

typealias b_2 = FocusManager

@Suppress("UNUSED_PARAMETER")
fun FocusManager.a(focusDirection: Int, force: Boolean, refresh: Boolean) = clearFocus(force)
