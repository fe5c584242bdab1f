// Facade: the minified name E6.H_2 of okhttp3.HttpUrl.Companion; c is HttpUrl.get(String).
package E6;

import okhttp3.HttpUrl;

public final class H_2 {
    private H_2() {
    }

    public static I c(String url) {
        return new I(HttpUrl.get(url));
    }
}
