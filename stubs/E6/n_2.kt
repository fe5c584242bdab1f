/*
 * Stand-in for E6.n_2 = androidx.appcompat.widget.TintInfo (AppCompat, unserved; E6 is otherwise okhttp3):
 * a = hasTintMode, b = hasTintList, c = tintList (ColorStateList), d = tintMode (PorterDuff.Mode).
 * The constructor's int is an R8 class-merging selector.
 */
@file:Suppress("ClassName")

package E6

class n_2(val kind: Int) {
    @JvmField var a: Boolean = false
    @JvmField var b: Boolean = false
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}
