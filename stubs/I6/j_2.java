// Facade: the minified name I6.j_2 of okhttp3.internal.connection.RealCall; g is execute(), handing the
// response on under its facade name E6.e0_2. httpcall.CallImpl points at this class.
package I6;

import B4.q_2;
import E6.e0_2;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

public final class j_2 {
    private final RealCall call;

    public j_2(OkHttpClient client, Request request, boolean forWebSocket) {
        this.call = new RealCall(client, request, forWebSocket);
    }

    public j_2(OkHttpClient client, q_2 request, boolean forWebSocket) {
        this(client, request.request, forWebSocket);
    }

    public j_2(OkHttpClient client, request.Request request, boolean forWebSocket) {
        this(client, request.request, forWebSocket);
    }

    public e0_2 g() throws IOException {
        return new e0_2(call.execute());
    }

    public e0_2 execute() throws IOException {
        return g();
    }
}
