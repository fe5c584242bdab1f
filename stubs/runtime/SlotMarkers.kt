/* Facade: runtime.SlotMarkers is androidx.compose.runtime.Composer.Companion (P.l_2): EMPTY is Composer.Empty. */
package runtime

object SlotMarkers {
    val EMPTY: Any = P.l_2.b
}
