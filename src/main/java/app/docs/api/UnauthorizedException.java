/*
 * Error for missing tokens or 401/403 replies; UNAUTHORIZED is one shared, reused instance.
 */
package app.docs.api;

public final class UnauthorizedException extends ApiException {
   public static final UnauthorizedException UNAUTHORIZED = new UnauthorizedException("unauthorized");

   public UnauthorizedException(String message) {
      super(message);
   }
}
