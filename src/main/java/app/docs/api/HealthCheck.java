/*
 * Probes the server's /health path and reports the result as a Boolean. invokeSuspend sends a GET
 * through a client built from baseClient.b() with five-second limits and returns the response's
 * b() flag when the call completes. Any throwable while building or executing the request is
 * caught and passed to I.J instead of propagating. If that outcome is a Result.Failure, the method
 * returns false.
 */
package app.docs.api;

import B4.q_2;

import E6.T_2;
import E6.V_2;
import E6.Y_2;
import E6.e0_2;

import I6.j_2;

import P5.I;

import W2.v_2;

import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class HealthCheck extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object L$0;
   public final DocumentApiClient this$0;

   public HealthCheck(DocumentApiClient client, Continuation continuation) {
      super(2, continuation);
      this.this$0 = client;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      HealthCheck check = new HealthCheck(this.this$0, continuation);
      // Keeps the value given to create, the coroutine scope, in L$0, where invokeSuspend reads it
      // back.
      check.L$0 = value;
      return check;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((HealthCheck)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      I.c0(result);
      CoroutineScope scope = (CoroutineScope)this.L$0;
      DocumentApiClient client = this.this$0;

      Object outcome;
      try {
         Y_2 requestBuilder = new Y_2();
         requestBuilder.s(DocumentApiClient.baseUrl(client) + "/health");
         requestBuilder.h();
         q_2 request = requestBuilder.g();
         // Short timeouts so an unreachable server is reported quickly
         T_2 clientBuilder = client.baseClient.b();
         TimeUnit unit = TimeUnit.SECONDS;
         clientBuilder.b(5L, unit);
         clientBuilder.a(5L, unit);
         V_2 healthClient = new V_2(clientBuilder);
         e0_2 response = (new j_2(healthClient, request, false)).g();

         boolean successful;
         try {
            // Only b() is read and the body is left unconsumed; the response goes to v_2.e whether
            // or not this throws.
            successful = response.b();
         } catch (Throwable error) {
            v_2.e(response, error);
            throw error;
         }

         v_2.e(response, null);
         outcome = successful;
      } catch (Throwable error) {
         outcome = I.J(error);
      }

      // A Boolean from b() is returned unchanged, while a Result.Failure outcome is replaced with
      // FALSE, so callers never see the error itself.
      Boolean unavailable = Boolean.FALSE;
      return outcome instanceof Result.Failure ? unavailable : outcome;
   }
}
