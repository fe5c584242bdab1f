/*
 * Facade: unit.Dp is androidx.compose.ui.unit.Dp as DealDimens calls it on raw float values:
 * Dp.a = equals-impl0, Dp.b = toString-impl.
 */
package unit

import androidx.compose.ui.unit.Dp as LibraryDp

object Dp {
    @JvmStatic
    fun a(value: Float, other: Float): Boolean = LibraryDp(value) == LibraryDp(other)

    @JvmStatic
    fun b(value: Float): String = LibraryDp(value).toString()
}
