// Facade: app.units.OffsetValue(packed) is androidx.compose.ui.unit.IntOffset's box of a packed (x, y) value.
package app.units

import androidx.compose.ui.unit.IntOffset

fun OffsetValue(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
