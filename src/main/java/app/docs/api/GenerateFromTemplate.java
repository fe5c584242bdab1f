/*
 * Asks the server to generate a document from a template and returns the parsed DocumentResult.
 * The request is a hand-built JSON object holding the template id, name and tier plus
 * pre-serialized confirmed facts. invoke creates a fresh instance through create and runs
 * invokeSuspend, which completes inline without suspending. A stored auth token must exist before
 * anything is built. The reply is read as text, failing statuses become ApiException subclasses,
 * success goes to DocumentApiClient.parseDocument, and the response is passed to v_2.e on every
 * exit.
 */
package app.docs.api;

import B4.q_2;

import E6.M_2;
import E6.N_2;
import E6.V_2;
import E6.Y_2;
import E6.b0_2;
import E6.e0_2;
import E6.i0_2;

import I6.j_2;

import P5.I;

import W2.v_2;

import com.selrivel.deal.data.api.DealApiDocClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GenerateFromTemplate extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DocumentApiClient this$0;
   public final String $templateId;
   public final String $templateName;
   public final String $tier;
   /**
    * Holds ready-made JSON text rather than a plain string value, because it is spliced into the
    * payload unchanged.
    */
   public final String $confirmedFacts;

   public GenerateFromTemplate(DocumentApiClient client, String templateId, String templateName, String tier, String confirmedFacts, Continuation continuation) {
      super(2, continuation);
      this.this$0 = client;
      this.$templateId = templateId;
      this.$templateName = templateName;
      this.$tier = tier;
      this.$confirmedFacts = confirmedFacts;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      String tier = this.$tier;
      String confirmedFacts = this.$confirmedFacts;
      return new GenerateFromTemplate(this.this$0, this.$templateId, this.$templateName, tier, confirmedFacts, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((GenerateFromTemplate)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         I.c0(result);
         DocumentApiClient client = this.this$0;
         String token = client.authTokenStore.getToken();
         // A null or empty token fails with UNAUTHORIZED before the payload is assembled or any
         // request is made.
         if (token == null || token.length() == 0) {
            throw UnauthorizedException.UNAUTHORIZED;
         }

         // The three string fields go through quoteJson before concatenation while confirmedFacts
         // does not, so the caller must pass valid JSON text such as "[]" or an object literal, or
         // the whole payload is malformed.
         String templateId = DocumentApiClient.quoteJson(client, this.$templateId);
         String templateName = DocumentApiClient.quoteJson(client, this.$templateName);
         String tier = DocumentApiClient.quoteJson(client, this.$tier);
         StringBuilder json = new StringBuilder();
         json.append("{\"template_id\":");
         json.append(templateId);
         json.append(",\"template_name\":");
         json.append(templateName);
         json.append(",\"tier\":");
         json.append(tier);
         json.append(",\"confirmed_facts\":");
         json.append(this.$confirmedFacts);
         json.append('}');
         // The shape is
         // {"template_id":<id>,"template_name":<name>,"tier":<tier>,"confirmed_facts":<facts>};
         // with confirmedFacts "[]", the last member is just [].
         String payload = json.toString();
         Y_2 requestBuilder = new Y_2();
         requestBuilder.s(DocumentApiClient.baseUrl(client) + "/api/documents/generate");
         // Content-Type is set explicitly as a header, as well as being carried by the media type
         // attached to the payload below.
         requestBuilder.e("Content-Type", "application/json");
         N_2 mediaType = M_2.b("application/json");
         requestBuilder.p("POST", b0_2.b(payload, mediaType));
         q_2 request = requestBuilder.g();
         V_2 httpClient = (V_2)client.httpClient.getValue();
         e0_2 response = (new j_2(httpClient, request, false)).g();

         DealApiDocClient.DocumentResult document;
         try {
            String responseText;
            i0_2 responseBody = response.w;
            if (responseBody != null) {
               responseText = responseBody.string();
            } else {
               responseText = null;
            }

            // Reading the body before the status check lets the server's error text reach
            // RateLimitedException and ServerErrorException; a null body becomes "".
            if (responseText == null) {
               responseText = "";
            }

            if (!response.b()) {
               int code = response.t;
               if (code != 401 && code != 403) {
                  // 401 or 403 map to UNAUTHORIZED, 429 to RateLimitedException, and any other
                  // status failing b() to ServerErrorException with its code, so a 503 yields
                  // ServerErrorException(503, reply text).
                  if (code == 429) {
                     throw new RateLimitedException(responseText);
                  }

                  throw new ServerErrorException(code, responseText);
               }

               throw UnauthorizedException.UNAUTHORIZED;
            }

            // Only a reply passing b() is parsed; parse errors pass through the catch below, so
            // the response is still handed to v_2.e.
            document = DocumentApiClient.parseDocument(client, responseText);
         } catch (Throwable error) {
            v_2.e(response, error);
            throw error;
         }

         v_2.e(response, null);
         return document;
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Rethrows checked exceptions without declaring them, as Kotlin does
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
