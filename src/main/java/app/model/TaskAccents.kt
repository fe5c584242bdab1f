package app.model

import androidx.compose.ui.graphics.Color
import app.stance.ui.toneColor
import com.selrivel.deal.data.model.Tone

/** The accent of an item to check: high-priority items in the danger tone, the others in the primary tone. */
object TaskAccents {
    /**
     * These are getters, so every read follows the current tone color.
     */
    val danger: Color get() = toneColor(Tone.danger)
    val primary: Color get() = toneColor(Tone.primary)
}
