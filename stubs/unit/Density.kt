/*
 * Facade: unit.Density and unit.LayoutDirection are androidx.compose.ui.unit.Density and LayoutDirection
 * (app/draw).
 */
package unit

typealias Density = androidx.compose.ui.unit.Density

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
