// Facade helper for L6.t_2: Http2Connection.close(ErrorCode, ErrorCode, IOException) is Kotlin-internal;
// Java sees it as the public close$okhttp.
package L6;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

final class Http2Access {
    private Http2Access() {
    }

    static void close(Http2Connection connection, ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        connection.close$okhttp(connectionCode, streamCode, cause);
    }
}
