// Facade: the name the decompiled sources give okhttp3.ResponseBody.
package http;

import java.io.IOException;

public class ResponseBody {
    public final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public String string() throws IOException {
        return body.string();
    }
}
