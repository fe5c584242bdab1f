// Facade: the minified name E6.Y_2 of okhttp3.Request.Builder, with the member letters the document
// calls use (s url, e header, p method, h get, field r the parsed url, g build).
package E6;

import B4.q_2;
import okhttp3.Request;
import okhttp3.RequestBody;

public class Y_2 extends Request.Builder {
    public I r;

    public Y_2 s(String url) {
        url(url);
        return this;
    }

    public Y_2 e(String name, String value) {
        header(name, value);
        return this;
    }

    public Y_2 p(String method, RequestBody body) {
        method(method, body);
        return this;
    }

    public Y_2 h() {
        get();
        return this;
    }

    public q_2 g() {
        if (r != null) {
            url(r.url);
        }
        return new q_2(build());
    }
}
