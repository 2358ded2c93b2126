/*
 * Uploads one stored transaction and its media, then posts it and creates its follow-up tasks.
 * startUploading fetches an asset id by reference number when one is missing, then
 * processTransaction walks photos, videos, signatures and identity media, creating one UploadTask
 * per url and queuing its key in newTaskKeys for a caller to take through getUploadTask.
 * taskDelegate callbacks re-run checkIfComplete; once every task is complete it posts any asset
 * extended data, then the transaction, marks it uploaded in Realm and broadcasts, then creates
 * follow-up tasks before deleting the stored transaction. uploadStatus is the shared state that
 * gates each step, and a static counter caps queued tasks across all instances.
 */
package com.telvedex.sdk.network;

import android.content.Context;
import android.content.Intent;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.segment.analytics.Properties;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.AnalyticsTracker;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.MediaInterface;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Task;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.repository.TasksRepository;
import com.telvedex.sdk.utils.ExponentialBackoff;
import com.telvedex.sdk.utils.TaskCreateUtility;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import static com.telvedex.sdk.network.UploadServiceTransaction.UploadStatus.*;

/**
 * Only the package can construct and drive an instance (constructor, startUploading,
 * stopUploading, getUploadTask); other code reads status and byte counts and may reset the error
 * counters.
 */
public class UploadServiceTransaction {

    /**
     * Counts getCompletedBytes calls made while active, so progress is logged on every 60th call
     * only.
     */
    private int callCounter;
    /**
     * Shared retry budget: the asset lookup in createRetryObservable and the transaction post in
     * postErrorHandler both pre-increment it and stop after 10 retries. onAssetReceived resets it
     * to 0, so the post starts with a full budget.
     */
    private int errorCount;
    /**
     * Failures of the asset extended data patch; three retries are made before the transaction is
     * posted without that data.
     */
    private int assetExtErrorCount;
    /**
     * Incremented on every failed follow-up task creation, across all tasks of this transaction;
     * once it passes 4, checkForFollowUpTasks switches to ERROR_CREATING_FOLLOW_UP_TASKS.
     */
    private int followUpTaskErrorCount;
    /**
     * Static, so shared by every instance: processMedia increments it when it queues a key and
     * stops queuing at 15, the delegate callbacks decrement it, and startUploading resets it to 0.
     */
    private static AtomicInteger numberOfProcessingTasks = new AtomicInteger(0);
    /**
     * Recomputed by each getCompletedBytes call and left at 0 while the status is idle or an
     * error.
     */
    private long totalBytes;
    private UploadTransaction uploadTransaction;
    private AnalyticsTracker analyticsManager;
    /**
     * Maps a local task id to true while its create request is in flight and to false once a
     * result or error arrives, so checkForFollowUpTasks never sends a second request for the same
     * task at the same time.
     */
    private Map<String, Boolean> followUpTask;
    /**
     * Keyed by media url, which lets each processMedia pass reuse the task built on an earlier
     * pass instead of creating another.
     */
    private Map<String, UploadTask> uploadTasks;
    private UploadStatus uploadStatus;
    /**
     * Urls queued for a caller to start; processMedia never adds a url that is already here, and
     * getUploadTask removes it once handed out.
     */
    private ArrayList<String> newTaskKeys;
    private RealmManager realmManager;
    private StorageManager storageManager;
    private Record360Api api;
    private Context context;
    /**
     * Set by replaceMissingMedia(); after that, processMedia tells every task to ignore
     * zero-length files, which is what the replacement files are.
     */
    private boolean replacedMedia;
    private TasksRepository tasksRepository;
    /**
     * Makes the null-url repair in processMedia run at most once for the life of this instance.
     */
    private boolean fillingNullMedia = false;

    private UploadTaskDelegate taskDelegate = new UploadTaskDelegate() {
        @Override
        public void onUploadFinished(String url) {
            // The guard keeps the shared counter from going below zero, since startUploading may
            // reset it while tasks started earlier still report back.
            if (numberOfProcessingTasks.get() > 0) {
                numberOfProcessingTasks.decrementAndGet();
            }
            // A finished upload either lets the transaction move on to posting or triggers another
            // processing pass, which can queue a waiting media now that a slot is free.
            checkIfComplete();
        }

        @Override
        public void onUploadStopped(String url) {
            Timber.i("Upload task stopped with id: %s", url);
            if (numberOfProcessingTasks.get() > 0) {
                numberOfProcessingTasks.decrementAndGet();
            }
        }

        @Override
        public void onUploadError(String uploadTaskId, Throwable e) {

            if (numberOfProcessingTasks.get() > 0) {
                numberOfProcessingTasks.decrementAndGet();
            }

            Timber.e(e, "Cancelling transaction upload with ref: " + uploadTransaction.getReferenceNumber() + " due to media: " + uploadTaskId);

            // The failing task is removed from the map before the loop below, so only the
            // remaining tasks get cancelled.
            UploadTask task = uploadTasks.get(uploadTaskId);

            if (task != null) {
                uploadTasks.remove(uploadTaskId);
                task.delete();
            }

            // An IOException maps to ERROR_MISSING_FILES and any other throwable to the generic
            // ERROR.
            if (e instanceof IOException) {
                uploadStatus = UploadStatus.ERROR_MISSING_FILES;
            } else {
                uploadStatus = UploadStatus.ERROR;
            }

            // One failed media aborts the whole transaction: every other task is cancelled but
            // kept in the map.
            for (UploadTask cancelledTask : uploadTasks.values()) {
                cancelledTask.cancel();
            }
        }
    };

    /**
     * Receives both the first post and every retry, so each reply passes through the same branch
     * order below.
     */
    private Observer<Response<ResponseBody>> postTransactionObserver = new Observer<Response<ResponseBody>>() {
        @Override
        public void onSubscribe(Disposable d) {
            Timber.i("Starting to post transaction to server");
        }

        @Override
        public void onNext(Response<ResponseBody> response) {
            // Checked first: a 404 while updating a draft means the draft is gone, so
            // draftNotFoundError clears draftId and the retry from postErrorHandler goes to
            // createTransaction instead.
            if (uploadTransaction.getDraftId() != null && response.code() == 404) {
                draftNotFoundError(new Throwable(String.format("Draft with id %s was not found; creating new post transaction", uploadTransaction.getDraftId())));
            } else if (response.isSuccessful() && response.code() != 422) {
                postSuccessCallback();
            } else {
                // Any other unsuccessful reply uses the same backoff retry as a network error.
                postErrorHandler(new Throwable(response.message()));
            }
        }

        @Override
        public void onError(Throwable e) {
            postErrorHandler(e);
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Result of the extended data patch; success records it on the in-memory transaction and calls
     * postSelf(false) to post the transaction, while failure goes to the retry handler.
     */
    private Observer<AssetResponse> assetResponseObserver = new Observer<AssetResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(AssetResponse assetResponse) {
            uploadTransaction.setUploadedAssetExtData(true);
            postSelf(false);
        }

        @Override
        public void onError(Throwable e) {
            assetExtPatchErrorHandler(e);
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Status starts at PENDING and nothing is sent until startUploading is called.
     */
    UploadServiceTransaction(final UploadTransaction uploadTransaction, AnalyticsTracker tracker, RealmManager realmManager, StorageManager storageManager, Record360Api api, Record360GraphQLApi graphQLApi, Context context) {
        this.analyticsManager = tracker;
        this.tasksRepository = new TasksRepository(graphQLApi);
        this.uploadTransaction = uploadTransaction;
        followUpTask = new HashMap<>();
        uploadTasks = new HashMap<>();
        uploadStatus = PENDING;
        newTaskKeys = new ArrayList<>();
        this.realmManager = realmManager;
        this.storageManager = storageManager;
        this.api = api;
        this.context = context;
        assetExtErrorCount = 0;
        followUpTaskErrorCount = 0;
    }

    /**
     * Runs inside realm.executeTransaction; it changes the managed row, then replaces the field
     * with an unmanaged copy so it stays usable after the Realm closes. A missing row leaves the
     * field unchanged.
     */
    private void clearDraftId(Realm globalRealm, Realm r) {
        RealmQuery<UploadTransaction> transactionRealmQuery = globalRealm.where(UploadTransaction.class);
        transactionRealmQuery.equalTo("id", uploadTransaction.getId());
        UploadTransaction transactionToUpdate = transactionRealmQuery.findFirst();
        if (transactionToUpdate != null) {
            transactionToUpdate.setDraftId(null);
            globalRealm.insertOrUpdate(transactionToUpdate);
            uploadTransaction = globalRealm.copyFromRealm(transactionToUpdate);
        }
    }

    /**
     * Counter trace: failures one to three bring assetExtErrorCount to 1, 2 and 3 and each
     * schedules a retry after a backoff; the fourth failure brings it to 4 and the transaction is
     * posted without the extended data.
     */
    private void assetExtPatchErrorHandler(Throwable e) {
        Timber.e(e, "Error adding Asset ext data for id: %s", uploadTransaction.getAssetId());

        if (++assetExtErrorCount < 4) {
            // The delay runs on the io scheduler and the result is observed on the main thread,
            // the same thread the other callbacks use.
            Observable.timer(ExponentialBackoff.calculateBackoff(assetExtErrorCount), TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Long aLong) {
                    postAssetExtendedData();
                }

                @Override
                public void onError(Throwable e) {
                    assetExtPatchErrorHandler(e);
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            Timber.i("Could not post asset ext data for id: %s", uploadTransaction.getAssetId());
            // forceUpload true skips the extended data step in postSelf, which would otherwise
            // call postAssetExtendedData again.
            postSelf(true);
        }
    }

    /**
     * Persists hasUploaded inside a Realm transaction, so a later postSelf goes straight to
     * follow-up tasks instead of posting the transaction again.
     */
    private void markHasUploaded(Realm globalRealm, Realm r) {
        RealmQuery<UploadTransaction> transactionRealmQuery = globalRealm.where(UploadTransaction.class);
        transactionRealmQuery.equalTo("id", uploadTransaction.getId());
        UploadTransaction transactionToUpdate = transactionRealmQuery.findFirst();
        if (transactionToUpdate != null && transactionToUpdate.isValid()) {
            transactionToUpdate.setHasUploaded(true);
            uploadTransaction = globalRealm.copyFromRealm(transactionToUpdate);
        }
    }

    /**
     * Called after the post and again after every create result, success or failure, so each
     * result triggers a fresh scan of the follow-up tasks until all are done or the error limit is
     * hit.
     */
    private void checkForFollowUpTasks() {
        if (uploadStatus == ERROR_CREATING_FOLLOW_UP_TASKS) {
            Timber.w("Follow up task error state");
            return;
        }

        // Trace: each failure increments the counter and then calls this method; after the fifth
        // failure the counter is 5 and the status becomes terminal, which the first check then
        // keeps on later calls.
        if (followUpTaskErrorCount > 4) {
            uploadStatus = UploadStatus.ERROR_CREATING_FOLLOW_UP_TASKS;
            return;
        }

        // Completion deletes the stored transaction along with the in-memory tasks, so COMPLETE is
        // set only after that.
        if (uploadTransaction.getFollowUpTasks() == null || uploadTransaction.getFollowUpTasks().size() == 0 || uploadTransaction.hasUploadedTasks()) {
            Timber.i("Follow up task check done, setting to complete");
            deleteUploadTransaction();
            uploadStatus = UploadStatus.COMPLETE;
        } else {
            uploadStatus = UploadStatus.CREATING_FOLLOW_UP_TASKS;
            // Both branches mark the task as in flight before createTask, because createTask may
            // call resumeWith synchronously and re-enter this method, which must then skip the
            // task.
            for (final Task task : uploadTransaction.getFollowUpTasks()) {
                if (task.isUploaded()) {
                    continue;
                }

                if (followUpTask.containsKey(task.getId())) {
                    Boolean value = followUpTask.get(task.getId());
                    if (value != null && value) {
                        Timber.i("Follow up task already uploading with id %s", task.getId());
                        continue;
                    }

                    followUpTask.put(task.getId(), true);
                    Timber.i("Follow up task retrying upload for id %s: count %d", task.getId(), followUpTaskErrorCount);
                    createTask(task);
                } else {
                    Timber.i("Follow up task starting upload with id %s", task.getId());
                    followUpTask.put(task.getId(), true);
                    createTask(task);
                }
            }
        }
    }

    /**
     * Either posts the transaction once every upload task is complete, or runs another processing
     * pass to queue what is still missing.
     */
    private void checkIfComplete() {
        if (checkUploadTasksForCompletion()) {
            postSelf(false);
        } else {
            processTransaction();
        }
    }

    /**
     * An empty map counts as complete, so a transaction with no upload tasks goes straight to
     * posting.
     */
    private boolean checkUploadTasksForCompletion() {
        boolean isComplete = true;
        for (UploadTask task : uploadTasks.values()) {
            if (!task.isComplete()) {
                isComplete = false;
                break;
            }
        }
        return isComplete;
    }

    /**
     * The result arrives through resumeWith, as a TaskResponse or a failure, or as a TaskRepoError
     * thrown here. Both error paths do the same bookkeeping.
     */
    private void createTask(Task task) {
        // A hand-built continuation lets Java call the suspending repository method; with an empty
        // context there is no dispatcher, so resumeWith runs on whichever thread the repository
        // resumes on.
        Continuation<GetAllTasksResponse.TaskResponse> continuation = new Continuation<GetAllTasksResponse.TaskResponse>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object o) {
                // Each result, success or failure, triggers a fresh scan of the follow-up tasks. A
                // failure arrives as a kotlin.Result.Failure, and a reply without a task counts as
                // one too.
                if (o instanceof GetAllTasksResponse.TaskResponse) {
                    setTaskUploaded(task.getId(), ((GetAllTasksResponse.TaskResponse) o).id);
                    // setTaskUploaded has already replaced uploadTransaction with a copy in which
                    // this task is uploaded, so the rescan below skips it.
                    followUpTask.put(task.getId(), false);
                    checkForFollowUpTasks();
                } else {
                    Timber.e(o instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) o).exception : new Throwable("No task in the reply"), "Error creating task");

                    followUpTaskErrorCount++;
                    followUpTask.put(task.getId(), false);
                    checkForFollowUpTasks();
                }
            }
        };
        try {
            Object result = tasksRepository.createTask(
                    task.getAssigneeId(),
                    task.getDescription(),
                    task.getDueDate(),
                    task.getLocationId(),
                    task.getName(),
                    TaskCreateUtility.INSTANCE.getIntValForBoolean(task.isHighPriority()),
                    task.getUnitId(),
                    getUploadTransaction().getAuthenticationToken(),
                    continuation
            );
            // A result that is ready at once is returned instead of passed to resumeWith.
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                continuation.resumeWith(result);
            }
        } catch (TasksRepository.TaskRepoError taskRepoError) {
            Timber.e(taskRepoError, "Error creating task");

            followUpTaskErrorCount++;
            followUpTask.put(task.getId(), false);
            checkForFollowUpTasks();
        }
    }

    /**
     * A failed Realm delete is only logged, and the status is still set to COMPLETE by the caller.
     */
    private void deleteUploadTransaction() {
        Timber.i("Deleting Upload transaction: %s", uploadTransaction.getReferenceNumber());
        uploadTasks.clear();
        try (Realm globalRealm = realmManager.openRealm()) {
            if (!realmManager.deleteUploadTransaction(uploadTransaction.getReferenceNumber(), globalRealm, true)) {
                errorDeletingUploadTransaction(uploadTransaction.getReferenceNumber());
            }
        }
    }

    /**
     * Does nothing when uploadTransaction is null; after the draft id is cleared, postErrorHandler
     * rebuilds the request from the updated field, so the resend counts against errorCount.
     */
    private void draftNotFoundError(Throwable e) {
        try (Realm realm = realmManager.openRealm()) {
            if (uploadTransaction == null) {
                return;
            }
            // null out the draft id on the transaction and resend
            if (uploadTransaction.getDraftId() != null) {
                realm.executeTransaction(r -> {
                    clearDraftId(realm, r);
                });
                postErrorHandler(e);
            }
        }
    }

    /**
     * The reference number extra is sent empty because the transaction object can no longer be
     * read.
     */
    private void duplicateTransactionError() {
        Throwable e = new Throwable("Duplicate Transaction");
        Timber.e(e, "A transaction was queued twice");
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED")
                .putExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER", "")
                .putExtra("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED_ERROR", e.getLocalizedMessage()));
        uploadStatus = UploadStatus.ERROR;
    }

    /**
     * Used by retryWhen: a timer that emits resubscribes to the asset lookup after the backoff,
     * while an error ends the retries and reaches handleUploadError. HTTP 401 and 402 are never
     * retried; everything else is retried until errorCount passes 10.
     */
    private ObservableSource createRetryObservable(Throwable throwable) throws Exception {
        if (++errorCount <= 10) {
            if (throwable instanceof HttpException) {
                HttpException exception = (HttpException) throwable;

                if (exception.code() == 401
                        || exception.code() == 402) {
                    Timber.w("Skipping retry was fatal exception code %s", exception.code());
                } else {
                    return Observable.timer(ExponentialBackoff.calculateBackoff(errorCount), TimeUnit.SECONDS);
                }
            } else {
                return Observable.timer(ExponentialBackoff.calculateBackoff(errorCount), TimeUnit.SECONDS);
            }
        }

        return Observable.error(throwable);
    }

    private void errorDeletingUploadTransaction(String referenceNumber) {
        Timber.e(new Throwable("Could not delete UploadTransaction properly with ref:" + referenceNumber));
    }

    /**
     * Stores the server asset id and a creation time, and copies the asset id, parsed as an
     * integer, into each follow-up task's unitId so tasks created later point at that asset.
     */
    private void saveAssetResponse(Realm globalRealm, AssetResponse response, Realm r) {
        String createdAt = Record360SDK.DATE_FORMAT.format(new Date());
        RealmQuery<UploadTransaction> transactionRealmQuery = globalRealm.where(UploadTransaction.class);
        transactionRealmQuery.equalTo("id", uploadTransaction.getId());
        // The field briefly holds a managed object here, then is replaced with an unmanaged copy
        // before the transaction ends.
        uploadTransaction = transactionRealmQuery.findFirst();
        uploadTransaction.setAssetId(response.getAsset().getAssetId());
        uploadTransaction.setCreatedAt(createdAt);
        for (Task task : uploadTransaction.getFollowUpTasks()) {
            Timber.i("Setting asset id in upload service, was created offline");
            task.setUnitId(Integer.valueOf(response.getAsset().getAssetId()));
        }
        uploadTransaction = globalRealm.copyFromRealm(uploadTransaction);
    }

    /**
     * A draft id means the server already holds a draft, so it is updated in place; otherwise a
     * new transaction is created.
     */
    private Observable<Response<ResponseBody>> getTransactionUploadObservable(TransactionPostRequest transactionPostRequest) {
        Observable<Response<ResponseBody>> observable = null;
        if (uploadTransaction.getDraftId() != null) {
            Timber.i("Updating Draft Transaction with id %s", uploadTransaction.getDraftId());
            observable = api.updateTransaction(uploadTransaction.getAuthenticationToken(), uploadTransaction.getDraftId(), transactionPostRequest);
        } else {
            observable = api.createTransaction(uploadTransaction.getAuthenticationToken(), transactionPostRequest);
        }
        return observable;
    }

    private void populateNullLicenseUrlsInRealm(Realm globalRealm, Realm r) {
        RealmQuery<UploadTransaction> transactionRealmQuery = globalRealm.where(UploadTransaction.class);
        transactionRealmQuery.equalTo("id", uploadTransaction.getId());
        populateNullLicenseUrls(transactionRealmQuery.findFirst());
    }

    /**
     * Runs after populateNullLicenseUrlsInRealm, so it deletes only the identity media that the
     * repair could not fill, null or empty url alike.
     */
    private void removeDuplicateIdentityMedia(Realm globalRealm, Realm r) {
        RealmQuery<UploadTransaction> transactionRealmQuery = globalRealm.where(UploadTransaction.class);
        transactionRealmQuery.equalTo("id", uploadTransaction.getId());
        UploadTransaction transaction = transactionRealmQuery.findFirst();

        RealmQuery<IdentityMedia> mediaRealmQuery = transaction.getIdentityMedia().where();
        mediaRealmQuery.isNull("url");
        mediaRealmQuery.or();
        mediaRealmQuery.equalTo("url", "");
        RealmResults<IdentityMedia> duplicates = mediaRealmQuery.findAll();
        Timber.i("Number of duplicate identity media: " + duplicates.size() + " in transaction " + transaction.getReferenceNumber());
        duplicates.deleteAllFromRealm();

        uploadTransaction = globalRealm.copyFromRealm(transaction);
    }

    /**
     * A missing or invalid row leaves uploadTransaction as it was; a missing task still refreshes
     * the copy.
     */
    private void markFollowUpTaskUploaded(Realm globalRealm, String taskId, String responseId, Realm r) {
        RealmQuery<UploadTransaction> transactionRealmQuery = globalRealm.where(UploadTransaction.class);
        transactionRealmQuery.equalTo("id", uploadTransaction.getId());
        UploadTransaction transaction = transactionRealmQuery.findFirst();
        if (transaction != null && transaction.isValid()) {
            RealmQuery<Task> taskRealmQuery = transaction.getFollowUpTasks().where();
            taskRealmQuery.equalTo("id", taskId);
            Task taskToComplete = taskRealmQuery.findFirst();
            if (taskToComplete != null) {
                Timber.i("Setting task %s to uploaded with serverId %s", taskToComplete.getId(), responseId == null ? "" : responseId);
                taskToComplete.setUploaded(true);
            }
            uploadTransaction = globalRealm.copyFromRealm(transaction);
        }
    }

    /**
     * Order matters: the uploaded flag is persisted and the success broadcast sent before
     * follow-up tasks start, so a failure in the tasks cannot undo the post.
     */
    private void markAsUploaded() {
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(r -> {
                markHasUploaded(realm, r);
            });
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.telvedex.sdk.ON_TRANSACTION_UPLOADED")
                    .putExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER", uploadTransaction.getReferenceNumber()));
            Timber.i("Upload Service transaction posted with ref: " + uploadTransaction.getReferenceNumber() + " and id: " + uploadTransaction.getId());
            checkForFollowUpTasks();
        }
    }

    /**
     * retryWhen supplies an observable of errors; each error is mapped to either a delay or a
     * final error by createRetryObservable.
     */
    private ObservableSource retryWithBackoff(Observable observable) throws Exception {
        return observable.flatMap(throwable -> createRetryObservable((Throwable) throwable));
    }

    /**
     * Drops duplicate license entries by front_image and fills the identity media lacking a url
     * with file uris of the recorded front images, matched by position. Trace: entries with front
     * images A, A, B, each having back_image, keep A and B and drop the second A; with two empty
     * media, the first gets A's uri and the second B's.
     */
    private void populateNullLicenseUrls(UploadTransaction transaction) {
        RealmQuery<IdentityMedia> mediaRealmQuery = transaction.getIdentityMedia().where();
        mediaRealmQuery.isNull("url");
        mediaRealmQuery.or();
        mediaRealmQuery.equalTo("url", "");
        RealmResults<IdentityMedia> duplicates = mediaRealmQuery.findAll();

        if (duplicates != null && duplicates.size() > 0) {
            JsonArray jsonElements = new JsonParser().parse(transaction.getDriversLicenses()).getAsJsonArray();
            ArrayList<String> frontImages = new ArrayList<>();
            JsonArray updatedDriverLicenses = new JsonArray();

            for (JsonElement elem : jsonElements) {
                // Only entries with back_image record their front image, so an entry without one
                // is kept but never makes a later entry count as a duplicate, and its image is not
                // used to fill media.
                if (!frontImages.contains(elem.getAsJsonObject().get("front_image").getAsString())) {
                    if (elem.getAsJsonObject().has("back_image")) {
                        Timber.i("adding front image for back image %s", elem.getAsJsonObject().get("back_image").getAsString());
                        frontImages.add(elem.getAsJsonObject().get("front_image").getAsString());
                    }

                    updatedDriverLicenses.add(elem);
                } else {
                    Timber.i("driver license was already present this is a duplicate %s", elem.getAsJsonObject().get("back_image").getAsString());
                }
            }

            // If every entry was dropped, the stored JSON is left unchanged.
            if (updatedDriverLicenses.size() > 0) {
                transaction.setDriversLicenses(updatedDriverLicenses.toString());
            }

            Timber.i("num of null identity media in transaction " + transaction.getReferenceNumber() + ": " + duplicates.size());
            // Filling happens only when there are at least as many empty media as front images;
            // otherwise the empty media stay as they are.
            if (duplicates.size() >= frontImages.size()) {
                for (int i = 0; i < frontImages.size(); i++) {
                    String uri = storageManager.getFileUri(frontImages.get(i));
                    Timber.i("Added missing file uri to transaction " + transaction.getReferenceNumber() + " with path: " + uri);
                    IdentityMedia mediaToUpdate = duplicates.get(i);
                    if (uri != null && mediaToUpdate != null) {
                        mediaToUpdate.setUrl(uri);
                    }
                }
            }
        }
    }

    /**
     * Sends only while the status is UPLOADING; if the transaction was stopped in the meantime,
     * the chain ends here without posting.
     */
    private void postAssetExtendedData() {
        Timber.i("Attempting to post extended data for asset: %s with ref num: %s", uploadTransaction.getAssetId(), uploadTransaction.getReferenceNumber());

        if (uploadStatus != UPLOADING) return;

        JsonElement m = new JsonParser().parse(uploadTransaction.getAssetExtendedData());

        api.addExtendedDataForAsset(
                uploadTransaction.getAuthenticationToken(),
                uploadTransaction.getAssetId(),
                new AssetRequest(uploadTransaction.getReferenceNumber(), m.getAsJsonObject())
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assetResponseObserver);
    }

    /**
     * The request is rebuilt from the current uploadTransaction on every retry, and delayError
     * true delays an error by the same backoff as a reply. After 10 retries the failure path runs.
     */
    private void postErrorHandler(Throwable e) {
        Timber.e(e, "Post Error Handler Called");

        if (++errorCount <= 10) {
            getTransactionUploadObservable(new TransactionPostRequest(uploadTransaction))
                    .delay(ExponentialBackoff.calculateBackoff(errorCount), TimeUnit.SECONDS, true)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(postTransactionObserver);
        } else {
            postFailureCallback(e);
        }
    }

    /**
     * Deletes every upload task and broadcasts the failure with the reference number, leaving the
     * status at ERROR.
     */
    private void postFailureCallback(Throwable throwable) {
        Timber.e(throwable, "error posting transaction");

        if (uploadTransaction.isValid() && uploadTransaction != null) {
            Timber.d("postFailureCallback: Transaction failed with reference: %s", uploadTransaction.getReferenceNumber());
            uploadStatus = ERROR;
            for (UploadTask task : uploadTasks.values()) {
                task.delete();
            }
            uploadTasks.clear();
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED")
                    .putExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER", uploadTransaction.getReferenceNumber())
                    .putExtra("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED_ERROR", "Invalid upload transaction"));
        } else {
            duplicateTransactionError();
        }
    }

    /**
     * Order: extended data first unless forced, then the status gate, then either the post or,
     * when already uploaded, the follow-up tasks.
     */
    private void postSelf(boolean forceUpload) {
        if (!forceUpload && uploadTransaction.shouldUploadAssetExtData()) {
            postAssetExtendedData();
            return;
        }
        Timber.i("postSelf: Attempting to post transaction: " + uploadTransaction.getAssetId() +
                ", reference num: " + uploadTransaction.getReferenceNumber());

        // stopUploading sets PENDING, so a post requested after a stop is dropped here.
        if (uploadStatus != UPLOADING && uploadStatus != CREATING_FOLLOW_UP_TASKS) {
            return;
        }

        if (!uploadTransaction.hasUploaded()) {
            // POSTING makes stopUploading refuse to cancel while the request is out.
            uploadStatus = POSTING;
            getTransactionUploadObservable(new TransactionPostRequest(uploadTransaction))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(postTransactionObserver);
        } else {
            checkForFollowUpTasks();
        }
    }

    private void postSuccessCallback() {
        if (uploadTransaction.isValid() && uploadTransaction != null) {
            markAsUploaded();
        } else {
            duplicateTransactionError();
        }
    }

    /**
     * For each media with a url it reuses or creates an UploadTask and queues it; a media without
     * a url starts a one-time repair of identity media instead.
     */
    private void processMedia(RealmList<? extends MediaInterface> mediaList) {
        for (MediaInterface media : mediaList) {
            if (media.getUrl() == null || media.getUrl().length() < 1) {
                // The repair refreshes uploadTransaction, but this loop keeps iterating the list
                // it was given; the repaired urls are read on the next processTransaction pass.
                if (!fillingNullMedia) {
                    fillingNullMedia = true;
                    try (Realm realm = realmManager.openRealm()) {
                        realm.executeTransaction(r -> populateNullLicenseUrlsInRealm(realm, r));
                        realm.executeTransaction(r -> removeDuplicateIdentityMedia(realm, r));
                    }
                }
                continue;
            }

            UploadTask task = uploadTasks.get(media.getUrl());

            if (task == null) {
                task = new UploadTask();
                task.init(realmManager, api, taskDelegate, media, uploadTransaction);
                uploadTasks.put(task.getUrl(), task);
            }

            // Applied to tasks from earlier passes as well, so replacing media after tasks exist
            // still takes effect.
            if (replacedMedia) {
                task.ignoreZeroLengthFiles(true);
            }

            // Media beyond the limit of 15 are left out of newTaskKeys and picked up on a later
            // pass, once a delegate callback has freed a slot.
            if (numberOfProcessingTasks.get() < 15 && !task.isStarted() && !task.isComplete() && !newTaskKeys.contains(task.getUrl())) {
                Timber.i("adding task %s", task.getUrl());
                numberOfProcessingTasks.getAndIncrement();
                newTaskKeys.add(task.getUrl());
            }
        }
    }

    private void processTransaction() {
        Timber.i("Starting to process transaction with ref number: %s", uploadTransaction.getReferenceNumber());

        // With no media at all it goes straight to checkIfComplete, which posts because the task
        // map is empty.
        if (uploadTransaction.getPhotos().size() == 0 &&
                uploadTransaction.getVideos().size() == 0 &&
                uploadTransaction.getSignatures().size() == 0 &&
                uploadTransaction.getIdentityMedia().size() == 0) {
            checkIfComplete();
            return;
        }

        processMedia(uploadTransaction.getPhotos());
        processMedia(uploadTransaction.getVideos());

        // Signatures without a url are skipped here, so only photos, videos and identity media can
        // trigger the repair in processMedia.
        RealmList<Signature> signatures = new RealmList<>();
        for (Signature signature : uploadTransaction.getSignatures()) {
            if (signature.getUrl() == null || signature.getUrl().length() <= 0) {
                continue;
            }
            signatures.add(signature);
        }
        processMedia(signatures);
        processMedia(uploadTransaction.getIdentityMedia());

        // Moves on only when nothing new was queued and every existing task is done; otherwise it
        // waits for delegate callbacks.
        if (newTaskKeys.size() == 0 && (uploadTasks.size() == 0 || checkUploadTasksForCompletion())) {
            checkIfComplete();
        }
    }

    /**
     * Persists the asset data, resets the shared retry budget, then starts processing the media.
     */
    private void onAssetReceived(AssetResponse response) throws Exception {
        Timber.i("Successfully Received asset for reference: %s", uploadTransaction.getReferenceNumber());
        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(r -> {
                saveAssetResponse(realm, response, r);
            });
        }
        errorCount = 0;
        processTransaction();
    }

    /**
     * Asks storageManager to replace each media url with an empty file.
     */
    private void replaceMissingMedia(RealmList<? extends MediaInterface> mediaList) {
        for (MediaInterface media : mediaList) {
            storageManager.replaceWithEmptyFile(media.getUrl());
        }
    }

    /**
     * Reached when the asset lookup gives up; ERROR is the default and is narrowed to ERROR_401 or
     * ERROR_402 for those HTTP codes.
     */
    private void handleUploadError(Throwable e) throws Exception {
        uploadStatus = UploadStatus.ERROR;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            if (httpException.code() == 401) {
                uploadStatus = ERROR_401;
                Timber.e(e, "Authentication Error. User " + uploadTransaction.getUsername() + " needs to log in to upload this transaction.");
            } else if (httpException.code() == 402) {
                uploadStatus = UploadStatus.ERROR_402;
                Timber.e(e, "Transaction Limit Reached for user: %s", uploadTransaction.getId());
            }
        }
    }

    /**
     * Sends an analytics event with both the server and local ids, then marks the task uploaded in
     * Realm, which also refreshes uploadTransaction.
     */
    private void setTaskUploaded(String taskId, String responseId) {
        Properties eventProps = new Properties();
        eventProps.put("Task ID", responseId);
        eventProps.put("Local Task ID", taskId);
        analyticsManager.trackEvent("Create Follow Up Task", eventProps);

        try (Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(r -> {
                markFollowUpTaskUploaded(realm, taskId, responseId, r);
            });
        }
    }

    /**
     * Also resets and recomputes totalBytes, so it should be called before getTotalBytes to get a
     * matching total.
     */
    public long getCompletedBytes() {
        long completeBytes = 0;
        this.totalBytes = 0;

        if (uploadStatus == PENDING || uploadStatus == ERROR || uploadStatus == ERROR_401 || uploadStatus == ERROR_402 || uploadStatus == ERROR_CREATING_FOLLOW_UP_TASKS) {
            // do nothing
        } else {
            for (UploadTask task : uploadTasks.values()) {
                completeBytes += task.getCompletedBytes();
                this.totalBytes += task.getTotalBytes();
            }

            callCounter++;
            // Logs on the 60th, 120th and later calls.
            if (callCounter % 60 == 0) {
                Timber.i("UploadServiceTransaction completed " + completeBytes + " bytes of total " + totalBytes + " bytes");
            }
        }
        return completeBytes;
    }

    public int getErrorCount() {
        return errorCount;
    }

    /**
     * Returns the live list, so changes by the caller affect this instance.
     */
    ArrayList<String> getNewTaskKeys() {
        return newTaskKeys;
    }

    /**
     * Maps each status to a localized string, with a generic invalid-status string as the
     * fallback.
     */
    public String getStatusAsString(UploadStatus uploadStatus) {
        switch (uploadStatus) {
            case DELETED:
                return context.getResources().getString(com.telvedex.sdk.R.string.deleted);
            case PENDING:
                return context.getResources().getString(com.telvedex.sdk.R.string.pending);
            case UPLOADING:
                return context.getResources().getString(com.telvedex.sdk.R.string.uploading);
            case POSTING:
                return context.getResources().getString(com.telvedex.sdk.R.string.posting);
            case COMPLETE:
                return context.getResources().getString(com.telvedex.sdk.R.string.complete);
            case ERROR:
                return context.getResources().getString(com.telvedex.sdk.R.string.error);
            case ERROR_401:
                return context.getResources().getString(com.telvedex.sdk.R.string.error_401);
            case ERROR_402:
                return context.getString(com.telvedex.sdk.R.string.error_402);
            case ERROR_MISSING_FILES:
                return context.getString(com.telvedex.sdk.R.string.error_missing_files);
            case OFFLINE:
                return context.getResources().getString(com.telvedex.sdk.R.string.offline);
            case OFFLINE_PENDING_WIFI:
                return context.getString(com.telvedex.sdk.R.string.offline_pending_wifi);
            case CREATING_FOLLOW_UP_TASKS:
                return context.getString(com.telvedex.sdk.R.string.status_follow_up_task_create);
            case ERROR_CREATING_FOLLOW_UP_TASKS:
                return context.getString(com.telvedex.sdk.R.string.status_follow_up_task_error);
        }

        return context.getResources().getString(com.telvedex.sdk.R.string.invalid_status);
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public UploadStatus getUploadStatus() {
        return uploadStatus;
    }

    /**
     * Taking a task also removes its key from newTaskKeys, so each queued key is handed out once.
     */
    UploadTask getUploadTask(String id) {
        newTaskKeys.remove(id);
        return uploadTasks.get(id);
    }

    public UploadTransaction getUploadTransaction() {
        return uploadTransaction;
    }

    boolean hasNewTasks() {
        return !newTaskKeys.isEmpty();
    }

    public void setErrorCount(int count) {
        this.errorCount = count;
    }

    public void setFollowUpTaskErrorCount(int count) {
        this.followUpTaskErrorCount = count;
    }

    /**
     * Logs only when the status actually changes and the transaction is still valid; the new value
     * is stored either way.
     */
    public void setUploadStatus(UploadStatus uploadStatus) {
        if (this.uploadTransaction != null && this.uploadTransaction.isValid() && this.uploadStatus != uploadStatus) {
            Timber.i("Switching status of upload transaction: " + this.uploadTransaction.getReferenceNumber() + " from " + getStatusAsString(this.uploadStatus) + " to " + getStatusAsString(uploadStatus));
        }

        this.uploadStatus = uploadStatus;
    }

    /**
     * manually true restarts from error, active and PENDING states; any call starts from PENDING,
     * OFFLINE or OFFLINE_PENDING_WIFI. Example: ERROR with manually false does nothing, with
     * manually true it restarts. POSTING, COMPLETE, ERROR_MISSING_FILES and DELETED never start.
     */
    void startUploading(boolean manually) {
        boolean isAutomatic = uploadStatus == ERROR || uploadStatus == ERROR_401 || uploadStatus == ERROR_402 || uploadStatus == ERROR_CREATING_FOLLOW_UP_TASKS || uploadStatus == UPLOADING || uploadStatus == CREATING_FOLLOW_UP_TASKS || uploadStatus == PENDING;
        boolean isManualStart = uploadStatus == PENDING || uploadStatus == OFFLINE || uploadStatus == OFFLINE_PENDING_WIFI;

        if (uploadTransaction == null || !uploadTransaction.isValid()) {
            uploadStatus = ERROR;
            return;
        }

        if ((manually && isAutomatic) || isManualStart) {
            // Resets the counter shared by every instance, not only this one's tasks.
            numberOfProcessingTasks.set(0);
            uploadStatus = UPLOADING;
            Timber.i("Staring upload of upload transaction: " + this.uploadTransaction.getReferenceNumber() + ", id: " + this.uploadTransaction.getId());

            // An empty asset id means the asset must first be looked up by reference number, with
            // backoff retries, before media processing starts.
            if (uploadTransaction.getAssetId() == null || uploadTransaction.getAssetId().length() == 0 || uploadTransaction.getAssetId().equals("")) {
                AssetRequest assetRequest = new AssetRequest(uploadTransaction.getReferenceNumber());
                api.getAssetForReferenceNumber(uploadTransaction.getAuthenticationToken(), assetRequest)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(observable -> retryWithBackoff(observable))
                        .subscribe(
                                assetResponse -> onAssetReceived(assetResponse),
                                throwable -> handleUploadError(throwable)
                        );
            } else {
                processTransaction();
            }
        }
    }

    /**
     * POSTING and COMPLETE cannot be stopped; error and offline states keep their status, but
     * their tasks are still cancelled like any other.
     */
    void stopUploading() {
        if (uploadStatus == POSTING || uploadStatus == COMPLETE) {
            if (!uploadTransaction.isValid()) {
                Timber.e(new Error("Invalid Action"), "stopUploading: Tried to stop uploading a transaction that no longer exists.");
            } else {
                Timber.i("stopUploading: Can't stop uploading the transaction, it's already posting or complete");
            }
        } else {
            if (uploadStatus != ERROR_CREATING_FOLLOW_UP_TASKS &&
                    uploadStatus != ERROR &&
                    uploadStatus != ERROR_401 &&
                    uploadStatus != ERROR_402 &&
                    uploadStatus != OFFLINE &&
                    uploadStatus != OFFLINE_PENDING_WIFI) {
                uploadStatus = PENDING;
            }

            for (UploadTask task : uploadTasks.values()) {
                task.cancel();
            }
        }
    }

    /**
     * Sets the flag first so the next processMedia pass tells tasks to accept the empty files
     * written below.
     */
    void replaceMissingMedia() {
        this.replacedMedia = true;
        replaceMissingMedia(uploadTransaction.getPhotos());
        replaceMissingMedia(uploadTransaction.getVideos());
        replaceMissingMedia(uploadTransaction.getSignatures());
        replaceMissingMedia(uploadTransaction.getIdentityMedia());
    }

    /**
     * States used both to gate the upload steps and, through getStatusAsString, for display.
     */
    public enum UploadStatus {
        PENDING,
        UPLOADING,
        POSTING,
        COMPLETE,
        ERROR,
        ERROR_401,
        ERROR_402,
        ERROR_MISSING_FILES,
        OFFLINE,
        OFFLINE_PENDING_WIFI,
        DELETED,
        CREATING_FOLLOW_UP_TASKS,
        ERROR_CREATING_FOLLOW_UP_TASKS,
    }
}
