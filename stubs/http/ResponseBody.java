// Facade: the name the decompiled sources give okhttp3.ResponseBody.
package http;

import java.io.IOException;

public class ResponseBody {
    public final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /** Throws okhttp's IOException undeclared, as Kotlin callers see it; the decompiled Java callers declare none. */
    public String string() {
        try {
            return body.string();
        } catch (IOException e) {
            throw ResponseBody.<RuntimeException>undeclared(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T undeclared(Throwable e) throws T {
        throw (T) e;
    }
}
