/*
 * Coroutine body that sends one chat request through the service's HTTP client and turns the reply
 * into an LlmResponse. create copies the service, request and model into a fresh instance and
 * stores the scope, and invoke builds one and runs invokeSuspend at once. invokeSuspend runs the
 * call synchronously and reads the body as text. It then maps 401 and 403 to clearing the stored
 * auth plus the shared AuthRequiredError, and any other unsuccessful status to HttpStatusError.
 * Bodies that do not parse or lack a text "content" become ResponseParseException, while a missing
 * model name or token count falls back to a default instead of failing.
 */
package app.llm;

import common.NoWhenBranchException;
import common.Request;

import http.HttpClient;
import http.Response;
import http.ResponseBody;

import httpcall.RealCall;

import runtime.Failure;
import runtime.Unit;

import coroutines.CoroutineUtils;

import app.voicenote.ui.ResourceUtils;

import continuations.SuspendLambda;

import functions.BinaryFunction;

import intrinsics.CoroutineSingletons;

import suspension.Continuation;

import text.StringHelpers;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import concurrent.CoroutineScope;

/**
 * Two-argument suspend lambda, as the arity passed to super says: the coroutine scope, then the
 * completion continuation.
 */
public final class ChatResponseParser extends SuspendLambda implements BinaryFunction {
   /**
    * Set only by create, from the first lambda argument, before invokeSuspend reads it.
    */
   public Object scope;
   public final Request request;
   public final LlmRequest model;
   public final LlmService client;

   public ChatResponseParser(LlmService client, Request request, LlmRequest model, Continuation completion) {
      super(2, completion);
      this.client = client;
      this.request = request;
      this.model = model;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ChatResponseParser parser = new ChatResponseParser(this.client, this.request, this.model, completion);
      parser.scope = value;
      return parser;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ChatResponseParser)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Throws if this body was resumed with a failure; the method has no suspension point, so
         // it returns or throws on its first run.
         CoroutineUtils.throwOnFailure(result);
         CoroutineScope coroutineScope = (CoroutineScope)this.scope;
         LlmService service = this.client;
         HttpClient httpClient = service.httpClient;
         Request request = this.request;
         // The request executes synchronously on the calling thread; no coroutine suspension
         // happens while waiting for the reply.
         Response response = new RealCall(httpClient, request, false).execute();
         LlmRequest model = this.model;
         Throwable failure = null;

         // The response is always closed, with the failure if one occurred.
         try {
            ResponseBody responseBody = response.body;
            String body;
            // A missing body and a null string both end up as "", so every exception below gets a
            // non-null body.
            if (responseBody != null) {
               body = responseBody.string();
            } else {
               body = null;
            }

            if (body == null) {
               body = "";
            }

            int code = response.code;
            // The auth check comes before isSuccessful so that 401 and 403 clear authStore; e.g.
            // 403 clears it and throws the singleton, while 500 throws HttpStatusError(500, body).
            if (code == 401 || code == 403) {
               service.authStore.clear();
               throw AuthRequiredError.AUTH_REQUIRED_INSTANCE;
            }

            if (!response.isSuccessful()) {
               throw new HttpStatusError(code, body);
            }

            Object parsed;
            // A parse exception is held as a Failure and, like valid JSON that is not an object
            // (e.g. "[1]"), becomes null and leads to ResponseParseException.
            try {
               JsonElement element = service.json.parseToJsonElement(body);
               if (element instanceof JsonObject) {
                  parsed = (JsonObject)element;
               } else {
                  parsed = null;
               }
            } catch (Throwable e) {
               parsed = CoroutineUtils.createFailure(e);
            }

            JsonObject object = (JsonObject)(parsed instanceof Failure ? null : parsed);
            if (object == null) {
               throw new ResponseParseException(body);
            }

            // The JsonObject is read as a Map so each field can be looked up by key.
            Map fields = (Map)object;
            Object contentElement = fields.get("content");
            String content;
            if (contentElement == null) {
               content = null;
            } else {
               // In kotlinx.serialization, getJsonPrimitive throws IllegalArgumentException when
               // the field is an object or array, and that exception propagates as is.
               JsonPrimitive contentPrimitive = JsonElementKt.getJsonPrimitive((JsonElement)contentElement);
               if (contentPrimitive == null) {
                  content = null;
               } else {
                  // getContentOrNull gives null for a JSON null, so "content": null is rejected
                  // just below like a missing field.
                  content = JsonElementKt.getContentOrNull(contentPrimitive);
               }
            }

            if (content == null) {
               throw new ResponseParseException(body);
            }

            CharSequence trimmed = StringHelpers.trim(content);
            content = trimmed.toString();
            LlmProvider provider = model.provider;
            Object modelElement = fields.get("model");
            String modelName;
            if (modelElement == null) {
               modelName = null;
            } else {
               JsonPrimitive modelPrimitive = JsonElementKt.getJsonPrimitive((JsonElement)modelElement);
               if (modelPrimitive == null) {
                  modelName = null;
               } else {
                  modelName = JsonElementKt.getContentOrNull(modelPrimitive);
               }
            }

            // Fall back to the provider's default model when the response names none.
            if (modelName == null) {
               // Provider ordinals 0, 1 and 2 each map to a fixed default model name; any other
               // ordinal throws NoWhenBranchException.
               int ordinal = model.provider.ordinal();
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        throw new NoWhenBranchException();
                     }

                     modelName = "mimo-v2.5-pro";
                  } else {
                     modelName = "deepseek-chat";
                  }
               } else {
                  modelName = "qwen3.6-plus";
               }
            }

            Object promptElement = fields.get("prompt_tokens");
            int promptTokens;
            if (promptElement == null) {
               promptTokens = 0;
            } else {
               JsonPrimitive promptPrimitive = JsonElementKt.getJsonPrimitive((JsonElement)promptElement);
               if (promptPrimitive == null) {
                  promptTokens = 0;
               } else {
                  // getIntOrNull gives null for a value such as 12.5 or "abc", so such a count is
                  // 0, the same as a missing field.
                  Integer promptValue = JsonElementKt.getIntOrNull(promptPrimitive);
                  if (promptValue == null) {
                     promptTokens = 0;
                  } else {
                     promptTokens = promptValue;
                  }
               }
            }

            // Same defaulting rules as prompt_tokens.
            Object completionElement = fields.get("completion_tokens");
            int completionTokens;
            if (completionElement == null) {
               completionTokens = 0;
            } else {
               JsonPrimitive completionPrimitive = JsonElementKt.getJsonPrimitive((JsonElement)completionElement);
               if (completionPrimitive == null) {
                  completionTokens = 0;
               } else {
                  Integer completionValue = JsonElementKt.getIntOrNull(completionPrimitive);
                  if (completionValue == null) {
                     completionTokens = 0;
                  } else {
                     completionTokens = completionValue;
                  }
               }
            }

            // provider comes from the request model, not from the response body.
            return new LlmResponse(content, provider, modelName, promptTokens, completionTokens);
         } catch (Throwable e) {
            // The failure is recorded before it is rethrown so the finally block hands it to
            // closeFinally along with the response.
            failure = e;
            throw e;
         } finally {
            ResourceUtils.closeFinally(response, failure);
         }
      } catch (Throwable thrown) {
         // Passes any Throwable, checked ones included, to the caller unchanged.
         throw rethrow(thrown);
      }
   }

   /**
    * The unchecked cast to T is erased, so a checked Throwable is thrown without being declared or
    * wrapped; the RuntimeException return type only lets callers write "throw rethrow(...)",
    * because the method never returns.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
