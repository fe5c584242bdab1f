// Facade: C6.e0_2, an R8 merge of kotlinx.serialization.internal top-level functions; i is
// PlatformKt.isInterface(KClass), the check before a PolymorphicSerializer fallback; g is hashCodeImpl(descriptor,
// typeParams), the hash of a SerialDescriptorImpl.
package C6;

public final class e0_2 {
    private e0_2() {
    }

    public static boolean i(kotlin.reflect.KClass<?> kClass) {
        return kotlinx.serialization.internal.PlatformKt.isInterface(kClass);
    }

    public static int g(kotlinx.serialization.descriptors.SerialDescriptor descriptor,
            kotlinx.serialization.descriptors.SerialDescriptor[] typeParams) {
        return kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt.hashCodeImpl(descriptor, typeParams);
    }
}
