/*
 * Stand-in for app.draw.DrawNodeDensityProvider and DefaultDensityProvider = compose-ui's BuildDrawCacheParams and
 * EmptyBuildDrawCacheParams (internal in the library): what a draw cache reads of its node; the default has an
 * unspecified size, left-to-right layout and density 1.
 */
package app.draw

import unit.Density
import unit.LayoutDirection

interface DrawNodeDensityProvider {
    val density: Density
    val size: Long
    val layoutDirection: LayoutDirection
}

object DefaultDensityProvider : DrawNodeDensityProvider {
    override val density: Density = androidx.compose.ui.unit.Density(1f, 1f)

    // Size.Unspecified packed: both dimensions NaN.
    override val size: Long = 0x7fc000007fc00000L

    override val layoutDirection: LayoutDirection = LayoutDirection.Ltr
}
