/*
 * Watches Android connectivity broadcasts and turns each one into a ConnectionStatus, based on the
 * active network type and the upload mode setting. Each status is published on a PublishSubject
 * that registered observers subscribe to. When the status is fully connected and pending
 * UploadTransaction rows exist, it also starts UploadService. Observers are counted; one second
 * after the count reaches zero the broadcast subscription is torn down, and the next addObserver
 * starts it again.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.network.BroadcastRegisterOnSubscribe;
import com.telvedex.sdk.network.UploadService;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class NetworkStatusManager {

    public enum ConnectionStatus {
        CONNECTED, CONNECTED_NO_UPLOADS, OFFLINE_MODE, NO_CONNECTION
    }

    private final Context context;
    private Observable<Intent> networkEvents;
    private SettingsManager settingsManager;
    private Disposable networkDisposable;

    private PublishSubject<ConnectionStatus> statusSubject;
    /**
     * Counts each addObserver call minus each removeObserver call; it decides when observation can
     * stop.
     */
    private AtomicInteger observerCount;
    /**
     * Holds each observer's subscription to statusSubject so removeObserver can dispose exactly
     * that subscription.
     */
    private final Map<Observer<ConnectionStatus>, Disposable> observerSubscriptions = new ConcurrentHashMap<>();

    private BroadcastRegisterOnSubscribe receiverSubscribe;

    public NetworkStatusManager(Context context, SettingsManager settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
        observerCount = new AtomicInteger(0);
        // Observation starts at construction, before any observer has been added.
        startObserving();
    }

    private Observable<Intent> createNetworkObservable() {
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // An existing broadcast subscriber is reused; stopObserving clears it, so the next start
        // builds a fresh one.
        if (receiverSubscribe == null) {
            receiverSubscribe = new BroadcastRegisterOnSubscribe(context, filter, false);
        }
        return Observable.create(receiverSubscribe);
    }

    /**
     * Each connectivity broadcast triggers publishNetworkStatus on the main thread. On error it
     * logs and subscribes again to the same event source, so observation continues.
     */
    private DisposableObserver subscribeToNetwork() {
        return networkEvents.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Intent>() {

                    @Override
                    public void onNext(Intent intent) {
                        publishNetworkStatus();
                    }

                    @Override
                    public void onComplete() {
                        Timber.i("Completed network observable");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        resubscribeNetwork();
                    }
                });

    }

    /**
     * Maps the active network to 0 (none, or a type other than mobile or Wi-Fi), 1 (mobile) or 2
     * (Wi-Fi).
     */
    private int getNetworkType() {

        int status = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                status = 1;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                status = 2;
            }
        }
        return status;
    }

    /**
     * Examples: type 0 gives NO_CONNECTION in any mode. Mobile (1) gives NO_CONNECTION in
     * wifi-only mode and CONNECTED_NO_UPLOADS in hybrid mode. Wi-Fi (2) in hybrid mode gives
     * CONNECTED, and offline mode on any network gives OFFLINE_MODE.
     */
    private ConnectionStatus resolveStatus(int networkStatus, String uploadMode) {
        if (networkStatus == 0) {
            return ConnectionStatus.NO_CONNECTION;
        } else if (networkStatus == 1 || networkStatus == 2) {

            // can't be connected and in offline mode...
            if (uploadMode.equals("UPLOAD_MODE_OFFLINE")) {
                return ConnectionStatus.OFFLINE_MODE;
            }

            //set the status to no connection if we are wifi only and on mobile networks
            if (uploadMode.equals("UPLOAD_MODE_WIFI_ONLY") && networkStatus != 2) {
                return ConnectionStatus.NO_CONNECTION;
            } else if (uploadMode.equals("UPLOAD_MODE_HYBRID") && networkStatus != 2) {
                return ConnectionStatus.CONNECTED_NO_UPLOADS;
            } else {
                return ConnectionStatus.CONNECTED;
            }
        } else {
            Timber.e(new Error("Invalid NetworkUtilityStatus"), "Was an error getting proper status");
            return ConnectionStatus.NO_CONNECTION;
        }
    }

    private void startObserving() {
        // The existing subject is kept on restart, so subscriptions made earlier still receive
        // statuses.
        if (statusSubject == null) {
            statusSubject = PublishSubject.create();
        }
        networkEvents = createNetworkObservable();
        networkDisposable = subscribeToNetwork();
        Timber.i("Started observing network");
    }

    /**
     * The count is checked again when the delayed call runs, so an observer added during the
     * one-second delay keeps observation alive.
     */
    private Boolean stopIfUnobserved(Boolean result) throws Exception {
        if (observerCount.get() == 0) {
            stopObserving();
        }
        return result;
    }

    private void resubscribeNetwork() {
        if (!networkDisposable.isDisposed()) {
            networkDisposable.dispose();
        }
        networkDisposable = subscribeToNetwork();
    }

    /**
     * Unregisters the broadcast receiver and clears both fields. addObserver relies on
     * networkDisposable being null to know it must restart.
     */
    private void stopObserving() {
        Timber.i("Stopped observing network");
        if (receiverSubscribe != null) {
            receiverSubscribe.unregisterReceiver();
            receiverSubscribe = null;
        }

        if (networkDisposable != null && !networkDisposable.isDisposed()) {
            networkDisposable.dispose();
            networkDisposable = null;
        }
    }

    /**
     * Restarts observation if it was stopped. The observer is subscribed through method
     * references, so the resulting Disposable can be stored per observer. The observer's own
     * onSubscribe still receives it.
     */
    public void addObserver(Observer<ConnectionStatus> observer) {
        if (networkDisposable == null) {
            startObserving();
        }

        observerSubscriptions.put(observer, statusSubject.subscribe(observer::onNext, observer::onError,
                observer::onComplete, observer::onSubscribe));
        observerCount.incrementAndGet();
    }

    public void removeObserver(Observer<ConnectionStatus> observer) {
        Disposable subscription = observerSubscriptions.remove(observer);
        if (subscription != null) {
            subscription.dispose();
        }
        // The observer is told it has completed directly, because disposing its subscription does
        // not send onComplete.
        observer.onComplete();
        observerCount.decrementAndGet();

        if (observerCount.get() == 0) {
            // The teardown waits one second on an io thread and then runs on the main thread. This
            // avoids tearing down and rebuilding the receiver when one screen removes its observer
            // and another adds one right after.
            Observable.just(true)
                    .delay(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(this::checkAndReturn)
                    .subscribe();
        }
    }

    /**
     * Works out the status from the current network and upload mode, then publishes it to all
     * observers and returns it for direct callers. Only CONNECTED starts uploads, and only when at
     * least one UploadTransaction row exists.
     */
    public ConnectionStatus publishNetworkStatus() {
        String uploadMode = settingsManager.getUploadMode();
        ConnectionStatus status = resolveStatus(getNetworkType(), uploadMode);
        if (status == ConnectionStatus.CONNECTED) {
            Realm uiRealm = Realm.getDefaultInstance();
            try {
                RealmResults<UploadTransaction> uploadTransactions = uiRealm.where(UploadTransaction.class).findAll();
                if (uploadTransactions != null && uploadTransactions.size() > 0) {
                    Timber.i("Transactions ready to upload starting UploadService");
                    Intent serviceIntent = new Intent(context, UploadService.class);
                    serviceIntent.setAction("com.telvedex.sdk.network.ACTION_UPLOAD");
                    // From Android O on, a service started while the app may be in the background
                    // must use startForegroundService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(serviceIntent);
                    } else {
                        context.startService(serviceIntent);
                    }
                }
            } finally {
                if (uiRealm != null) {
                    uiRealm.close();
                }
            }
        }

        if (statusSubject != null) {
            statusSubject.onNext(status);
        } else {
            Timber.i("publish subject was null");
        }
        Timber.i("Network status change to %s", status.toString());
        return status;
    }

    /**
     * Lets stopIfUnobserved, which declares a checked exception, be used as an RxJava map
     * function. Any exception is rethrown unchanged through sneakyThrow.
     */
    public Boolean checkAndReturn(Boolean result) {
        try {
            stopIfUnobserved(result);
            return result;
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original checked exception
        // is thrown without being wrapped. The RuntimeException return type only lets callers
        // write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
