/*
 * Stand-in: app.focus.FocusDirection is compose-ui's FocusDirection (a value class over an Int) in its boxed form,
 * as app/ui/bridge keeps it in a field: value is the packed direction (Next 1, Previous 2, Left 3, Right 4, Up 5,
 * Down 6, Enter 7, Exit 8) and matches(a, b) compares two packed directions (equals-impl0).
 */
package app.focus

class FocusDirection(@JvmField val value: Int) {
    override fun equals(other: Any?): Boolean = other is FocusDirection && other.value == value

    override fun hashCode(): Int = value

    companion object {
        @JvmStatic
        fun matches(direction: Int, other: Int): Boolean = direction == other
    }
}
