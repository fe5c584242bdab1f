/*
 * Facade: dialogcontent.DialogContentLambda is navigation-compose's DialogHost content lambda
 * (DialogHostKt$DialogHost$1$2$2), (composer, changed): it skips when it may, else shows the destination's
 * content for the entry (DestinationContent). The middle argument is an R8 merged-class selector.
 */
package dialogcontent

import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator

class DialogContentLambda(
    private val destination: DialogNavigator.Destination,
    @Suppress("UNUSED_PARAMETER") selector: Int,
    private val entry: NavBackStackEntry,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val library = P.unwrap(composer)
        if (((changed as Int) and 3) == 2 && library.skipping) {
            library.skipToGroupEnd()
        } else {
            DestinationContent.show(destination, entry, library)
        }
        return Unit
    }
}
