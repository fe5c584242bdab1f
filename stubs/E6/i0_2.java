// Facade: the minified name E6.i0_2 of okhttp3.ResponseBody, with source() under the T6.l_2 name.
package E6;

public class i0_2 extends http.ResponseBody {
    public i0_2(okhttp3.ResponseBody body) {
        super(body);
    }

    public T6.l_2 source() {
        return new T6.l_2(body.source());
    }
}
