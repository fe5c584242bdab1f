// Stand-in for material-ripple's Android internals (AndroidRippleIndicationInstance, AndroidRippleNode /
// RippleNode, StateLayer, RippleContainer, RippleHostView), under the names the merged flow collector
// (app.core.ReportFlowHandler 4-5) gives them. They are Android-only or internal; on the desktop jars
// Compose draws ripples itself. Called members only: they keep the ripple state the collector reads and writes.
package ripple

import android.view.ViewGroup
import androidx.collection.MutableObjectList
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.DrawModifierNode
import kotlinx.coroutines.CoroutineScope

/** Shows one press ripple at a time. */
class RippleHostView {
    var ripple: PressInteraction.Press? = null
        private set

    /**
     * Keeps only press; the Android host draws a ripple from bounded, size, radius, color and
     * alpha, which are ignored here.
     */
    fun addRipple(press: PressInteraction.Press, bounded: Boolean, size: Size, radius: Int, color: Color, alpha: Float, onInvalidateRipple: () -> Unit) {
        ripple = press
        onInvalidateRipple()
    }

    fun removeRipple() {
        ripple = null
    }
}

/** Hands each ripple instance its host. */
class RippleContainer {
    private val hosts = HashMap<RippleIndicationInstance, RippleHostView>()

    fun getRippleHost(instance: RippleIndicationInstance): RippleHostView = hosts.getOrPut(instance) { RippleHostView() }
}

/**
 * Ignores view, to which the Android version attaches its container.
 */
fun createRippleContainer(view: ViewGroup): RippleContainer = RippleContainer()

/** The hover, focus and drag highlight: the interactions it currently shows. */
class InteractionStateLayer(val rippleAlpha: () -> RippleAlpha, val bounded: Boolean) {
    val interactions = mutableListOf<Interaction>()

    fun handleInteraction(interaction: Interaction, scope: CoroutineScope) {
        when (interaction) {
            is HoverInteraction.Enter, is FocusInteraction.Focus, is DragInteraction.Start -> interactions += interaction
            is HoverInteraction.Exit -> interactions -= interaction.enter
            is FocusInteraction.Unfocus -> interactions -= interaction.focus
            is DragInteraction.Stop -> interactions -= interaction.start
            is DragInteraction.Cancel -> interactions -= interaction.start
        }
    }
}

class RippleIndicationInstance(
    val view: ViewGroup,
    val bounded: Boolean,
    val color: State<Color>,
    val rippleAlpha: State<RippleAlpha>,
    val onInvalidateRipple: () -> Unit,
) {
    var container: RippleContainer? = null
    var rippleSize: Size = Size.Zero
    var rippleRadius: Int = 0
    val hostView = mutableStateOf<RippleHostView?>(null)
    val stateLayer = InteractionStateLayer({ rippleAlpha.value }, bounded)
}

abstract class RippleInteractionNode(val bounded: Boolean, val rippleAlpha: () -> RippleAlpha) : Modifier.Node(), DrawModifierNode {
    var hasValidSize = false
    val pendingInteractions = MutableObjectList<PressInteraction>()
    var stateLayer: InteractionStateLayer? = null

    abstract fun addPressRipple(interaction: PressInteraction)
}
