/*
 * Object encoder selected by an integer kind: kind 1 writes a Map.Entry as two fields through its
 * context, and kind 0 or any other kind throws EncodingException naming the value's class, which
 * suits it to JsonValueWriter's fallback slot.
 */
package json;

import encoding.EncodingException;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import protobuf.ProtobufFields;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    // Kind 1 writes a map entry as key/value fields; every other kind reports a missing encoder.
    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) value;
                ObjectEncoderContext entryContext = (ObjectEncoderContext) context;
                // Through JsonValueWriter.add the entry becomes two name/value pairs named by
                // these descriptors, key first, then value.
                entryContext.add(ProtobufFields.mapKey, entry.getKey());
                entryContext.add(ProtobufFields.mapValue, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
