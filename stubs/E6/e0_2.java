// Facade: the minified name E6.e0_2 of okhttp3.Response (survey/minified.md), over the http.Response wrapper:
// b() isSuccessful, field t the code, field w the body.
package E6;

public class e0_2 extends http.Response {
    public final int t;
    public final i0_2 w;

    public e0_2(okhttp3.Response response) {
        super(response);
        this.t = response.code();
        this.w = response.body() != null ? new i0_2(response.body()) : null;
    }

    public boolean b() {
        return isSuccessful();
    }
}
