/*
 * Downloads one file by id from the document server into the app's cache directory and returns the
 * saved File. As a coroutine body, invoke builds a fresh instance through create and runs
 * invokeSuspend, which does all its network and disk work inline with no suspension point. The
 * status is checked before anything touches the disk, and only then is the body streamed into a
 * new file. The response, output stream and input stream are each passed to v_2.e on every exit,
 * innermost first, with the thrown error or null.
 */
package app.docs.api;

import B4.q_2;

import E6.H_2;
import E6.V_2;
import E6.Y_2;
import E6.e0_2;
import E6.i0_2;

import I6.j_2;

import P5.I;

import T6.l_2;

import W2.u;
import W2.v_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DownloadDocument extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DocumentApiClient this$0;
   public final String $fileId;
   public final String $extension;

   public DownloadDocument(DocumentApiClient client, String fileId, String extension, Continuation continuation) {
      super(2, continuation);
      this.this$0 = client;
      this.$fileId = fileId;
      this.$extension = extension;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      String fileId = this.$fileId;
      String extension = this.$extension;
      return new DownloadDocument(this.this$0, fileId, extension, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((DownloadDocument)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         I.c0(result);
         DocumentApiClient client = this.this$0;
         String baseUrl = DocumentApiClient.baseUrl(client);
         String fileId = this.$fileId;
         // With fileId "abc", the URL is the base URL followed by /api/files/abc.
         String url = baseUrl + "/api/files/" + fileId;
         E6.I httpUrl = H_2.c(url);
         Y_2 requestBuilder = new Y_2();
         requestBuilder.r = httpUrl;
         requestBuilder.h();
         q_2 request = requestBuilder.g();
         // Uses baseClient directly, unlike the generate calls that read client.httpClient, and no
         // stored-token check runs before this request.
         V_2 httpClient = client.baseClient;
         e0_2 response = (new j_2(httpClient, request, false)).g();
         String extension = this.$extension;

         File file;
         try {
            if (!response.b()) {
               int code = response.t;
               // Both 401 and 403 throw the shared UNAUTHORIZED instance; any other status failing
               // b() throws ServerErrorException with that code and the fixed text "download
               // failed".
               if (code != 401 && code != 403) {
                  throw new ServerErrorException(code, "download failed");
               }

               throw UnauthorizedException.UNAUTHORIZED;
            }

            i0_2 body = response.w;
            if (body == null) {
               throw InvalidResponseException.INVALID_RESPONSE;
            }

            l_2 source = body.source();
            if (source == null) {
               throw InvalidResponseException.INVALID_RESPONSE;
            }

            File docsDir = new File(client.context.getCacheDir(), "docs");
            // The mkdirs result is ignored because it is false when the directory already exists;
            // a directory that truly could not be made surfaces as an exception when the
            // FileOutputStream opens.
            docsDir.mkdirs();
            // With fileId "abc" and extension "pdf", the target is <cache>/docs/abc.pdf, so
            // downloading the same id and extension again replaces the earlier copy.
            file = new File(docsDir, fileId + "." + extension);
            if (file.exists()) {
               file.delete();
            }

            FileOutputStream output = new FileOutputStream(file);
            try {
               InputStream input = source.G();
               try {
                  u.s(input, output, 8192);
               } catch (Throwable error) {
                  v_2.e(input, error);
                  throw error;
               }

               v_2.e(input, null);
            } catch (Throwable error) {
               v_2.e(output, error);
               throw error;
            }

            v_2.e(output, null);
         } catch (Throwable error) {
            v_2.e(response, error);
            throw error;
         }

         v_2.e(response, null);
         return file;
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
