/*
 * Login-required exception; ChatResponseParser throws its shared instance after an HTTP 401 or 403
 * reply.
 */
package app.llm;

public final class AuthRequiredError extends LlmException {
   public static final AuthRequiredError AUTH_REQUIRED_INSTANCE = new AuthRequiredError("请先登录后再使用 AI 功能");

   public AuthRequiredError(String message) {
      super(message);
   }
}
