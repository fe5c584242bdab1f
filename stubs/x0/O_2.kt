/* Facade: x0.O_2 is androidx.compose.ui.layout.ContentScale. */
@file:Suppress("ClassName")

package x0

typealias O_2 = androidx.compose.ui.layout.ContentScale
