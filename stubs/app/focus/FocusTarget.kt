/*
 * Stand-in: app.focus.FocusTarget is compose-ui's FocusTargetNode (internal, its requestFocus(direction) is not
 * reachable from outside the library) as the focus search in app/ui/bridge/FocusDirectionPredicate meets it:
 * requestFocus answers whether the target took focus, null when the request was cancelled or redirected.
 */
package app.focus

fun interface FocusTarget {
    fun requestFocus(direction: Int): Boolean?
}
