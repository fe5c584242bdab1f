// Facade: the minified name W2.u (R8-merged helpers); s is kotlin.io.ByteStreamsKt.copyTo.
package W2;

import java.io.InputStream;
import java.io.OutputStream;

public final class u {
    private u() {
    }

    public static long s(InputStream input, OutputStream output, int bufferSize) {
        return kotlin.io.ByteStreamsKt.copyTo(input, output, bufferSize);
    }
}
