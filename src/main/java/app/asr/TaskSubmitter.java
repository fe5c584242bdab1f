/*
 * Submits one audio file URL for asynchronous paraformer-v2 transcription and returns the task id.
 * invokeSuspend builds the JSON body, POSTs it to the DashScope transcription endpoint with the
 * stored key, and reads output.task_id from the reply. A non-success status becomes
 * InvalidApiKeyException, or an ApiError carrying the code and a cut-down body. A reply without a
 * usable task id becomes an ApiError that names the missing level. The response is closed whether
 * the method returns or throws.
 */
package app.asr;

import http.HttpClient;
import http.MediaType;
import http.MediaTypes;
import http.RequestBody;
import http.RequestBuilder;
import http.Response;
import http.ResponseBody;

import core.Failure;
import core.Unit;

import stdlib.CoroutineUtils;

import intrinsics.CoroutineSingletons;

import io.CloseableUtils;

import request.Request;

import call.HttpCall;

import coroutines.CompletionContinuation;

import continuations.SuspendLambda;

import functions.BinaryFunction;

import scope.CoroutineScope;

import text.StringFunctions;

import com.selrivel.deal.data.api.ServiceUrls;

import java.util.Map;

import kotlinx.serialization.json.JsonArrayBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonPrimitive;

public final class TaskSubmitter extends SuspendLambda implements BinaryFunction {
    public final String fileUrl;
    public final DashScopeClient service;

    public Object scope;

    public TaskSubmitter(DashScopeClient service, String str, CompletionContinuation completion) {
        super(2, completion);
        this.service = service;
        this.fileUrl = str;
    }

    @Override
    public final CompletionContinuation create(Object value, CompletionContinuation completion) {
        TaskSubmitter copy = new TaskSubmitter(this.service, this.fileUrl, completion);
        copy.scope = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TaskSubmitter) create((CoroutineScope) scope, (CompletionContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // The payload comes out as
        // {"model":"paraformer-v2","input":{"file_urls":[url]},"parameters":{"language_hints":["zh","en"],"diarization_enabled":true}}.
        JsonObjectBuilder builder = new JsonObjectBuilder();
        JsonElementBuildersKt.put(builder, "model", "paraformer-v2");
        JsonObjectBuilder inputBuilder = new JsonObjectBuilder();
        JsonArrayBuilder array = new JsonArrayBuilder();
        array.add(JsonElementKt.JsonPrimitive(this.fileUrl));
        inputBuilder.put("file_urls", array.build());
        builder.put("input", inputBuilder.build());
        JsonObjectBuilder params = new JsonObjectBuilder();
        JsonArrayBuilder hints = new JsonArrayBuilder();
        hints.add(JsonElementKt.JsonPrimitive("zh"));
        hints.add(JsonElementKt.JsonPrimitive("en"));
        params.put("language_hints", hints.build());
        params.put("diarization_enabled", JsonElementKt.JsonPrimitive(Boolean.TRUE));
        builder.put("parameters", params.build());
        String payload = builder.build().toString();
        RequestBuilder builder2 = new RequestBuilder();
        DashScopeClient service = this.service;
        // The base URL is looked up with ServiceUrls.of under the dashscope key, with the public
        // DashScope host passed as the second argument.
        builder2.url(ServiceUrls.of("dashscope", "https://dashscope.aliyuncs.com") + "/api/v1/services/audio/asr/transcription");
        service.keyStore.getClass();
        // The key is read from keyStore on each submission rather than kept in this object.
        builder2.header("Authorization", "Bearer " + service.keyStore.getApiKey());
        builder2.header("Content-Type", "application/json");
        // Because asynchronous mode is requested, the reply is read only for output.task_id and
        // not for a transcript.
        builder2.header("X-DashScope-Async", "enable");
        builder2.header("X-DashScope-OssResourceResolve", "enable");
        RequestBody.Companion.getClass();
        MediaType.Companion.getClass();
        builder2.method("POST", RequestBody.Companion.create(payload, MediaTypes.toMediaType("application/json")));
        Request request = builder2.build();
        HttpClient client = service.httpClientHolder.getValue();
        client.getClass();
        Response response = new HttpCall(client, request, false).execute();
        String taskId;
        try {
            ResponseBody body = response.body;
            String text = body != null ? body.string() : null;
            if (text == null) {
                text = "";
            }
            if (!response.isSuccessful()) {
                // This check is case-sensitive, unlike the one in UploadPolicyFetcher.
                if (StringFunctions.contains(text, "InvalidApiKey", false)) {
                    throw InvalidApiKeyException.INVALID_API_KEY;
                }
                // The body has already been read at this point. For example, a 500 whose body
                // lacks InvalidApiKey throws ApiError("Submit failed (500): " + the body cut to
                // 300 characters by take).
                throw new ApiError("Submit failed (" + response.code + "): " + StringFunctions.take(300, text));
            }
            Object root;
            try {
                JsonElement element = service.json.parseToJsonElement(text);
                root = element instanceof JsonObject ? (JsonObject) element : null;
            } catch (Throwable th) {
                // A parse error becomes a Failure value, which the next step treats the same as a
                // non-object root.
                root = CoroutineUtils.createFailure(th);
            }
            // A root that failed to parse or is not a JSON object ends in "Cannot parse submit
            // response".
            JsonObject root2 = (JsonObject) (root instanceof Failure ? null : root);
            if (root2 != null) {
                Object value = ((Map) root2).get((Object) "output");
                JsonObject output = value instanceof JsonObject ? (JsonObject) value : null;
                // A missing or non-object output gives "Cannot parse output", and a missing
                // task_id or JSON null gives "Cannot parse task_id". A non-primitive task_id makes
                // getJsonPrimitive throw its own exception instead.
                if (output != null) {
                    JsonElement jsonElement = (JsonElement) ((Map) output).get((Object) "task_id");
                    JsonPrimitive primitive = jsonElement != null ? JsonElementKt.getJsonPrimitive(jsonElement) : null;
                    if (primitive != null) {
                        String contentOrNull = JsonElementKt.getContentOrNull(primitive);
                        if (contentOrNull != null) {
                            taskId = contentOrNull;
                        } else {
                            throw new ApiError("Cannot parse task_id");
                        }
                    } else {
                        throw new ApiError("Cannot parse task_id");
                    }
                } else {
                    throw new ApiError("Cannot parse output");
                }
            } else {
                throw new ApiError("Cannot parse submit response");
            }
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                CloseableUtils.closeFinally(response, th2);
            }
        }
        // On the normal path the response is closed with no cause and then the id is returned.
        CloseableUtils.closeFinally(response, null);
        return taskId;
    }
}
