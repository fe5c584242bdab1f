/*
 * Callback run for each back stack entry: it sets both shared flags to true, then asks the
 * controller to update that entry with the given animate flag and extras.
 */
package app.nav

import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref

class EntryUpdateLambda(
    val firstFlag: Ref.BooleanRef,
    val secondFlag: Ref.BooleanRef,
    val controller: BackStackController,
    val animate: Boolean,
    val extras: ArrayDeque<*>,
) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? {
        val entry = o1 as NavBackStackEntry
        firstFlag.element = true
        secondFlag.element = true
        controller.updateEntry(entry, animate, extras)
        return Unit
    }
}
