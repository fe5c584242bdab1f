// Stand-in for encoding.ObjectEncoderContext (firebase-encoders ObjectEncoderContext; unserved) with the members
// json/ calls: add(field, value) and addLong (the library's add(FieldDescriptor, long)).
package encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor descriptor, Object obj) throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor descriptor, long value) throws IOException;
}
