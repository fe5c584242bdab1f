// Stand-in for encoding.ValueEncoderContext (firebase-encoders ValueEncoderContext; unserved) with the members
// json/ calls: writeString and writeBoolean (the library's add(String) / add(boolean)).
package encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext writeString(String value) throws IOException;

    ValueEncoderContext writeBoolean(boolean value) throws IOException;
}
