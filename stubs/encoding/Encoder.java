// Stand-in for encoding.Encoder, the encoders base of firebase-encoders (com.google.firebase.encoders.Encoder;
// unserved) in the shape the json/ files call it: encode(value, context).
package encoding;

import java.io.IOException;

public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
