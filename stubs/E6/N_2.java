// Facade: the minified name E6.N_2 of okhttp3.MediaType (final), as E6.M_2.b makes it.
package E6;

import okhttp3.MediaType;

public final class N_2 {
    public final MediaType mediaType;

    public N_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
