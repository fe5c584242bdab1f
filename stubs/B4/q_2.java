// Facade: the minified name B4.q_2 of okhttp3.Request (final), as E6.Y_2.g() builds it for I6.j_2.
package B4;

public final class q_2 {
    public final okhttp3.Request request;

    public q_2(okhttp3.Request request) {
        this.request = request;
    }
}
