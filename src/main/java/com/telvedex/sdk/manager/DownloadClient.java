package com.telvedex.sdk.manager;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Wraps OkHttp GET requests as Observables; each subscription makes one blocking call.
 */
public class DownloadClient {

   private OkHttpClient httpClient;

   public DownloadClient() {
      final OkHttpClient.Builder builder = new OkHttpClient.Builder();

      // A read or write may stall for up to 300 seconds before it fails.
      httpClient = builder
            .readTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();
   }

   /**
    * Blocks on the subscribing thread, so callers pick the thread with subscribeOn. It emits one
    * Response and completes, or one error, and nothing once disposed.
    */
   private void executeRequest(Request request, ObservableEmitter emitter) throws Exception {
      try {
         if (!emitter.isDisposed()) {
            final Call call = httpClient.newCall(request);
            // The call is cancelled only until its response is handed on: the emitter is also
            // disposed when it completes, and the subscriber may read the body after that.
            final AtomicBoolean handedOn = new AtomicBoolean();
            emitter.setCancellable(() -> {
               if (handedOn.compareAndSet(false, true))
                  call.cancel();
            });
            final Response response = call.execute();
            if (!handedOn.compareAndSet(false, true)) {
               response.close();
               return;
            }
            emitter.onNext(response);
            emitter.onComplete();
         }
      } catch (final IOException | IllegalStateException e) {
         if (!emitter.isDisposed())
            emitter.onError(e);
      }
   }

   /**
    * A null argument leaves its header out, and a null timestamp makes the request unconditional.
    */
   public Request buildRequest(final String contentType, final String token, final String url, final String timestamp) {
      Timber.i("Creating download request for %s", url);
      Request.Builder builder =  new Request.Builder()
            .url(url)
            .get();

      if (contentType != null)
         builder.addHeader("Accept", contentType);

      if (token != null)
         builder.addHeader("Authorization", token);

      if (timestamp != null)
         builder.addHeader("If-Modified-Since", timestamp);

      return builder.build();
   }

   public Observable<Response> fetch(Request request) {
      return Observable.create(emitter -> executeRequest(request, emitter));
   }
}
