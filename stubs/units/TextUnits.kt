/* Facade: units.TextUnits is androidx.compose.ui.unit.TextUnitKt (P5.F_2.y): sp(value) is value.sp, raw. */
package units

object TextUnits {
    fun sp(value: Int): Long = P5.F_2.y(value)
}
