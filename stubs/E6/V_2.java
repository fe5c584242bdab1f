// Facade: the minified name E6.V_2 of okhttp3.OkHttpClient; b is newBuilder(). http.HttpClient, the
// name the dependency graph uses, extends it.
package E6;

import okhttp3.OkHttpClient;

public class V_2 extends OkHttpClient {
    public V_2(OkHttpClient.Builder builder) {
        super(builder);
    }

    public V_2(T_2 builder) {
        super(builder.builder);
    }

    public T_2 b() {
        return new T_2(newBuilder());
    }
}
