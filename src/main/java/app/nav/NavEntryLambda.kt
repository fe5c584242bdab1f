/*
 * Holds one of two callbacks behind a single function type, chosen by kind. Kind 0 sets a shared
 * flag and hands an entry to the controller. Any other kind adds one lazy list item for each item
 * of an archive folder.
 */
package app.nav

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import app.report.ListIndexAccessor
import app.archive.ui.ItemListContent
import com.selrivel.deal.data.model.ArchiveFolder
import kotlin.jvm.internal.Ref

/**
 * Two lambdas sharing one class, selected by [kind]: adding a back stack entry,
 * or filling a lazy list with the items of an archive folder.
 */
@Suppress("UNCHECKED_CAST")
class NavEntryLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Unlike EntryArgsLambda, this always passes an empty list of entries to pop. The
                // destination and arguments come from the fields, not from the entry.
                val entry = p1 as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                (second as BackStackController).navigateWithEntry(
                    third as NavDestination,
                    fourth as Bundle?,
                    entry,
                    emptyList()
                )
                return Unit
            }
            else -> {
                // Here first must be the folder and second a callback that takes one argument.
                val folder = first as ArchiveFolder
                val items = folder.items
                // Kind 26 gives each item's id as its key, so item state follows the item rather
                // than its position in the list.
                val keyOf = NavMiscLambda(26)
                (p1 as LazyListScope).items(
                    count = items.size,
                    key = { index -> keyOf(items[index]) as Any },
                    contentType = ListIndexAccessor(7, items),
                    itemContent = ItemListContent(items, second as (Any?) -> Unit, third, fourth, 0),
                )
                return Unit
            }
        }
    }
}
