// Facade: the name the app's sources give okhttp3.OkHttpClient (minified/invented name); nothing of its own.
package http;

import okhttp3.OkHttpClient;

public class HttpClient extends OkHttpClient {
    public HttpClient(OkHttpClient.Builder builder) {
        super(builder);
    }
}
