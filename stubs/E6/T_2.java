// Facade: the minified name E6.T_2 of okhttp3.OkHttpClient.Builder (final): a connect, b read, c write timeout.
package E6;

import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;

public final class T_2 {
    public final OkHttpClient.Builder builder;

    public T_2(OkHttpClient.Builder builder) {
        this.builder = builder;
    }

    public T_2 a(long timeout, TimeUnit unit) {
        builder.connectTimeout(timeout, unit);
        return this;
    }

    public T_2 b(long timeout, TimeUnit unit) {
        builder.readTimeout(timeout, unit);
        return this;
    }

    public T_2 c(long timeout, TimeUnit unit) {
        builder.writeTimeout(timeout, unit);
        return this;
    }
}
