package app.ui.template

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.PickerChip
import facade.composeContent

/**
 * The note summary list's "stance-row" item body (kind 1), as StanceListContent builds it: the current
 * stance ([StanceRow]); a tap sets [state] (the stance sheet's visibility) to true.
 */
@Suppress("UNCHECKED_CAST")
class StanceRowContent(
    val stance: String,
    val kind: Int,
    val state: P.f0_2<*>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * scope and changed are ignored, and Unit is always returned.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The unchecked cast assumes state holds a Boolean. A tap only ever sets it to true.
        composeContent(composer) { StanceRow(stance) { (state as P.f0_2<Boolean>).value = true } }
        return Unit
    }
}

/** 分析立场：空为全局视角；点开选择立场。 */
@Composable
fun StanceRow(stance: String, onClick: () -> Unit) {
    Box(Modifier.padding(horizontal = 25.dp, vertical = 8.dp)) {
        // An empty stance shows the global-view text in place of a name.
        PickerChip(if (stance.isEmpty()) "立场：全局视角" else "立场：$stance", onClick)
    }
}
