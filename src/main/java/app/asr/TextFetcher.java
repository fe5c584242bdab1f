/*
 * Downloads the body of a URL as text with a plain GET that adds no headers of its own, and
 * returns "" when the response has no body. The HTTP status is not checked, so an error page comes
 * back as text. The response is closed on both paths.
 */
package app.asr;

import http.HttpClient;
import http.RequestBuilder;
import http.Response;
import http.ResponseBody;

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

public final class TextFetcher extends SuspendLambda implements BinaryFunction {
    public final String url;
    public final DashScopeClient service;

    public TextFetcher(DashScopeClient service, String str, CompletionContinuation completion) {
        super(2, completion);
        this.service = service;
        this.url = str;
    }

    @Override
    public final CompletionContinuation create(Object value, CompletionContinuation completion) {
        // Unlike the other fetchers, the scope value is dropped, since invokeSuspend never uses
        // it.
        return new TextFetcher(this.service, this.url, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TextFetcher) create((CoroutineScope) scope, (CompletionContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resume value; invoke passes Unit.
        CoroutineUtils.throwOnFailure(result);
        HttpClient client = this.service.httpClientHolder.getValue();
        RequestBuilder builder = new RequestBuilder();
        builder.url(this.url);
        builder.get();
        Request request = builder.build();
        client.getClass();
        Response response = new HttpCall(client, request, false).execute();
        String value;
        try {
            ResponseBody body = response.body;
            if (body != null) {
                value = body.string();
            } else {
                value = null;
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableUtils.closeFinally(response, th);
            }
        }
        // A missing body becomes "" rather than null, so callers always receive a string.
        String text = value == null ? "" : value;
        CloseableUtils.closeFinally(response, null);
        return text;
    }
}
