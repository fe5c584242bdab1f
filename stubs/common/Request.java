// Facade: the name the decompiled sources give okhttp3.Request (a prepared request handed to RealCall);
// okhttp3.Request is final, so this holds it.
package common;

public final class Request {
    public final okhttp3.Request request;

    public Request(okhttp3.Request request) {
        this.request = request;
    }
}
