/*
 * Unchecked exception that carries the C3.c_2 feature that was not available.
 */
package app.core2;

public final class MissingFeatureException extends UnsupportedOperationException {

    public final C3.c_2 feature;

    public MissingFeatureException(C3.c_2 feature) {
        this.feature = feature;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        // String.valueOf turns a null feature into "null", so the message always has a suffix.
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
