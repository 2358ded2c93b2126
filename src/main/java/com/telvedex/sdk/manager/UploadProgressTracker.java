package com.telvedex.sdk.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.telvedex.sdk.model.UploadTransactionProgress;
import com.telvedex.sdk.network.BroadcastRegisterOnSubscribe;
import com.telvedex.sdk.network.UploadService;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Relays upload progress broadcasts to any number of observers. It stops listening once the last
 * observer has been gone for one second. It also starts UploadService for the various upload
 * requests.
 */
public class UploadProgressTracker {
    private Context context;

    /**
     * Incremented on add and decremented on remove. Zero means the delayed check may tear down the
     * receiver.
     */
    private AtomicInteger observerCount;

    // Most classes should only be observing progress updates for almost all their life. This can be thought of
    // visually as a stream of data.
    private PublishSubject<UploadTransactionProgress> progressSubject;

    // Represents the progress feed from the network layer. This is subscribed to for most of our life. IE We always want
    // Updates from the network layer.
    private Observable<Intent> progressEvents;

    // A subscription to the progress observation of the network layer. Since the progress feed runs for most of our life
    // we do not want to unsubscribe from the feed when we unsubscribe from our progress feed.
    private Disposable receiverSubscription;

    private BroadcastRegisterOnSubscribe broadcastSource;

    // Each observer's subscription to progressSubject, disposed when the observer is removed.
    private Map<Observer<UploadTransactionProgress>, Disposable> observerSubscriptions = new HashMap<>();

    public UploadProgressTracker(Context context) {
        this.context = context;
        observerCount = new AtomicInteger(0);
        // Listening starts as soon as the tracker is built, before any observer is added.
        startListening();
    }

    /**
     * Helper function to create the observable for receiving reactive messages from the network layer.
     *
     * @return New subscribable observable of progress messages from the network layer.
     */
    private Observable<Intent> createBroadcastObservable() {
        // Subscribe to broadcast
        IntentFilter intentFilter = new IntentFilter("com.telvedex.sdk.network.BROADCAST_UPLOAD_PROGRESS");
        // Reused across resubscribes; stopObserving sets it to null, so the next start builds and
        // registers a new one.
        if (broadcastSource == null) {
            broadcastSource = new BroadcastRegisterOnSubscribe(context, intentFilter, true);
        }
        return Observable.create(broadcastSource);
    }

    /**
     * Helper function to subscribe to broadcasts of upload progress.
     *
     * @return Continuous feed of progress from our syncer network classes.
     */
    private DisposableObserver subscribeToBroadcasts() {
        return progressEvents.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Intent>() {
                    @Override
                    public void onNext(Intent intent) {
                        UploadTransactionProgress progress = intent.getParcelableExtra(
                                "com.telvedex.sdk.network.UPLOAD_PROGRESS");
                        progressSubject.onNext(progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Received error while listening for updates");
                        // Disposes the current subscription and subscribes again to the same
                        // progressEvents, so a single error does not end the feed.
                        resubscribeBroadcasts();
                    }

                    @Override
                    public void onComplete() {
                        Timber.i("Finished listening for UploadService updates");
                    }
                });
    }

    /**
     * Helper function that starts the process of listening for progress and delivery progress to
     * any observer.
     */
    private void startListening() {
        progressEvents = createBroadcastObservable();

        // The subject is kept across stop and restart, so observers already attached keep
        // receiving progress after listening resumes.
        if (progressSubject == null) {
            progressSubject = PublishSubject.create();
        }

        receiverSubscription = subscribeToBroadcasts();
    }

    /**
     * Stops listening for progress updates from our network layer if no observer is left.
     */
    private Boolean stopIfUnobserved(Boolean data) throws Exception {
        // Checks the count when the delay fires, not when the observer was removed. An observer
        // added during the delay therefore keeps the receiver running.
        if (observerCount.get() == 0) {
            stopObserving();
        }
        return data;
    }

    /**
     * Called after the delay that follows the removal of the last observer.
     */
    public Boolean checkUnobserved(Boolean data) throws Exception {
        stopIfUnobserved(data);
        return data;
    }

    /**
     * If we found ourselves in a place of having an error or for some reason we have to
     * subscribe again to listen to progress.
     */
    private void resubscribeBroadcasts() {
        if (!receiverSubscription.isDisposed()) {
            receiverSubscription.dispose();
        }
        receiverSubscription = subscribeToBroadcasts();
    }

    /**
     * Helper function to start the service for syncer upload, as a foreground service on Android O and later.
     */
    private void startUploadService(Intent serviceIntent) {
        // From Android O (API 26), a service started from the background must be started as a
        // foreground service. startForegroundService exists only from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
    }

    /**
     * Helper function to remove listeners and cleanup the progress reporter.
     */
    private void stopObserving() {
        Timber.i("Stopped observing uploads");
        // Both fields are set to null here. addProgressObserver uses a null receiverSubscription
        // as the sign to start listening again.
        if (broadcastSource != null) {
            broadcastSource.unregisterReceiver();
            broadcastSource = null;
        }

        if (receiverSubscription != null && !receiverSubscription.isDisposed()) {
            receiverSubscription.dispose();
            receiverSubscription = null;
        }
    }

    /**
     * Registers a new observer of upload progress with the tracker.
     */
    public void addProgressObserver(Observer<UploadTransactionProgress> observer) {
        // receiverSubscription is null only after stopObserving, so this restarts listening after
        // a full stop.
        if (receiverSubscription == null) {
            startListening();
        }
        progressSubject.doOnSubscribe(d -> observerSubscriptions.put(observer, d)).subscribe(observer);
        observerCount.incrementAndGet();
    }

    /**
     * Remove the observer. If last observer is removed, clean up all progress subscriptions.
     * Should be called when the Observer's lifecycle ends.
     */
    public void removeProgressObserver(Observer<UploadTransactionProgress> observer) {
        // Disposing its subscription ends the observer's feed from progressSubject before the
        // count drops.
        Disposable subscription = observerSubscriptions.remove(observer);
        if (subscription != null) subscription.dispose();
        observer.onComplete();
        observerCount.decrementAndGet();



        // Every removal that reaches zero schedules its own delayed check, and each one reads the
        // count when it fires.
        if (observerCount.get() == 0) {
            // All subscribers have unsubscribed. Wait a short time, then stop only if
            // no new observer was added in the meantime.

            Observable.just(true).delay(1000, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new ProgressResetFunction(this)).subscribe();
        }
    }

    /**
     * Starts one upload for the requested media reference number.
     *
     * @param addMedia true if record video should be added back in if missing.
     */
    public void restartUpload(String mediaReference, boolean addMedia) {
        Intent serviceIntent = new Intent(context, UploadService.class);
        // UploadService reads these extras; resetFollowUpError sends the same "restartRefNum" key.
        serviceIntent.putExtra("restartRefNum", mediaReference);
        serviceIntent.putExtra("replaceMissingMedia", addMedia);
        startUploadService(serviceIntent);
    }

    /**
     * Restarts all uploads with errors.
     */
    public void restartAllUploads() {
        Intent serviceIntent = new Intent(context, UploadService.class);
        serviceIntent.putExtra("restartAll", true);
        startUploadService(serviceIntent);
    }

    /**
     * Restarts one upload for the requested media reference number and resets its follow-up task error.
     */
    public void resetFollowUpError(String mediaReference) {
        Intent serviceIntent = new Intent(context, UploadService.class);
        serviceIntent.putExtra("restartRefNum", mediaReference);
        serviceIntent.putExtra("resetFollowUpTaskError", true);
        startUploadService(serviceIntent);
    }

    /**
     * Starts the process of uploading any pending uploads to the server.
     */
    public void startUpload() {
        Intent serviceIntent = new Intent(context, UploadService.class);
        serviceIntent.setAction("com.telvedex.sdk.network.ACTION_UPLOAD");
        startUploadService(serviceIntent);
    }
}
