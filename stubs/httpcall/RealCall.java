// Facade: the name the decompiled sources give okhttp3.internal.connection.RealCall; execute() hands the
// response on under its facade name http.Response.
package httpcall;

import java.io.IOException;
import okhttp3.OkHttpClient;

public final class RealCall {
    private final okhttp3.internal.connection.RealCall call;

    public RealCall(OkHttpClient client, common.Request request, boolean forWebSocket) {
        this.call = new okhttp3.internal.connection.RealCall(client, request.request, forWebSocket);
    }

    public http.Response execute() throws IOException {
        return new http.Response(call.execute());
    }
}
