/* Facade: snapshots.StateList is androidx.compose.runtime.snapshots.SnapshotStateList. */
package snapshots

typealias StateList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
