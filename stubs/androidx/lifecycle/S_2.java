// Facade: androidx.lifecycle.S_2, an R8 merge of lifecycle helpers; f is SavedStateHandleSupport's
// savedStateHandlesVM (the owner's SavedStateHandlesVM, module-internal in Kotlin, public to Java).
package androidx.lifecycle;

public final class S_2 {
    private S_2() {
    }

    public static Object f(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }
}
