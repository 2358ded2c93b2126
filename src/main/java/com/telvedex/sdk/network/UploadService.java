/*
 * Android Service that drives background uploads of stored UploadTransaction records. It loads
 * records from Realm into a static map keyed by reference number, wrapping each in an
 * UploadServiceTransaction. Network callbacks move entries between PENDING and the offline states.
 * processStoredTransactions starts PENDING entries while fewer than four hold an in-progress slot,
 * tracked by a counter plus a set of reference numbers. A one-second timer on the main thread
 * broadcasts progress, queues new upload tasks onto a fixed thread pool and checks completion,
 * which frees slots and drops finished entries. The service stops itself once no entry is active
 * and no slot is held; onDestroy resets the static state.
 */
package com.telvedex.sdk.network;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.manager.NetworkStatusManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.UploadTransactionProgress;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class UploadService extends Service {
    /**
     * Public and mutable; onCreate uses it as both core and maximum thread count of the upload
     * pool.
     */
    public static int POOL_SIZE = Runtime.getRuntime().availableProcessors();


    // a threadsafe map to hold UploadServiceTransaction objects for each uploadTransaction in the queue
    private final static Map<String, UploadServiceTransaction> uploadTransactions = new ConcurrentSkipListMap<>();

    // a threadsafe counter for how many transactions are currently uploading

    private static AtomicInteger transactionsInProgress = new AtomicInteger(0);

    // reference numbers of the transactions that currently hold an in-progress slot
    private final static Set<String> inProgressReferenceNumbers = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Injected fields are null until onCreate runs injectUploadService.
     */
    @Inject
    NetworkStatusManager networkManager;

    @Inject
    Record360Api api;

    @Inject
    AnalyticsTracker analyticsManager;

    @Inject
    StorageManager storageManager;

    @Inject
    RealmManager realmManager;

    @Inject
    SettingsManager settingsManager;

    @Inject
    TemplateConfigReader templateManager;

    @Inject
    Record360GraphQLApi record360GraphQLApi;



    /**
     * Subscription of the one-second timer; stopUpdates dereferences it, so it must be set by
     * onCreate first.
     */
    private Disposable managerUpdates;
    private ThreadPoolExecutor threadPoolExecutor;
    /**
     * Work queue of the executor. addTaskToQueue checks it for duplicates, which only sees tasks
     * still waiting, not ones a worker has taken.
     */
    private final BlockingDeque<Runnable> uploadTaskQueue = new LinkedBlockingDeque<Runnable>();


    /**
     * Pauses or resumes the uploads whenever the network status changes
     */
    public Observer<NetworkStatusManager.ConnectionStatus> networkObserver = (new Observer<NetworkStatusManager.ConnectionStatus>() {
        @Override
        public void onComplete() {
            Timber.i("Observer is done listening for updates");
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, "Error with NetworkManager updates");
        }

        @Override
        public void onSubscribe(Disposable d) {
            Timber.i("Subscribed UploadService to NetworkManager updates");
        }

        @Override
        public void onNext(NetworkStatusManager.ConnectionStatus status) {
            // On reconnect, offline entries are reset to PENDING before the reload and start pass,
            // so they are started along with newly loaded records. On loss, the reload comes first
            // so newly stored records also receive the offline status. The next timer tick's
            // completion check then drops every offline entry from the map; they are reloaded from
            // Realm on the next CONNECTED status.
            if (status == NetworkStatusManager.ConnectionStatus.CONNECTED) {
                setUploadTransactionsToPending();
                loadStoredUploadTransactions();
                processStoredTransactions();
            } else {
                loadStoredUploadTransactions();
                if (status == NetworkStatusManager.ConnectionStatus.CONNECTED_NO_UPLOADS) {
                    setUploadTransactionsToOfflinePendingWifi();
                } else {
                    setUploadTransactionsToOffline();
                }
                stopAllUploads();
            }
        }
    });

    public UploadService() {
    }


    /**
     * Runs inside a Realm write transaction. Records are sorted by UploadTransaction's own
     * ordering, which with the skip-list map's key order decides start order. Each is copied out
     * of Realm so the wrapper holds an unmanaged object. Records already uploaded with their tasks
     * uploaded are only collected for deletion. Existing map entries are kept, so a reload never
     * replaces a wrapper that carries live upload state.
     */
    private void populateUploadTransactions(Realm realm, ArrayList uploadTransactionsToRemove, Realm realm2) {
        RealmResults results = realm.where(UploadTransaction.class).findAll();
        ArrayList<UploadTransaction> transactionsFromRealm = new ArrayList<>(results);
        Collections.sort(transactionsFromRealm);
        for (UploadTransaction transactionFromRealm : transactionsFromRealm) {
            UploadTransaction transaction = realm.copyFromRealm(transactionFromRealm);

            if (transaction.hasUploaded() && transaction.hasUploadedTasks()) {
                uploadTransactionsToRemove.add(transaction.getReferenceNumber());
                continue;
            }
            if (!uploadTransactions.containsKey(transaction.getReferenceNumber())) {
                UploadServiceTransaction st = new UploadServiceTransaction(transaction, analyticsManager, realmManager, storageManager, api, record360GraphQLApi, getBaseContext());
                uploadTransactions.put(transaction.getReferenceNumber(), st);
            }
        }
    }

    /**
     * The tick number is ignored; the Boolean exists only so the call fits the map operator.
     */
    private Boolean runTimedUpdate(Long interval) throws Exception {
        return sendManagerUpdate();
    }

    private void checkForNewTasks(UploadServiceTransaction uploadServiceTransaction) {
        if (uploadServiceTransaction.hasNewTasks()) {
            // Keys are snapshotted so the loop works on a fixed list while tasks are being queued.
            ArrayList taskKeys = new ArrayList<>(uploadServiceTransaction.getNewTaskKeys());

            for (Object taskKey : taskKeys) {
                addTaskToQueue(uploadServiceTransaction.getUploadTask((String) taskKey));
            }
        }
    }

    /**
     * Decides what happens to an entry each tick. COMPLETE, OFFLINE, OFFLINE_PENDING_WIFI,
     * DELETED, or any error status whose record is no longer valid all free the slot and remove
     * the entry. Other error statuses free the slot but keep the entry so a restart intent can
     * retry it.
     */
    private void checkTransactionForCompletion(UploadServiceTransaction uploadServiceTransaction) {
        UploadServiceTransaction.UploadStatus uploadStatus = uploadServiceTransaction.getUploadStatus();
        UploadTransaction uploadTransaction = uploadServiceTransaction.getUploadTransaction();
        if (uploadTransaction == null) {
            Timber.e(new Throwable("UploadServiceTransaction does not have an UploadTransaction"));
            return;
        }
        if (uploadStatus == UploadServiceTransaction.UploadStatus.COMPLETE
                || uploadStatus == UploadServiceTransaction.UploadStatus.OFFLINE
                || uploadStatus == UploadServiceTransaction.UploadStatus.OFFLINE_PENDING_WIFI
                || (!uploadTransaction.isValid() && uploadStatus == UploadServiceTransaction.UploadStatus.ERROR)
                || (!uploadTransaction.isValid() && uploadStatus == UploadServiceTransaction.UploadStatus.ERROR_401)
                || (!uploadTransaction.isValid() && uploadStatus == UploadServiceTransaction.UploadStatus.ERROR_402)
                || (!uploadTransaction.isValid() && uploadStatus == UploadServiceTransaction.UploadStatus.ERROR_MISSING_FILES)
                || (!uploadTransaction.isValid() && uploadStatus == UploadServiceTransaction.UploadStatus.ERROR_CREATING_FOLLOW_UP_TASKS)
                || uploadStatus == UploadServiceTransaction.UploadStatus.DELETED) {

            // The slot is freed before removal so the counter is already lowered when
            // removeUploadServiceTransaction runs its stop check, which requires zero slots in
            // use.
            removeIdleTransaction(uploadServiceTransaction.getUploadTransaction().getReferenceNumber());
            removeUploadServiceTransaction(uploadServiceTransaction.getUploadTransaction().getReferenceNumber());
            return;
        }
        if (uploadStatus == UploadServiceTransaction.UploadStatus.ERROR || uploadStatus == UploadServiceTransaction.UploadStatus.ERROR_401
                || uploadStatus == UploadServiceTransaction.UploadStatus.ERROR_402 || uploadStatus == UploadServiceTransaction.UploadStatus.ERROR_MISSING_FILES) {

            // A record deleted from Realm is marked DELETED, so the next tick takes the first
            // branch and drops the entry.
            if (!uploadTransactionStillExists(uploadTransaction)) {
                uploadServiceTransaction.setUploadStatus(UploadServiceTransaction.UploadStatus.DELETED);
            }
            removeIdleTransaction(uploadServiceTransaction.getUploadTransaction().getReferenceNumber());
            return;
        }
        if (uploadStatus == UploadServiceTransaction.UploadStatus.ERROR_CREATING_FOLLOW_UP_TASKS) {
            // If the record is gone, the follow-up failure is treated as COMPLETE, and the next
            // tick removes the entry.
            if (!uploadTransactionStillExists(uploadTransaction)) {
                uploadServiceTransaction.setUploadStatus(UploadServiceTransaction.UploadStatus.COMPLETE);
            }
            removeIdleTransaction(uploadServiceTransaction.getUploadTransaction().getReferenceNumber());
        }
    }

    /**
     * The channel id must match the one given to the notification builder in onCreate.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            CharSequence name = "Record360_Uploads";
            String description = "Uploading transactions to Record360 cloud";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel("RECORD360_UPLOADS", name, importance);
            mChannel.setDescription(description);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = (NotificationManager) getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }
    }


    /**
     * Deletion runs after the write transaction has committed, on the same Realm instance, which
     * try-with-resources closes at the end. A failed delete is only logged, so the record stays in
     * Realm. On the next load it is collected again, because the first branch of
     * populateUploadTransactions skips adding it to the map.
     */
    private void loadStoredUploadTransactions() {
        ArrayList uploadTransactionsToRemove = new ArrayList();
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realm2 -> populateUploadTransactions(realm, uploadTransactionsToRemove, realm2));
            if (uploadTransactionsToRemove.size() > 0) {
                ArrayList itemsToDelete = new ArrayList(uploadTransactionsToRemove);
                Iterator _i = itemsToDelete.iterator();
                while (_i.hasNext()) {
                    String refNum = (String)_i.next();

                    if ((!realmManager.deleteUploadTransaction(refNum, realm, true))) {
                        Timber.e(new Throwable("Could not delete UploadTransaction properly with ref:" + refNum));
                    }
                }
            }
        }

        // With an empty map the stop check passes its loop, so the service stops unless a slot is
        // still counted.
        if (uploadTransactions.size() == 0) {
            stopServiceIfNoActiveTransactionsExist();
        }
    }

    /**
     * Iterates in reference number order and starts PENDING entries while fewer than four are in
     * progress. For example, with three in progress and two PENDING, the first starts (count 4)
     * and the second waits for a freed slot. The reference number is added to the set before the
     * counter grows, so removeIdleTransaction can later match it.
     */
    private void processStoredTransactions() {
        for (Iterator _i = uploadTransactions.values().iterator(); _i.hasNext(); ) {
            UploadServiceTransaction uploadTransaction = (UploadServiceTransaction) _i.next();
            if (transactionsInProgress.get() < 4 && uploadTransaction.getUploadStatus() == UploadServiceTransaction.UploadStatus.PENDING) {
                uploadTransaction.startUploading(false);
                inProgressReferenceNumbers.add(uploadTransaction.getUploadTransaction().getReferenceNumber());
                transactionsInProgress.getAndIncrement();
                Timber.i("added transaction (idle -> in-progress) with ref num: %s", uploadTransaction.getUploadTransaction().getReferenceNumber());
            }
        }
    }

    private void removeIdleTransaction(String referenceNumber) {
        // A slot is freed only once per start, and the check keeps the counter from going below zero.
        if (inProgressReferenceNumbers.remove(referenceNumber) && transactionsInProgress.get() > 0) {
            Timber.i("removed transaction (in-progress -> idle) with ref num: %s", referenceNumber);
            transactionsInProgress.decrementAndGet();
            // Refilling right away lets a waiting PENDING entry start without waiting for the next
            // tick.
            processStoredTransactions();
        }
    }

    /**
     * Called every 1000ms to broadcast the current progress of each UploadServiceTransaction
     * based on its upload status, and to check it for completion
     */
    private boolean sendManagerUpdate() {
        // Runs on the main thread. Removals and start passes made during this loop are allowed
        // because the skip-list map's iterators are weakly consistent and never throw
        // ConcurrentModificationException.
        for (Iterator _i = uploadTransactions.values().iterator(); _i.hasNext();) {
            UploadServiceTransaction uploadServiceTransaction = (UploadServiceTransaction) _i.next();

            UploadTransaction uploadTransaction = uploadServiceTransaction.getUploadTransaction();

            if (uploadTransaction != null) {
                // Entries in settled or offline states, or with a still-valid record, get a
                // progress broadcast and have new tasks queued. DELETED entries only get a final
                // broadcast.
                if (uploadServiceTransaction.getUploadStatus() == UploadServiceTransaction.UploadStatus.COMPLETE
                    || uploadServiceTransaction.getUploadStatus() == UploadServiceTransaction.UploadStatus.OFFLINE
                    || uploadServiceTransaction.getUploadStatus() == UploadServiceTransaction.UploadStatus.OFFLINE_PENDING_WIFI
                    || uploadTransaction.isValid() ) {


                    UploadTransactionProgress stateUpdateIntent = new UploadTransactionProgress(uploadServiceTransaction);
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(stateUpdateIntent.getIntent());
                    checkForNewTasks(uploadServiceTransaction);
                }
                else if (uploadServiceTransaction.getUploadStatus() == UploadServiceTransaction.UploadStatus.DELETED) {
                    Timber.i("upload transaction was deleted by user ref num %s", uploadServiceTransaction.getUploadTransaction().getReferenceNumber());
                    UploadTransactionProgress stateUpdateIntent = new UploadTransactionProgress(uploadServiceTransaction);
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(stateUpdateIntent.getIntent());
                }
                else {
                    Timber.i("upload transaction with reference num: " + uploadServiceTransaction.getUploadTransaction().getReferenceNumber() + " was invalid or deleted");
                }

            }
            // Runs for every entry, including ones without a transaction, which it logs and skips.
            checkTransactionForCompletion(uploadServiceTransaction);
        }
        return true;
    }


    /**
     * Error and DELETED entries are also turned OFFLINE, so after a reconnect they come back as
     * PENDING and are retried with their counts unchanged.
     */
    private void setUploadTransactionsToOffline() {
        for (Iterator _i = uploadTransactions.values().iterator(); _i.hasNext();) {
            UploadServiceTransaction uploadTransaction = (UploadServiceTransaction) _i.next();
            if (uploadTransaction.getUploadStatus() != UploadServiceTransaction.UploadStatus.OFFLINE
                && uploadTransaction.getUploadStatus() != UploadServiceTransaction.UploadStatus.COMPLETE) {
                uploadTransaction.setUploadStatus(UploadServiceTransaction.UploadStatus.OFFLINE);
            }
        }
    }

    private void setUploadTransactionsToOfflinePendingWifi() {
        for (Iterator _i = uploadTransactions.values().iterator(); _i.hasNext();) {
            UploadServiceTransaction uploadTransaction = (UploadServiceTransaction) _i.next();
            if (uploadTransaction.getUploadStatus() != UploadServiceTransaction.UploadStatus.OFFLINE_PENDING_WIFI && uploadTransaction.getUploadStatus() != UploadServiceTransaction.UploadStatus.COMPLETE) {
                uploadTransaction.setUploadStatus(UploadServiceTransaction.UploadStatus.OFFLINE_PENDING_WIFI);
            }
        }
    }

    /**
     * Only the two offline states are revived; error statuses stay until a restart intent resets
     * them.
     */
    private void setUploadTransactionsToPending() {
        for (Iterator _i = uploadTransactions.values().iterator(); _i.hasNext();) {
            UploadServiceTransaction uploadTransaction = (UploadServiceTransaction) _i.next();
                if (uploadTransaction.getUploadStatus() == UploadServiceTransaction.UploadStatus.OFFLINE || uploadTransaction.getUploadStatus() == UploadServiceTransaction.UploadStatus.OFFLINE_PENDING_WIFI) {
                    uploadTransaction.setUploadStatus(UploadServiceTransaction.UploadStatus.PENDING);
                }
        }
    }

    /**
     * Interval that runs updates of the UploadServiceTransactions for UI purposes
     * @return Disposable connecting to the lambda function runTimedUpdate as an observer
     */
    private Disposable startTimedUpdatesObservable() {
        // Ticks are produced on the io scheduler and handled on the main thread; the first tick
        // fires after one second.
        return Observable.interval(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(x -> runTimedUpdate(x))
                .subscribe();
    }

    /**
     * Stops uploading every tracked transaction
     */
    public static synchronized void stopAllUploads() {
        // Locks on the class. Statuses, the slot counter and the slot set are left as they are
        // here.
        for (Iterator _i = uploadTransactions.values().iterator(); _i.hasNext();) {
            UploadServiceTransaction uploadTransaction = (UploadServiceTransaction) _i.next();
            uploadTransaction.stopUploading();
        }
    }

    /**
     * For example, one entry in ERROR keeps the service running, while a map holding only COMPLETE
     * and offline entries stops it once the counter is zero.
     */
    private void stopServiceIfNoActiveTransactionsExist() {
        boolean shouldStop = true;

        for (Iterator _i = uploadTransactions.values().iterator(); _i.hasNext();) {
            UploadServiceTransaction uploadTransaction = (UploadServiceTransaction) _i.next();
            UploadServiceTransaction.UploadStatus status = uploadTransaction.getUploadStatus();

            if (status != UploadServiceTransaction.UploadStatus.COMPLETE
                    && status != UploadServiceTransaction.UploadStatus.OFFLINE
                    && status != UploadServiceTransaction.UploadStatus.OFFLINE_PENDING_WIFI) {
                shouldStop = false;
                break;
            }
        }

        if (shouldStop && transactionsInProgress.get() == 0) {
            uploadTransactions.clear();
            stopUpdates();
            stopSelf();
        }
    }

    private void stopUpdates() {
        if (!managerUpdates.isDisposed()) {
            managerUpdates.dispose();
        }
    }

    /**
     * Looks the record up by its "id" field in a separately opened Realm, closed on return.
     */
    private boolean uploadTransactionStillExists(UploadTransaction uploadTransaction) {
        final boolean[] uploadTransactionExists = {true};
        try (Realm realm = realmManager.openRealm()) {
            RealmQuery<UploadTransaction> query = realm.where(UploadTransaction.class);

            query.equalTo("id", uploadTransaction.getId());
            UploadTransaction result = query.findFirst();

            uploadTransactionExists[0] = result != null;
        }
        return uploadTransactionExists[0];
    }

    public void addTaskToQueue(UploadTask uploadTask) {
        if (uploadTask != null) {
            if ((!uploadTaskQueue.contains(uploadTask))) {
                try {
                    // After shutdown in onDestroy the executor rejects tasks; the exception is
                    // printed and the task is dropped.
                    threadPoolExecutor.execute(uploadTask);
                } catch (RejectedExecutionException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        // The component must be set before the service is created; otherwise networkManager is
        // still null when onCreate reaches the observer registration.
        if (AppComponentHolder.getComponent() != null)
            AppComponentHolder.getComponent().injectUploadService(this);
        super.onCreate();
        // On API 26 and up, the channel is created before startForeground posts the indeterminate
        // progress notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "RECORD360_UPLOADS")
                    .setSmallIcon(com.telvedex.sdk.R.drawable.record360_launcher_transparent)
                    .setContentTitle(getString(StringResources.app_name))
                    .setContentText(getString(StringResources.uploading_notification_message))
                    .setSound(null)
                    .setProgress(0, 0, true)
                    .setPriority(-1);
            Notification notification = notificationBuilder.build();
            startForeground(1, notification);
        }

        // Guards against POOL_SIZE having been set to zero or less through the public field.
        // Because the work queue is unbounded, the pool never grows past its core size and extra
        // tasks wait in uploadTaskQueue.
        POOL_SIZE = (POOL_SIZE > 0) ? POOL_SIZE : Runtime.getRuntime().availableProcessors();
        threadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 1, TimeUnit.SECONDS, uploadTaskQueue);

        // The timer starts first, then the observer is added before the status is published, so
        // the service is already subscribed when that status goes out.
        managerUpdates = startTimedUpdatesObservable();
        networkManager.addObserver(networkObserver);
        networkManager.publishNetworkStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.i("UploadService is calling onDestroy");

        stopUpdates();
        stopAllUploads();
        networkManager.removeObserver(networkObserver);

        // shutdown lets tasks already queued finish. The static map, slot set and counter are
        // reset so a later instance does not inherit slots from this one.
        threadPoolExecutor.shutdown();
        uploadTransactions.clear();
        inProgressReferenceNumbers.clear();
        transactionsInProgress.set(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           stopForeground(true);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Timber.i("Starting the UploadService");
        if (intent != null) {
            // restartRefNum takes precedence; restartAll is read only when it is absent.
            if (intent.hasExtra("restartRefNum")) {
                String uploadTransactionReferenceNumber = intent.getStringExtra("restartRefNum");
                UploadServiceTransaction uploadTransaction = uploadTransactions.get(uploadTransactionReferenceNumber);
                boolean resetErrorCounts = intent.getBooleanExtra("resetFollowUpTaskError", false);
                boolean replaceMedia = intent.getBooleanExtra("replaceMissingMedia", false);

                // Missing media is replaced and counters are reset before the status goes back to
                // PENDING and the start pass runs. A transaction not loaded yet starts as PENDING
                // when the service loads it.
                if (uploadTransaction != null) {
                    if (replaceMedia) {
                        uploadTransaction.replaceMissingMedia();
                    }
                    if (resetErrorCounts) {
                        uploadTransaction.setFollowUpTaskErrorCount(0);
                    }
                    // The error count is always reset; the follow-up task error count is reset
                    // only when resetFollowUpTaskError is true.
                    uploadTransaction.setErrorCount(0);
                    uploadTransaction.setUploadStatus(UploadServiceTransaction.UploadStatus.PENDING);
                }
                // Runs even when the reference number is not in the map, starting any other
                // PENDING entries.
                processStoredTransactions();
            }
            else if (intent.hasExtra("restartAll")) {
                boolean restartAll = intent.getBooleanExtra("restartAll", false);
                if (restartAll) {
                    retryAllErrorTransactions();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void removeUploadServiceTransaction(String referenceNumber) {
        uploadTransactions.remove(referenceNumber);
        // Rechecks the stop condition after every removal.
        stopServiceIfNoActiveTransactionsExist();
    }

    /**
     * Every error status, including follow-up task failures, gets both counters set to 0 and
     * becomes PENDING. DELETED entries are left alone. The start pass fills up to four slots; the
     * remaining entries wait until a slot is freed.
     */
    public void retryAllErrorTransactions() {
        for (Iterator _i = uploadTransactions.values().iterator(); _i.hasNext();) {
            UploadServiceTransaction uploadTransaction = (UploadServiceTransaction) _i.next();
            UploadServiceTransaction.UploadStatus status = uploadTransaction.getUploadStatus();
            if (status == UploadServiceTransaction.UploadStatus.ERROR
                    || status == UploadServiceTransaction.UploadStatus.ERROR_401
                    || status == UploadServiceTransaction.UploadStatus.ERROR_402
                    || status == UploadServiceTransaction.UploadStatus.ERROR_MISSING_FILES
                    || status == UploadServiceTransaction.UploadStatus.ERROR_CREATING_FOLLOW_UP_TASKS){
                uploadTransaction.setErrorCount(0);
                uploadTransaction.setFollowUpTaskErrorCount(0);
                uploadTransaction.setUploadStatus(UploadServiceTransaction.UploadStatus.PENDING);
            }
        }
        processStoredTransactions();
    }
}
