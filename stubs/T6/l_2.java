// Facade: the minified name T6.l_2 of okio.BufferedSource: G is inputStream(); the stream reader also
// calls exhausted() and readUtf8Line().
package T6;

import java.io.IOException;
import java.io.InputStream;
import okio.BufferedSource;

public final class l_2 {
    public final BufferedSource source;

    public l_2(BufferedSource source) {
        this.source = source;
    }

    public InputStream G() {
        return source.inputStream();
    }

    public boolean exhausted() throws IOException {
        return source.exhausted();
    }

    public String readUtf8Line() throws IOException {
        return source.readUtf8Line();
    }
}
