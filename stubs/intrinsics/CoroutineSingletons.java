// Facade: the name the decompiled sources give kotlin.coroutines.intrinsics.CoroutineSingletons; they only
// read the COROUTINE_SUSPENDED marker into a local and never compare with it.
package intrinsics;

/**
 * Holds only COROUTINE_SUSPENDED, unlike Kotlin's enum, which also has UNDECIDED and RESUMED; this
 * constant is not Kotlin's marker.
 */
public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
