/*
 * Facade: dialogeffects.DialogDisposeEffect is navigation-compose's DialogHost effect lambda
 * (DialogHostKt$DialogHost$1$2$1$1): given the DisposableEffectScope it puts the entry in dialogsToDispose,
 * and on dispose marks the entry's transition complete and takes it out again. The last argument is an
 * R8 merged-class selector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dialogeffects

import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

class DialogDisposeEffect(
    private val dialogsToDispose: snapshots.StateList,
    private val entry: NavBackStackEntry,
    private val navigator: DialogNavigator,
    @Suppress("UNUSED_PARAMETER") selector: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        dialogsToDispose.add(entry)
        return (scope as DisposableEffectScope).onDispose {
            navigator.onTransitionComplete(entry)
            dialogsToDispose.remove(entry)
        }
    }
}
