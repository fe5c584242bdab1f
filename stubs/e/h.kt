/*
 * Facade: e.h, a holder of a Function0 constant whose library class the survey could not name
 * (NavMiscLambda kind 12 only invokes it). q is kept as the shared no-op `{}` constant that merged
 * lambda groups hold for default callbacks; nothing in the app runs kind 12.
 */
@file:Suppress("ClassName")

package e

object h {
    @JvmField
    val q: () -> Unit = {}
}
