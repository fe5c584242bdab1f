/*
 * Uploads a document's bytes with its name, type, facts and tier to the server's direct generation
 * endpoint and returns the parsed DocumentResult. As a coroutine body, invoke makes a new instance
 * through create and runs invokeSuspend, which works inline without suspending. A stored auth
 * token must exist before the form body is built by DocumentApiClient.formBody. The whole reply is
 * read as text, failing statuses become ApiException subclasses, and the response is passed to
 * v_2.e on every exit.
 */
package app.docs.api;

import B4.q_2;

import E6.S_2;
import E6.V_2;
import E6.Y_2;
import E6.e0_2;
import E6.i0_2;

import I6.j_2;

import P5.I;

import W2.v_2;

import com.selrivel.deal.data.api.DealApiDocClient;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GenerateDocument extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DocumentApiClient this$0;
   public final String $name;
   public final String $type;
   public final byte[] $data;
   public final List $facts;
   public final String $tier;

   public GenerateDocument(DocumentApiClient client, String name, String type, byte[] data, List facts, String tier, Continuation continuation) {
      super(2, continuation);
      this.this$0 = client;
      this.$name = name;
      this.$type = type;
      this.$data = data;
      this.$facts = facts;
      this.$tier = tier;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      List facts = this.$facts;
      String tier = this.$tier;
      return new GenerateDocument(this.this$0, this.$name, this.$type, this.$data, facts, tier, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((GenerateDocument)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         I.c0(result);
         DocumentApiClient client = this.this$0;
         String token = client.authTokenStore.getToken();
         // A null or empty token fails fast with UNAUTHORIZED before any body or request is built;
         // the token value is not otherwise used in this method.
         if (token == null || token.length() == 0) {
            throw UnauthorizedException.UNAUTHORIZED;
         }

         String type = this.$type;
         byte[] data = this.$data;
         S_2 body = DocumentApiClient.formBody(client, this.$name, type, data, this.$facts, this.$tier);
         Y_2 requestBuilder = new Y_2();
         requestBuilder.s(DocumentApiClient.baseUrl(client) + "/api/documents/generate-direct");
         requestBuilder.p("POST", body);
         q_2 request = requestBuilder.g();
         // Unlike DownloadDocument, this reads the client through httpClient.getValue() instead of
         // using baseClient.
         V_2 httpClient = (V_2)client.httpClient.getValue();
         e0_2 response = (new j_2(httpClient, request, false)).g();

         DealApiDocClient.DocumentResult document;
         try {
            String responseText;
            i0_2 responseBody = response.w;
            if (responseBody != null) {
               // The body is read before the status check so error replies can carry their text
               // into the exceptions below; a missing body counts as "".
               responseText = responseBody.string();
            } else {
               responseText = null;
            }

            if (responseText == null) {
               responseText = "";
            }

            if (!response.b()) {
               int code = response.t;
               if (code != 401 && code != 403) {
                  // A 429 gives RateLimitedException with the reply text, and any other status
                  // failing b() gives ServerErrorException with code and text, so a 500 whose
                  // reply text is "oops" becomes ServerErrorException(500, "oops").
                  if (code == 429) {
                     throw new RateLimitedException(responseText);
                  }

                  throw new ServerErrorException(code, responseText);
               }

               throw UnauthorizedException.UNAUTHORIZED;
            }

            // Only a reply passing b() reaches parseDocument; anything it throws also goes through
            // the catch below, so the response still reaches v_2.e.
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
