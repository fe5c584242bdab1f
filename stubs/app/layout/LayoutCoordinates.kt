/* Facade: app.layout.LayoutCoordinates, the name app/ui/bridge gives compose-ui's geometry Rect (a focused item's bounds). */
package app.layout

typealias LayoutCoordinates = androidx.compose.ui.geometry.Rect
