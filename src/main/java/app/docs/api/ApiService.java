/*
 * Declares the Retrofit HTTP endpoints for sync, membership, authentication and storage. Each
 * method is a Kotlin suspend function seen from Java: the trailing Continuation receives the
 * result, and the Object return is either that result or the coroutine-suspended marker. Paths are
 * relative, so they resolve against the base URL the Retrofit instance is built with. Calls typed
 * with JsonElement hand raw JSON back, leaving its interpretation to the caller.
 */
package app.docs.api;

import com.selrivel.deal.data.api.EmptyBody;
import com.selrivel.deal.data.api.ObjectKeyBody;
import com.selrivel.deal.data.api.PurchaseBody;
import com.selrivel.deal.data.api.RegisterObjectBody;
import com.selrivel.deal.data.api.SendCodeBody;
import com.selrivel.deal.data.api.SignGetResponse;
import com.selrivel.deal.data.api.SignPutBody;
import com.selrivel.deal.data.api.SignPutResponse;
import com.selrivel.deal.data.api.SyncPayload;
import com.selrivel.deal.data.api.VerifyCodeBody;
import com.selrivel.deal.data.model.AppUser;
import com.selrivel.deal.data.model.VerifyResponse;

import kotlin.coroutines.Continuation;

import kotlinx.serialization.json.JsonElement;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {
   @GET("api/sync/download")
   Object syncDownload(Continuation<? super JsonElement> continuation);

   @GET("api/membership/me")
   Object getMembership(Continuation<? super JsonElement> continuation);

   /**
    * Unlike the JsonElement calls, this reply is decoded straight into an AppUser by the
    * configured converter.
    */
   @GET("api/auth/me")
   Object getCurrentUser(Continuation<? super AppUser> continuation);

   @POST("api/storage/sign-get")
   Object signGet(@Body ObjectKeyBody body, Continuation<? super SignGetResponse> continuation);

   @POST("api/storage/sign-put")
   Object signPut(@Body SignPutBody body, Continuation<? super SignPutResponse> continuation);

   @POST("api/storage/register-object")
   Object registerObject(@Body RegisterObjectBody body, Continuation<? super JsonElement> continuation);

   @POST("api/sync/upload")
   Object syncUpload(@Body SyncPayload body, Continuation<? super JsonElement> continuation);

   @POST("api/auth/send-code")
   Object sendCode(@Body SendCodeBody body, Continuation<? super JsonElement> continuation);

   @POST("api/auth/verify")
   Object verifyCode(@Body VerifyCodeBody body, Continuation<? super VerifyResponse> continuation);

   @POST("api/membership/purchase")
   Object purchase(@Body PurchaseBody body, Continuation<? super JsonElement> continuation);

   /**
    * This endpoint and logout both post an EmptyBody rather than any request data.
    */
   @POST("api/auth/onboarding")
   Object completeOnboarding(@Body EmptyBody body, Continuation<? super JsonElement> continuation);

   @POST("api/auth/logout")
   Object logout(@Body EmptyBody body, Continuation<? super JsonElement> continuation);
}
