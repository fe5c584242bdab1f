/*
 * Shared-instance error for unusable replies; its stack trace is recorded once, at class
 * initialization.
 */
package app.docs.api;

public final class InvalidResponseException extends ApiException {
   public static final InvalidResponseException INVALID_RESPONSE = new InvalidResponseException("invalid response");

   public InvalidResponseException(String message) {
      super(message);
   }
}
