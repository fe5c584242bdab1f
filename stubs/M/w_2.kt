/*
 * Facade: M.w_2 is androidx.compose.material3.ButtonDefaults; a is buttonColors(containerColor,
 * contentColor, disabledContainerColor, disabledContentColor), raw colours, the default mask dropped.
 */
@file:Suppress("ClassName")

package M

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import facade.color
import facade.composeValue

object w_2 {
    @JvmStatic
    fun a(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: P.m_2, changed: Int,
    ): ButtonColors = composeValue(composer) {
        ButtonDefaults.buttonColors(
            color(containerColor), color(contentColor), color(disabledContainerColor), color(disabledContentColor),
        )
    }
}
