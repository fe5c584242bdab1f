/*
 * Stand-in: BaseClickableNode, ClickableNode, CombinedClickableNode and HandlePressCoroutine are the names
 * app.screens.ReadCoroutine gives compose foundation's AbstractClickableNode, its clickable and combinedClickable
 * kinds and its handlePressInteraction block, all internal to the library: the press state ReadCoroutine reads
 * (enabled, interactionSource) and the press handling, done with the library's public PressInteraction API.
 */
package app.screens

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** A clickable element's node: whether it reacts and where it reports its presses. */
abstract class BaseClickableNode(
    @JvmField var interactionSource: MutableInteractionSource?,
    @JvmField var enabled: Boolean,
)

/** The node of Modifier.clickable. */
class ClickableNode(interactionSource: MutableInteractionSource?, enabled: Boolean) :
    BaseClickableNode(interactionSource, enabled)

/** The node of Modifier.combinedClickable. */
class CombinedClickableNode(interactionSource: MutableInteractionSource?, enabled: Boolean) :
    BaseClickableNode(interactionSource, enabled)

/**
 * The press handling run in a coroutine scope (`suspend CoroutineScope.() -> Unit`): reports a press at the packed
 * [offset] to [source], waits for the pointer to go up, then reports the release, or the cancel if the press left.
 */
class HandlePressCoroutine(
    private val scope: PressGestureScope?,
    private val offset: Long,
    private val source: MutableInteractionSource,
    @Suppress("unused") private val node: BaseClickableNode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {

    override fun invoke(coroutineScope: CoroutineScope, completion: Continuation<Any?>): Any? {
        val block: suspend () -> Unit = { handlePress() }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun handlePress() {
        val position = Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
        val press = PressInteraction.Press(position)
        // Emitted at once, whereas compose foundation holds the press back briefly inside a
        // scrollable container.
        source.emit(press)
        val released = scope?.tryAwaitRelease() ?: true
        source.emit(if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press))
    }
}
