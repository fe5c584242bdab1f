// Facade: C6.e0_2, an R8 merge of kotlinx.serialization.internal top-level functions; i is
// PlatformKt.isInterface(KClass), the check before a PolymorphicSerializer fallback.
package C6;

public final class e0_2 {
    private e0_2() {
    }

    public static boolean i(kotlin.reflect.KClass<?> kClass) {
        return kotlinx.serialization.internal.PlatformKt.isInterface(kClass);
    }
}
