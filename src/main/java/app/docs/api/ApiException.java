/*
 * Abstract unchecked base exception for API failures, carrying only a message.
 */
package app.docs.api;

public abstract class ApiException extends RuntimeException {
   public ApiException(String message) {
      super(message);
   }
}
