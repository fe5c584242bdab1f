// Facade: the minified name E6.M_2 of okhttp3.MediaType.Companion; b is MediaType.get(String).
package E6;

import okhttp3.MediaType;

public final class M_2 {
    private M_2() {
    }

    public static N_2 b(String type) {
        return new N_2(MediaType.get(type));
    }
}
