package app.docs.api;

/**
 * Any other non-2xx reply; keeps the status code and the server's text.
 */
public final class ServerErrorException extends ApiException {
   public final int code;
   public final String body;

   public ServerErrorException(int code, String body) {
      // For example, code 500 with body "busy" gives "server error 500: busy".
      super("server error " + code + ": " + body);
      this.code = code;
      this.body = body;
   }
}
