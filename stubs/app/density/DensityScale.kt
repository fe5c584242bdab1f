/* Facade: app.density.DensityScale is compose-ui's Density; DensityScale(density, fontScale) is Density(density, fontScale). */
package app.density

import androidx.compose.ui.unit.Density

typealias DensityScale = Density

fun DensityScale(density: Float, fontScale: Float): DensityScale = Density(density, fontScale)
