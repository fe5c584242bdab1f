/*
 * Collects one-argument lambdas that capture nothing, chosen by kind: animation specs, model
 * copies, key selectors, Json setup, semantics, navigation and view-model factories. Each branch
 * works only from p1. Kinds that ignore p1 return a constant or a fresh object. A mismatched
 * argument throws ClassCastException.
 */
package app.functions

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.Modifier
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.document.NoteStatus
import app.document.UploadedFile
import app.files.Holder
import app.nav.SavedStateViewModel
import app.navcompose.BackStackIdViewModel
import app.navigation.BackStackEntry
import app.navigation.Destination
import app.navigation.ImportViewModelHolder
import app.navigation.NavigationGraph
import app.navigation.NavigationOptionsBuilder
import app.navigation.args
import app.navigation.find
import app.semantics.SemanticsKeys
import app.semantics.SemanticsReceiver
import app.semantics.applySemantics
import app.text.MatchResultHolder
import app.text.matcher
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import kotlinx.serialization.json.JsonBuilder

class LambdaFunction(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Unit
        // The enter fade takes 220 ms and the exit fade 180 ms, so the outgoing content is gone
        // before the incoming content is fully shown.
        1 -> fadeIn(tween(220)) togetherWith fadeOut(tween(180))
        // Copies the note with its status set to done; all other fields keep their values.
        2 -> (p1 as VoiceNote).copy(status = NoteStatus.done)
        3 -> {
                (p1 as JsonBuilder).apply {
                    // Skips unknown keys and parses leniently, so extra fields in the input do not
                    // fail decoding.
                    ignoreUnknownKeys = true
                    isLenient = true
                }
                Unit
            }
        4 -> (p1 as UploadedFile).id
        // Builds a key with an item_ prefix, so id 42 gives "item_42".
        5 -> "item_${(p1 as ArchiveItem).id}"
        6 -> (p1 as VoiceNote).id
        7 -> Holder(0)
        // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
        8 -> (p1 as Int) / 2
        9 -> (p1 as Int) / 2
        10 -> {
            applySemantics(p1 as SemanticsReceiver)
            Unit
        }
        11 -> {
            (p1 as SemanticsReceiver).set(SemanticsKeys.marker, Unit)
            Unit
        }
        12, 13, 14, 15 -> Modifier
        16 -> Unit
        // Returns the base context one level down when p1 is a ContextWrapper, and null otherwise;
        // it does not unwrap any further.
        17, 18 -> (p1 as Context).run { (this as? ContextWrapper)?.baseContext }
        19 -> ImportViewModelHolder()
        20 -> (p1 as Destination).route
        // Only a graph yields a node, found by its start destination id; any other destination
        // gives null.
        21 -> (p1 as Destination).let { (it as? NavigationGraph)?.let { g -> g.nodes.find(g.startDestinationId) } }
        22 -> {
            (p1 as NavigationOptionsBuilder).restoreState = true
            Unit
        }
        23 -> (p1 as Modifier).animateContentSize()
        // Builds the view model from a SavedStateHandle created from the creation extras.
        24 -> BackStackIdViewModel((p1 as CreationExtras).createSavedStateHandle())
        25 -> fadeIn(tween(700))
        26 -> fadeOut(tween(700))
        27 -> (p1 as BackStackEntry).args
        // First character of group 5 when present, otherwise the whole match (with a leading '&' if group 4 is absent).
        28 -> (p1 as MatchResultHolder).let { m ->
            val groups = m.groups
            // Checks the size before reading index 5; group 5 contributes only its first
            // character, so a value "ab" gives "a".
            if (groups.size > 5 && groups[5] != null) {
                groups[5]!!.value[0].toString()
            } else {
                val matcher = m.matcher
                // For example, a match "#x" without group 4 yields "&x".
                if (groups[4] != null) matcher.group() else "&" + matcher.group().substring(1)
            }
        }
        else -> SavedStateViewModel((p1 as CreationExtras).createSavedStateHandle())
    }
}
