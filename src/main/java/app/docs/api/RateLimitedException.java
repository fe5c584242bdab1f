package app.docs.api;

/**
 * HTTP 429: the server's rate or quota limit for the user's tier; the message is the server's text.
 */
public final class RateLimitedException extends ApiException {
   /**
    * The message is the response body as read, empty when the body is absent.
    */
   public RateLimitedException(String message) {
      super(message);
   }
}
