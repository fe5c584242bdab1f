/*
 * LlmException subtype with one shared, prebuilt instance holding a fixed message.
 */
package app.llm;

public final class ServerError extends LlmException {
   public static final ServerError ERROR_INSTANCE = new ServerError("无效的服务器响应");

   public ServerError(String message) {
      super(message);
   }
}
