/* Facade: semantics.SemanticsConfig is androidx.compose.ui.semantics.SemanticsPropertyReceiver (set(key, value)). */
package semantics

typealias SemanticsConfig = androidx.compose.ui.semantics.SemanticsPropertyReceiver
