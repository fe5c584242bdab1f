/*
 * Helper for the facades: R8 erased Compose's value classes, so the decompiled code passes and keeps
 * them as their raw JVM value (Color and TextUnit a packed Long, TextAlign and TextOverflow an Int).
 * These turn a raw value into the library type and back, with the library's own encoding; [given]
 * reads a compiled `$default` mask.
 */
package facade

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

private const val UNIT_SP = 1L shl 32
private const val UNIT_EM = 2L shl 32

/** Whether the argument at [position] was given: its bit in the `$default` [mask] is clear. */
fun given(mask: Int, position: Int) = mask and (1 shl position) == 0

fun color(raw: Long): Color = Color(raw.toULong())

fun textUnit(raw: Long): TextUnit {
    val value = Float.fromBits(raw.toInt())
    return when (raw and (0xFFL shl 32)) {
        UNIT_SP -> TextUnit(value, TextUnitType.Sp)
        UNIT_EM -> TextUnit(value, TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}

fun raw(unit: TextUnit): Long {
    val type = when (unit.type) {
        TextUnitType.Sp -> UNIT_SP
        TextUnitType.Em -> UNIT_EM
        else -> 0L
    }
    val value = if (type == 0L) Float.NaN else unit.value
    return type or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** TextAlign.Left..End are 1..6, in the order of TextAlign.values(). */
fun textAlign(raw: Int): TextAlign = TextAlign.values().getOrElse(raw - 1) { TextAlign.Unspecified }

/** TextOverflow.Clip, Ellipsis and Visible are 1, 2 and 3. */
fun textOverflow(raw: Int): TextOverflow = when (raw) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}
