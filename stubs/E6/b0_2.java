// Facade: the minified name E6.b0_2 of okhttp3.RequestBody.Companion; b is RequestBody.create(String, MediaType).
package E6;

import okhttp3.RequestBody;

public final class b0_2 {
    private b0_2() {
    }

    public static RequestBody b(String content, N_2 type) {
        return RequestBody.create(content, type.mediaType);
    }
}
