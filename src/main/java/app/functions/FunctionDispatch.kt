/*
 * Packs many unrelated one-argument callbacks into one function class. The constructor's kind
 * picks a branch of invoke, and instance is the captured value that branch casts and uses. Each
 * branch also casts p1 to the type it expects, so pairing a kind with the wrong instance or
 * argument throws ClassCastException when the function is called. Some branches return a value,
 * such as strings, serializers, copied entries or effect objects; the others run a side effect and
 * return Unit.
 */
package app.functions

import app.animation.FloatSupplier
import app.animation.get
import app.asr.SpeakerSegment
import app.collections.CollectionHolder
import app.collections.MapHolder
import app.collections.packInts
import app.descriptors.buildSerialDescriptor
import app.effects.SystemBarsEffect
import app.effects.SystemBarsNoop
import app.files.ImportViewModel
import app.geometry.DateState
import app.insets.SystemBarsHelper
import app.layout.NavHostEntry
import app.matching.MatchGroupList
import app.navigation.BackStackEntry
import app.navigation.NavGraphHolder
import app.navigation.NavigationOptions
import app.navigation.arguments
import app.navigation.clear
import app.navigation.createFor
import app.navigation.destination
import app.navigation.state
import app.recording.RecordingViewModel
import app.serialization.IndexedDescriptor
import app.serialization.ListHolder
import app.serialization.TripleHolder
import app.summary.NoteSummaryViewModel
import app.units.OffsetValue
import app.util.toEpoch
import app.viewstate.ViewStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import androidx.lifecycle.viewModelScope
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.Window
import kotlin.math.roundToInt

// One function object whose behaviour is selected by [kind].
class FunctionDispatch(val kind: Int, val instance: Any?) : (Any?) -> Any? {

    /**
     * Binds kind 10, so invoke expects a BackStackEntry and resolves its destination again through
     * this navigator.
     */
    constructor(navigator: NavGraphHolder, options: NavigationOptions?) : this(10, navigator)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Formats element p1 as "name: serialName", taking the name and the element descriptor
        // from the same index.
        0 -> (instance as CardDescriptor).let { d ->
            "${d.names[(p1 as Int)]}: ${d.elementDescriptors[p1].serialName}"
        }
        1 -> {
            // Only a true argument launches the realtime session, on the IO dispatcher inside the
            // view model's scope; false does nothing.
            if (p1 as Boolean) {
                val vm = instance as RecordingViewModel
                vm.viewModelScope.launch(Dispatchers.IO) { vm.startRealtimeSession() }
            }
            Unit
        }
        2 -> {
            (p1 as BuilderScope).annotations = (instance as ListHolder).items
            Unit
        }
        3 -> (instance as IndexedDescriptor).let { d ->
            "${d.names[(p1 as Int)]}: ${d.getElementDescriptor(p1).serialName}"
        }
        // Declares three elements named first, second and third, in that order, each with its
        // component serializer's descriptor.
        4 -> {
            (p1 as BuilderScope).apply {
                (instance as TripleHolder).let { h ->
                    element("first", h.first.descriptor)
                    element("second", h.second.descriptor)
                    element("third", h.third.descriptor)
                }
            }
            Unit
        }
        // Ignores p1 and returns the captured serializer.
        5 -> instance as KSerializer<*>
        6 -> {
            // An empty list returns without launching an import coroutine.
            val uris = p1 as List<Uri>
            (instance as ImportViewModel).let { vm ->
                if (uris.isNotEmpty()) vm.viewModelScope.launch { vm.import(uris) }
            }
            Unit
        }
        // Guards toString against self-reference: an element that is the holder itself prints as a
        // placeholder instead of recursing.
        7 -> if (p1 === (instance as CollectionHolder)) "(this Collection)" else p1.toString()
        // Applies the same guard to map entries: the key and the value are each replaced by "(this
        // Map)" when they are the holder, giving for example "(this Map)=3".
        8 -> (p1 as Map.Entry<*, *>).let { e ->
            val h = instance as MapHolder
            (if (e.key === h) "(this Map)" else e.key.toString()) +
                "=" + (if (e.value === h) "(this Map)" else e.value.toString())
        }
        // Runs only when the entry has a parent; the parent's current value is converted by
        // toEpoch and written to the holder as a new DateState.
        9 -> {
            (p1 as NavHostEntry).parent()?.let { entry ->
                (instance as ViewStateHolder).state.value = DateState(entry.current().toEpoch())
            }
            Unit
        }
        // Re-navigates the entry's destination; keeps the entry when the navigator returns the same destination.
        10 -> (p1 as BackStackEntry).let { e ->
            val destination = e.destination ?: return@let null
            // The handle is cleared before the destination is resolved, so any arguments built
            // below come from an emptied handle.
            val saved = e.savedStateHandle
            saved.clear()
            (instance as NavGraphHolder).let { self ->
                val start = self.destination(destination) ?: return@let null
                // If either lookup above returns null, the whole branch returns null instead of an
                // entry.
                if (start == destination) e else self.state().createFor(start, start.arguments(saved.clear()))
            }
        }
        // Builds the new item list with the captured item first, ahead of the folder's existing
        // items.
        11 -> (p1 as ArchiveFolder).let { f ->
            f.copy(items = listOf(instance as ArchiveItem) + f.items)
        }
        // Looks up the speaker id in the captured map. When no name is found, it falls back to a
        // label followed by the numeric id, and the name is wrapped in 【】 before the segment text.
        12 -> (p1 as SpeakerSegment).let { s ->
            "【${(instance as Map<Int, String>)[s.speakerId] ?: "说话人${s.speakerId}"}】${s.text}"
        }
        // Plain index lookup into the captured group list.
        13 -> (instance as MatchGroupList)[p1 as Int]
        14 -> {
            (p1 as BuilderScope).apply {
                // Builds a two-element polymorphic layout: a string "type", then a contextual
                // "value" descriptor named after the base class's simple name.
                element("type", String.serializer().descriptor)
                element("value", buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<${(instance as PolymorphicSerializer<*>).baseClass.simpleName}>",
                    ContextualKind, emptyArray<SerialDescriptor>()))
                // Clears the builder's annotations after both elements are added.
                annotations = emptyList()
            }
            Unit
        }
        15 -> kotlinx.serialization.json.internal.d_2.a(
            instance as kotlinx.serialization.json.internal.d_2, p1 as JsonElement)
        16 -> {
            (instance as NoteSummaryViewModel).audioPlayer.seekTo(p1 as Double)
            Unit
        }
        17 -> {
                // Needs the view's context to be an Activity; otherwise there is no window and a
                // no-op effect is returned.
                val view = instance as View
                val context: Context = view.context
                val window: Window? = (context as? Activity)?.window
                if (window != null) {
                    val h = SystemBarsHelper(window, view)
                    val controller = h.impl.controller
                    controller.setSystemBarsAppearance(0, 0)
                    // Reads the appearance flags back and tests one bit for the status bars here
                    // and another for the navigation bars below.
                    val light = (controller.systemBarsAppearance and 8) != 0
                    val navController = h.impl.controller
                    navController.setSystemBarsAppearance(0, 0)
                    val lightNav = (navController.systemBarsAppearance and 0x10) != 0
                    // Forces both kinds of bar to light after the earlier flags were read; the
                    // effect receives the helper together with those earlier values.
                    h.setLightStatusBars(true)
                    h.setLightNavigationBars(true)
                    SystemBarsEffect(h, light, lightNav)
                } else {
                    SystemBarsNoop()
                }
            }
        else -> OffsetValue(packInts(((instance as FloatSupplier).get() as Number).toFloat().roundToInt(), 0))
    }
}
