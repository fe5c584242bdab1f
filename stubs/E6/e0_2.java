// Facade: the minified name E6.e0_2 of okhttp3.Response (survey/minified.md), over the http.Response wrapper.
package E6;

public class e0_2 extends http.Response {
    public e0_2(okhttp3.Response response) {
        super(response);
    }
}
