// Facade: the minified name E6.I of okhttp3.HttpUrl (final), as E6.H_2.c parses it.
package E6;

import okhttp3.HttpUrl;

public final class I {
    public final HttpUrl url;

    public I(HttpUrl url) {
        this.url = url;
    }
}
