package app.deal.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.summary.NoteDetailScreen

/**
 * The note-detail route as the navigation graph calls it (composer passed explicitly): the note's
 * detail screen, [onBack] closing it.
 */
@Suppress("UNCHECKED_CAST")
fun NoteDetailRouteScreen(onBack: () -> Unit, composer: Composer, changed: Int) {
    // onBack becomes onClose; no other argument is passed, so the screen uses its defaults.
    val content: @Composable () -> Unit = { NoteDetailScreen(onClose = onBack) }
    (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
}
