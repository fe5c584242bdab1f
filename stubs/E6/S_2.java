// Facade: the minified name E6.S_2 of okhttp3.MultipartBody (final): a RequestBody handing every call on
// to the multipart body it holds.
package E6;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class S_2 extends RequestBody {
    public final MultipartBody body;

    public S_2(MultipartBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
