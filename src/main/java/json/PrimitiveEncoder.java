/*
 * Value encoder that writes a String for kind 0 and a Boolean for any other kind straight to the
 * value context.
 */
package json;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
    public final int kind;

    public PrimitiveEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                ((ValueEncoderContext) context).writeString((String) value);
                return;
            default:
                ((ValueEncoderContext) context).writeBoolean((Boolean) value);
                return;
        }
    }
}
