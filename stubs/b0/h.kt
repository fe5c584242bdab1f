/* Facade: b0.h is androidx.compose.ui.Alignment.Vertical. */
@file:Suppress("ClassName")

package b0

typealias h = androidx.compose.ui.Alignment.Vertical
