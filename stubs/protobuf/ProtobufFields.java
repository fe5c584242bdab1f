// Stand-in for protobuf.ProtobufFields: the map-entry field descriptors "key" and "value" of firebase-encoders
// (MAP_KEY_DESC / MAP_VALUE_DESC, private in the library; unserved).
package protobuf;

import encoding.FieldDescriptor;

public final class ProtobufFields {
    public static final FieldDescriptor mapKey = FieldDescriptor.of("key");
    public static final FieldDescriptor mapValue = FieldDescriptor.of("value");

    private ProtobufFields() {
    }
}
