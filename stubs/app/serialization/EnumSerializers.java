// Facade: app.serialization.EnumSerializers.create is kotlinx-serialization's createSimpleEnumSerializer(serialName, values) (kotlinx.serialization.internal.EnumsKt).
package app.serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class EnumSerializers {
    private EnumSerializers() {
    }

    public static <T extends Enum<T>> KSerializer<T> create(String serialName, T[] values) {
        return EnumsKt.createSimpleEnumSerializer(serialName, values);
    }
}
