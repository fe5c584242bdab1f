/* Facade: saveable.SavedStateHolder is androidx.compose.runtime.saveable.SaveableStateHolder. */
package saveable

typealias SavedStateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
