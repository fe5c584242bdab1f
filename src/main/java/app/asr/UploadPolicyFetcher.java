/*
 * Fetches an upload policy for paraformer-v2 from DashScope and returns the reply's data object.
 * invokeSuspend sends an authenticated GET. A non-success reply whose body names InvalidApiKey or
 * AccessKey maps to the shared InvalidApiKeyException, and any other failure status maps to
 * UploadError. A body that is not a JSON object holding an object under data is rejected. The
 * response is closed whether the method returns or throws.
 */
package app.asr;

import http.HttpClient;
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

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class UploadPolicyFetcher extends SuspendLambda implements BinaryFunction {
    public final DashScopeClient service;

    public Object scope;

    public UploadPolicyFetcher(DashScopeClient service, CompletionContinuation completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final CompletionContinuation create(Object value, CompletionContinuation completion) {
        // Copies the service for the new completion and keeps the scope value, so each invoke gets
        // its own instance.
        UploadPolicyFetcher copy = new UploadPolicyFetcher(service, completion);
        copy.scope = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UploadPolicyFetcher) create((CoroutineScope) scope, (CompletionContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        RequestBuilder builder = new RequestBuilder();
        DashScopeClient service = this.service;
        // action=getPolicy with model=paraformer-v2 requests the policy for the same model that
        // TaskSubmitter names in its payload.
        builder.url(ServiceUrls.of("dashscope", "https://dashscope.aliyuncs.com") + "/api/v1/uploads?action=getPolicy&model=paraformer-v2");
        service.keyStore.getClass();
        // The key is read from keyStore on each call and sent as a bearer token.
        builder.header("Authorization", "Bearer " + service.keyStore.getApiKey());
        builder.get();
        Request request = builder.build();
        HttpClient client = service.httpClientHolder.getValue();
        client.getClass();
        Response response = new HttpCall(client, request, false).execute();
        JsonObject data;
        try {
            ResponseBody body = response.body;
            String text = body != null ? body.string() : null;
            if (text == null) {
                text = "";
            }
            if (!response.isSuccessful()) {
                // Key errors are matched case-insensitively anywhere in the body (DashScope sends
                // {"code":"InvalidApiKey",...}) so they surface as the shared InvalidApiKeyException
                // instead of a generic UploadError.
                if (!StringFunctions.contains(text, "InvalidApiKey", true) && !StringFunctions.contains(text, "AccessKey", true)) {
                    // For example, status 500 with body oops throws UploadError("Failed to get
                    // upload policy: status=500, body=oops"), and longer bodies are cut to 300
                    // characters by take.
                    String detail = "status=" + response.code + ", body=" + StringFunctions.take(300, text);
                    throw new UploadError("Failed to get upload policy: " + detail);
                }
                // Reached when either marker appears, so a body that mentions only AccessKey is
                // also reported as a key error.
                throw InvalidApiKeyException.INVALID_API_KEY;
            }
            Object root;
            try {
                JsonElement element = service.json.parseToJsonElement(text);
                root = element instanceof JsonObject ? (JsonObject) element : null;
            } catch (Throwable th) {
                // A parse error is kept as a Failure value and ends in the same "Invalid policy
                // response" error as a non-object root.
                root = CoroutineUtils.createFailure(th);
            }
            if (!(root instanceof Failure)) {
                Object value = root;
                if (value == null) {
                    throw new UploadError("Invalid policy response");
                }
                // data must itself be a JSON object; a missing key, JSON null or an array all
                // throw UploadError.
                Object value2 = ((Map) value).get((Object) "data");
                JsonObject data2 = value2 instanceof JsonObject ? (JsonObject) value2 : null;
                if (data2 == null) {
                    throw new UploadError("Invalid policy response");
                }
                data = data2;
            } else {
                throw new UploadError("Invalid policy response");
            }
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                CloseableUtils.closeFinally(response, th2);
            }
        }
        CloseableUtils.closeFinally(response, null);
        return data;
    }
}
