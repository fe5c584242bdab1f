/*
 * Sends a prepared request once and reads a transcription task's status from the JSON reply.
 * invoke builds a fresh copy through create and runs invokeSuspend, which executes the call on the
 * client's HttpClient, parses the body and returns a Triple of task_status, the output object and
 * the usage object. The status code is not consulted. A body that is empty, not JSON or not a JSON
 * object yields Triple("", null, null). The response is closed on both the returning and the
 * throwing path.
 */
package app.asr;

import http.HttpClient;
import http.Response;
import http.ResponseBody;

import core.Failure;
import core.Triple;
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

import java.util.Map;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class TaskResultFetcher extends SuspendLambda implements BinaryFunction {
    public final DashScopeClient service;

    public Object scope;

    public final Request request;

    public TaskResultFetcher(DashScopeClient service, Request request, CompletionContinuation completion) {
        super(2, completion);
        this.service = service;
        this.request = request;
    }

    @Override
    public final CompletionContinuation create(Object value, CompletionContinuation completion) {
        TaskResultFetcher copy = new TaskResultFetcher(this.service, this.request, completion);
        copy.scope = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TaskResultFetcher) create((CoroutineScope) scope, (CompletionContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; invoke always passes Unit.
        CoroutineUtils.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        DashScopeClient service = this.service;
        HttpClient client = service.httpClientHolder.getValue();
        Request request = this.request;
        client.getClass();
        Response response = new HttpCall(client, request, false).execute();
        Triple taskResult;
        try {
            ResponseBody body = response.body;
            // A missing body is read as an empty string, which then fails to parse and ends in the
            // empty triple.
            String text = body != null ? body.string() : null;
            if (text == null) {
                text = "";
            }
            Object root;
            try {
                JsonElement element = service.json.parseToJsonElement(text);
                root = element instanceof JsonObject ? (JsonObject) element : null;
            } catch (Throwable th) {
                root = CoroutineUtils.createFailure(th);
            }
            if (!(root instanceof Failure)) {
                Object value = root;
                if (value == null) {
                    taskResult = new Triple("", null, null);
                } else {
                    Object value2 = ((Map) value).get((Object) "output");
                    JsonObject output = value2 instanceof JsonObject ? (JsonObject) value2 : null;
                    Object value3 = ((Map) value).get((Object) "usage");
                    JsonObject usage = value3 instanceof JsonObject ? (JsonObject) value3 : null;
                    String taskStatus = "";
                    if (output != null) {
                        // task_status stays "" when output is absent, the key is missing or it
                        // holds JSON null, while a non-primitive value makes getJsonPrimitive
                        // throw. For example, {"output":{"task_status":"RUNNING"}} gives
                        // Triple("RUNNING", that output, null).
                        JsonElement jsonElement = (JsonElement) ((Map) output).get((Object) "task_status");
                        JsonPrimitive primitive = jsonElement != null ? JsonElementKt.getJsonPrimitive(jsonElement) : null;
                        if (primitive != null) {
                            String contentOrNull = JsonElementKt.getContentOrNull(primitive);
                            if (contentOrNull != null) {
                                taskStatus = contentOrNull;
                            }
                        }
                    }
                    taskResult = new Triple(taskStatus, output, usage);
                }
            } else {
                taskResult = new Triple("", null, null);
            }
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                CloseableUtils.closeFinally(response, th2);
            }
        }
        CloseableUtils.closeFinally(response, null);
        return taskResult;
    }
}
