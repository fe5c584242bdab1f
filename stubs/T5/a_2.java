// Facade: the minified name T5.a_2 of kotlin.coroutines.intrinsics.CoroutineSingletons; the bodies only
// read the COROUTINE_SUSPENDED marker into a local and never compare with it.
package T5;

public enum a_2 {
    /**
     * Only COROUTINE_SUSPENDED exists here; the library enum also has UNDECIDED and RESUMED.
     */
    COROUTINE_SUSPENDED
}
