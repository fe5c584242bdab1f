/*
 * Facade: recording.RecordingSession is androidx.savedstate.SavedStateRegistryOwner, the owner
 * app/restore/SavedStateRestarter (savedstate's SavedStateRegistryImpl) attaches to.
 */
package recording

typealias RecordingSession = androidx.savedstate.SavedStateRegistryOwner
