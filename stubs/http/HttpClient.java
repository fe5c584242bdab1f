// Facade: the name the app's sources give okhttp3.OkHttpClient (minified/invented name); nothing of its own.
// It is E6.V_2, the other name of the same class.
package http;

import okhttp3.OkHttpClient;

public class HttpClient extends E6.V_2 {
    public HttpClient(OkHttpClient.Builder builder) {
        super(builder);
    }
}
