/*
 * Drives one local file through a resumable upload. It asks the server for an upload url by file
 * name, PUTs the file bytes to that url with OkHttp, then sends a HEAD request to the stored
 * object and checks that its Content-Length matches the local file size before the task counts as
 * verified. Progress is kept in taskState and the in-memory flags. The UploadMedia row in Realm,
 * looked up by the file url each time, carries the upload url, file size and error count across
 * calls. init must run before run or resume; network calls run on the io scheduler, observer
 * callbacks land on the Android main thread, and outcomes reach the delegate's finished, error and
 * stopped callbacks.
 */
package com.telvedex.sdk.network;

import android.net.Uri;

import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.model.MediaInterface;
import com.telvedex.sdk.model.UploadMedia;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.utils.ExponentialBackoff;
import com.telvedex.sdk.utils.ProgressRequestBody;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.internal.RealmObjectProxy;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*
    An upload task is responsible for the following:
        1.  Getting a file url from the API
        2.  Using the file url to upload the file
        3.  Verifying the uploaded file with S3
        4.  Handling errors by counting them on the UploadMedia and retrying
*/
class UploadTask implements Runnable {

    /**
     * In a normal upload the steps advance in declared order: NEEDS_MEDIA_URL, then
     * MEDIA_URL_REQUESTED when the url request is sent, HAS_MEDIA_URL when it returns,
     * TASK_CREATED once the PUT is built, FINISHED after a successful PUT and VERIFIED after the
     * HEAD size check matches. Errors send the task back to NEEDS_MEDIA_URL.
     */
    private enum TaskState {
        NEEDS_MEDIA_URL,
        MEDIA_URL_REQUESTED,
        HAS_MEDIA_URL,
        TASK_CREATED,
        FINISHED, //the file size is compared with the one from s3, after that it becomes verified
        VERIFIED
    }

    /**
     * Set when the url request is built in requestFileUrlFromServer; cancel clears the reference.
     */
    private Observable<FileUrlResponse> fileUrlObservable;
    protected RealmManager realmManager;
    private Record360Api api;
    private OkHttpClient okHttpClient;
    private UploadMedia uploadMedia;
    /**
     * Only read by resume and reset by cancel. createUploadTask keeps its observable in a local,
     * so resume's null check on this field decides whether a fresh upload is built.
     */
    private Observable uploadObservable;
    private UploadTaskDelegate uploadTaskDelegate;
    private UploadTransaction uploadTransaction;
    /**
     * Copied from the transaction in init and sent with every file url request.
     */
    private String nonce;
    /**
     * These three flags keep requests from overlapping. Each is set in its observer's onSubscribe
     * and cleared in onError or onComplete, and the matching starter method returns early while it
     * is true.
     */
    private boolean isGettingFileUrl = false;
    private boolean isUploadingFile = false;
    private boolean isCheckingS3FileSize = false;
    /**
     * When true, a file whose local and server sizes are both zero is uploaded anyway instead of
     * being reported as an error.
     */
    private boolean ignoreZeroLengthFiles = false;

    /**
     * True between resume and cancel. run only resumes when it is false, and successfulUrlResponse
     * only starts the PUT while it is true.
     */
    private boolean isRunning;
    private TaskState taskState;
    private String url;
    /**
     * Local file size captured once in init; unlike completedBytes it does not follow progress.
     */
    private long totalBytes;
    /**
     * Written from the progress callback on the io thread that executes the PUT, and from
     * main-thread callbacks, and read by getCompletedBytes, so it is volatile to keep readers on
     * the latest value.
     */
    private volatile long completedBytes;

    /**
     * Receives the server's upload url answer on the main thread. A non-null response moves on to
     * successfulUrlResponse. A null response, or a terminal error once retryWhen stops retrying,
     * goes to failUrlResponse.
     */
    private final Observer<FileUrlResponse> fileUrlObserver = new Observer<FileUrlResponse>() {
        @Override
        public void onSubscribe(Disposable disposable) {
            Timber.i("Retrieving File Url from server for media with url: %s", url);
            isGettingFileUrl = true;
        }

        @Override
        public void onNext(FileUrlResponse fileUrlResponse) {
            if(fileUrlResponse != null) {
                Timber.i("Received successful response for file upload url request");
                successfulUrlResponse(fileUrlResponse);
            } else {
                // A null answer is handled like a failure, which resets the error count and
                // reports to the delegate.
                Throwable throwable = new Throwable("Received a null response for file url");
                failUrlResponse(throwable);
            }
        }

        @Override
        public void onError(Throwable e) {
            Timber.e(e, "An error occurred retrieving a file url from server");
            // Cleared before failUrlResponse so a later resume can request a url again.
            isGettingFileUrl = false;
            failUrlResponse(e);
        }

        @Override
        public void onComplete() {
            isGettingFileUrl = false;
        }
    };

    /**
     * Receives the PUT response on the main thread. An HTTP error status is routed through onError
     * here, so it is counted and retried the same way as a network exception.
     */
    private final Observer<Response> uploadObserver = new Observer<Response>() {
        @Override
        public void onSubscribe(Disposable disposable) {
            isUploadingFile = true;
            Timber.i("Started uploading file to s3 with path: %s", url);
        }

        @Override
        public void onNext(Response s3Response) {
            // The row is looked up again in a fresh Realm only for logging.
            try(Realm realm = realmManager.openRealm()) {
                RealmQuery<UploadMedia> mediaQuery = realm.where(UploadMedia.class);
                mediaQuery.equalTo("url", url);
                UploadMedia uploadMedia = mediaQuery.findFirst();
                if(uploadMedia != null) {
                    Timber.i("Completed file upload to s3 for media with path: " + uploadMedia.getUrl()
                            + " to url: " + uploadMedia.getUploadUrl());
                }
            }

            // OkHttp returns non-2xx statuses as normal responses, so success must be checked
            // here. A 403, for example, becomes a Throwable carrying the status message.
            if (!s3Response.isSuccessful()) {
                onError(new Throwable(s3Response.message()));
            } else {
                uploadComplete(s3Response);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            isUploadingFile = false;
            Timber.e(throwable, "Error uploading media to s3 with url: %s", url);
            uploadFailed(throwable);
        }

        @Override
        public void onComplete() {
            isUploadingFile = false;
        }
    };

    /**
     * Handles the HEAD response. The object's Content-Length must equal the stored file size for
     * the task to become VERIFIED; a mismatch or an error status goes through onError to
     * uploadFailed and the retry path.
     */
    private final Observer<Response> fileSizeCheckObserver = new Observer<Response>() {
        @Override
        public void onSubscribe(Disposable disposable) {
            isCheckingS3FileSize = true;
            Timber.i("Starting head check on file");
        }

        @Override
        public void onNext(Response s3Response) {
            try(Realm realm = realmManager.openRealm()) {
                RealmQuery<UploadMedia> mediaQuery = realm.where(UploadMedia.class);
                mediaQuery.equalTo("url", url);
                UploadMedia uploadMedia = mediaQuery.findFirst();
                // If no row exists for the url, the response is dropped with no delegate callback
                // and the state stays as it was.
                if (uploadMedia != null) {
                    if(s3Response.isSuccessful()) {
                        // A missing header defaults to -1, which cannot match a non-negative
                        // stored size, so the check fails instead of throwing. A 1048576-byte file
                        // passes only when the response reports Content-Length 1048576.
                        long contentLength = Long.parseLong(s3Response.header("Content-Length", "-1"));
                        Timber.i("Completed a head check for file %s, with url %s, and size %d",
                                uploadMedia.getUrl(), uploadMedia.getUploadUrl(), contentLength);
                        if (uploadMedia.getFileSize() == contentLength) {
                            taskState = TaskState.VERIFIED;
                            // Progress is set to the full size so callers summing completedBytes
                            // see this file as done.
                            completedBytes = uploadMedia.getFileSize();
                            uploadTaskDelegate.onUploadFinished(getUrl());
                        } else {
                            onError(new Throwable("File sizes for " + uploadMedia.getUrl() + " did not match"));
                        }
                    } else {
                        String errorMessage = s3Response.message() != null ? s3Response.message() : "Error checking file size on S3";
                        onError(new Throwable(errorMessage));
                    }
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            isCheckingS3FileSize = false;
            Timber.e(throwable, "Error checking s3 file size");
            uploadFailed(throwable);
        }

        @Override
        public void onComplete() {
            isCheckingS3FileSize = false;
        }
    };

    /**
     * Progress callback handed to ProgressRequestBody. It stores bytesWritten as the completed
     * count; contentLength is not used here.
     */
    private void updateCompletedBytes(long bytesWritten, long contentLength) {
        completedBytes = bytesWritten;
    }

    /**
     * Starts the HEAD check against the stored upload url. With no stored url, the task falls back
     * to NEEDS_MEDIA_URL and resumes, which requests a new url. If the url is empty once its query
     * is cut off, it reports an error instead.
     */
    private void checkFileIsUploadedSuccessfully() {
        if (isCheckingS3FileSize) return;

        try(Realm realm = realmManager.openRealm()) {
            RealmQuery<UploadMedia> mediaQuery = realm.where(UploadMedia.class);
            mediaQuery.equalTo("url", url);
            UploadMedia uploadMedia = mediaQuery.findFirst();
            if (uploadMedia == null) {
                Timber.e(new Throwable("Upload media was null"));
            } else if(uploadMedia.getUploadUrl() == null || uploadMedia.getUploadUrl().length() <= 0) {
                taskState = TaskState.NEEDS_MEDIA_URL;
                resume();
            } else {
                String url = uploadMedia.getUploadUrl();
                // The stored url is the one the PUT used. Its query string is cut off so the HEAD
                // targets the object path alone; for example, host/key?a=1 becomes host/key.
                if (url != null && url.contains("?")) url = url.substring(0, url.indexOf("?"));
                Timber.i("Head check url is %s for media %s", url, this.url);
                if (url != null && url.length() > 0) {
                    Request request = new Request.Builder()
                            .url(url)
                            .head()
                            .build();
                    Observable<Response> uploadObservable = createUploadObservable(okHttpClient, request);
                    // Subscribing sets isCheckingS3FileSize at once, so repeated calls during the
                    // 200 ms delay return early. The request runs on io and reports on the main
                    // thread.
                    uploadObservable.delay(200, TimeUnit.MILLISECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(fileSizeCheckObserver);
                } else {
                    taskState = TaskState.NEEDS_MEDIA_URL;
                    uploadTaskDelegate.onUploadError(getUrl(), new Throwable("Head check url is invalid"));
                }
            }
        }
    }

    /**
     * Builds a PUT request of the local file to the stored upload url. The media url is parsed as
     * a Uri so a file url yields its filesystem path. It returns null when the file is missing or
     * no upload url is stored, and the caller turns that into an IOException.
     */
    private Request createS3PostRequest(UploadMedia uploadMedia) throws IOException {
        String localPath = Uri.parse(uploadMedia.getUrl()).getPath();
        File toUpload = new File(localPath);

        if(toUpload.exists() && uploadMedia.getUploadUrl() != null) {

            //Create the upload progress aware request body
            ProgressRequestBody requestBody = new ProgressRequestBody(toUpload, uploadMedia.getContentType(), toUpload.length(), this::updateCompletedBytes);

            return new Request.Builder()
                    .url(uploadMedia.getUploadUrl())
                    .put(requestBody)
                    .build();
        }

        return null;
    }

    /**
     * Wraps a blocking OkHttp call so it runs at subscription, on whatever scheduler the caller
     * picks. An IOException from execute is delivered to onError. Both the PUT and the HEAD use
     * it.
     */
    private Observable<Response> createUploadObservable(OkHttpClient client, Request request) {
        return Observable.fromCallable(() -> {
            Response s3Response;
            s3Response = client.newCall(request).execute();
            return s3Response;
        });
    }

    /**
     * Starts the PUT for the media from a detached copy of its row. Errors while building the
     * request are counted on the stored row and creation is tried again; the catch block decides
     * when to stop.
     */
    private void createUploadTask(UploadMedia uploadMedia) {
        if(isUploadingFile) {
            Timber.i("Upload task is already uploading file");
            return;
        }
        Timber.i("Creating UploadTask for media with url: %s", url);

        UploadMedia managedMedia;
        try(Realm realm = realmManager.openRealm()) {
            // copyFromRealm detaches the row, so its fields stay readable after this Realm closes
            // at the end of the try.
            managedMedia = realm.copyFromRealm(uploadMedia);
        }
        try {

            if(managedMedia == null) {
                throw new IOException("Upload media was null for url: " + url + " in uploadTransaction: " + uploadTransaction.getReferenceNumber());
            } else if(managedMedia.getUrl() == null) {
                throw new IOException("UploadMedia.getUrl() is null for url: " + url + " in uploadTransaction: " + uploadTransaction.getReferenceNumber());
            }
            Request request = createS3PostRequest(managedMedia);
            if(request == null) {
                throw new IOException("File was not found for upload media " + url);
            }

            Observable<Response> uploadObservable = createUploadObservable(okHttpClient, request);
            taskState = TaskState.TASK_CREATED;
            uploadObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(uploadObserver);

        } catch (IOException e) {
            // Past 10 errors, or with no media row to count on, the failure goes to the delegate.
            // Otherwise the count goes up and task creation is tried again.
            if (managedMedia == null || managedMedia.realmGet$errorCount() > 10) {
                uploadTaskDelegate.onUploadError(getUrl(), e);
            } else {
                try(Realm realm2 = realmManager.openRealm()) {
                    // The recursive call runs while realm2 is still open, so this.uploadMedia,
                    // just replaced by the managed row in incrementMediaErrorCount, can still be
                    // copied with its new count. Starting at 0, the count climbs to 11 before the
                    // failure is reported.
                    realm2.executeTransaction(realmTransaction -> incrementMediaErrorCount(realm2, realmTransaction));

                    taskState = TaskState.NEEDS_MEDIA_URL;
                    createUploadTask(this.uploadMedia);
                }
            }
        }
    }

    /**
     * Must run inside a write transaction on the given Realm. It replaces the uploadMedia field
     * with the managed row and calls setFileSize on it before adding one to errorCount.
     */
    private void incrementMediaErrorCount(Realm realm, Realm realmTransaction) {
        RealmQuery<UploadMedia> query = realm.where(UploadMedia.class);
        query.equalTo("url", url);
        uploadMedia = query.findFirst();

        if(uploadMedia != null) {
            uploadMedia.setFileSize();
            uploadMedia.realmSet$errorCount(uploadMedia.realmGet$errorCount() + 1);
        }
    }

    /**
     * Deletes the upload media for this task's url from realm
     */
    private void deleteMedia(Realm realm, Realm realmTransaction) {
        RealmQuery<UploadMedia> query = realm.where(UploadMedia.class);
        query.equalTo("url", url);
        UploadMedia media = query.findFirst();
        // A missing row is ignored, so deleting twice does nothing more.
        if(media != null) {
            media.deleteFromRealm();
        }
    }

    /**
     * Terminal failure of the url request. The stored error count goes back to 0 so a later
     * attempt starts counting afresh, progress is cleared, and the delegate is told.
     */
    private void failUrlResponse(Throwable error) {
        try(Realm realm2 = realmManager.openRealm()) {
            realm2.executeTransaction(realmTransaction -> resetMediaErrorCount(realm2, realmTransaction));
        }

        completedBytes = 0;
        taskState = TaskState.NEEDS_MEDIA_URL;
        uploadTaskDelegate.onUploadError(getUrl(), error);
    }

    /**
     * Runs inside a transaction. Like incrementMediaErrorCount, it leaves the uploadMedia field
     * pointing at a row whose Realm closes afterwards; uploadFailed reloads the field in that
     * case.
     */
    private void resetMediaErrorCount(Realm realm, Realm realmTransaction) {
        RealmQuery<UploadMedia> mediaQuery = realm.where(UploadMedia.class);
        mediaQuery.equalTo("url", url);
        uploadMedia = mediaQuery.findFirst();

        if(uploadMedia != null) {
            uploadMedia.realmSet$errorCount(0);
        }
    }

    /**
     * Called from init inside a transaction when no row matches the url. The row is built
     * unmanaged with its file size set, and insertOrUpdate copies it into Realm, so uploadMedia
     * itself stays an unmanaged object.
     */
    private void createUploadMedia(MediaInterface mediaInterface, UploadTransaction uploadTransaction, Realm realmTransaction) {
        uploadMedia = new UploadMedia(mediaInterface, uploadTransaction.getId());
        uploadMedia.setFileSize();
        realmTransaction.insertOrUpdate(uploadMedia);
    }

    /**
     * Decides each retry of the url request. It increments the stored error count and, while the
     * count is 10 or less, waits ExponentialBackoff.calculateBackoff(count) seconds before
     * retryWhen resubscribes. Past that, or when no row exists, it emits the error, which ends the
     * retries and reaches fileUrlObserver.onError. Starting from 0, ten delayed retries happen and
     * the eleventh failure is final.
     */
    private ObservableSource retryAfterBackoff(Throwable throwable) throws Exception {
        Timber.e(throwable, "Error getting url");

        ObservableSource<Long> delayedRetry = null;

        try(Realm realm = realmManager.openRealm()) {
            RealmQuery<UploadMedia> mediaQuery = realm.where(UploadMedia.class);
            mediaQuery.equalTo("url", url);
            UploadMedia uploadMedia = mediaQuery.findFirst();
            if(uploadMedia != null) {
                //Increment the error count
                realm.executeTransaction(realmTransaction -> {
                    // The count is written in a transaction on the same open Realm, so the check
                    // below reads the new value.
                    uploadMedia.realmSet$errorCount(uploadMedia.realmGet$errorCount() + 1);

                });

                //If the current error count is at most 10, use exponential backoff calculations to wait
                if(uploadMedia.realmGet$errorCount() <= 10) {
                    long delay = ExponentialBackoff.calculateBackoff(uploadMedia.realmGet$errorCount());
                    delayedRetry = Observable.timer(delay, TimeUnit.SECONDS);
                }
            }
        }

        //If the delayed retry was not created return the original error.
        return delayedRetry != null ? delayedRetry : Observable.error(throwable);
    }

    /**
     * retryWhen hands in the stream of errors. Each error is mapped either to a timer, whose
     * emission triggers resubscription, or to an error that stops retrying.
     */
    private ObservableSource retryWithBackoff(Observable retryObservable) throws Exception {
        return retryObservable.flatMap(throwable -> retryAfterBackoff((Throwable) throwable));
    }

    /**
     * Writes through the uploadMedia field, which successfulUrlResponse has just set to the row it
     * queried, so it must run inside that Realm's transaction.
     */
    private void saveUploadUrl(FileUrlResponse response, Realm realm, Realm realmTransaction) {
        uploadMedia.setUploadUrl(response.getUploadUrl());
        realm.insertOrUpdate(uploadMedia);
    }

    /**
     * Asks the server for this file's upload url, using the file name and the transaction's token
     * and nonce. With no row or no file name nothing is sent and the delegate gets an error. A
     * request already in flight makes this a no-op.
     */
    private void requestFileUrlFromServer() {
        try(Realm realm = realmManager.openRealm()) {
            RealmQuery<UploadMedia> mediaQuery = realm.where(UploadMedia.class);
            mediaQuery.equalTo("url", url);
            UploadMedia uploadMedia = mediaQuery.findFirst();
            if(uploadMedia != null && uploadMedia.getFileName() != null) {
                if(!isGettingFileUrl) {
                    fileUrlObservable = api.getUrlForFileWithNonce(uploadTransaction.getAuthenticationToken(), uploadMedia.getFileName(), nonce);
                    fileUrlObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .retryWhen(observable -> retryWithBackoff(observable))
                            .subscribe(fileUrlObserver);
                }
            } else {
                Throwable throwable = new Throwable("File name was null for upload media");
                Timber.e(throwable);
                taskState = TaskState.NEEDS_MEDIA_URL;
                uploadTaskDelegate.onUploadError(getUrl(), throwable);
            }
        }
    }

    /**
     * Continues the task from its current state. It first reloads the uploadMedia field from Realm
     * so the branches below see the latest stored values.
     */
    private void resume() {
        try(Realm realm = realmManager.openRealm()) {
            RealmQuery<UploadMedia> query = realm.where(UploadMedia.class);
            query.equalTo("url", url);
            uploadMedia = query.findFirst();

            String transactionId = "";
            if(uploadMedia != null) {
                transactionId = uploadMedia.getTransactionId();
            }
            Timber.i("Upload Task Resume: " + taskState.name() + " " + url + " for transaction: " + transactionId);

            isRunning = true;
            // FINISHED re-runs the HEAD check, and VERIFIED reports completion again.
            // MEDIA_URL_REQUESTED does nothing, because its callback is still pending. HAS_MEDIA_URL
            // here means the url came back while the task was cancelled, so it starts as TASK_CREATED.
            if(taskState == TaskState.FINISHED) {
                Timber.i("Upload Task Finished, Going to verify upload for %s in transaction %s", url, transactionId);
                checkFileIsUploadedSuccessfully();
            } else if(taskState == TaskState.VERIFIED) {
                Timber.i("Upload Task Already Finished: " + url + " for transaction: " + transactionId);
                completedBytes = uploadMedia.getFileSize();
                uploadTaskDelegate.onUploadFinished(getUrl());
            } else if(taskState == TaskState.NEEDS_MEDIA_URL) {
                taskState = TaskState.MEDIA_URL_REQUESTED;
                requestFileUrlFromServer();
            } else if(taskState == TaskState.TASK_CREATED || taskState == TaskState.HAS_MEDIA_URL) {
                Timber.i("Upload already started for " + url + ", for transaction: " + transactionId);
                // It starts over only when no upload observable is held. Progress restarts at 0
                // and the state is set to HAS_MEDIA_URL before createUploadTask moves it to
                // TASK_CREATED.
                if(uploadObservable == null) {
                    taskState = TaskState.HAS_MEDIA_URL;
                    completedBytes = 0;
                    createUploadTask(uploadMedia);
                }
            } else {
                Timber.i("Upload Task is still valid for " + url + ", transaction: " + transactionId);
            }
        }
    }

    /**
     * The state is set before cancel so cancel clears progress. resume then sees NEEDS_MEDIA_URL
     * and requests a fresh url, which re-runs the whole pipeline; the delegate also gets
     * onUploadStopped along the way.
     */
    private void retryTask() {

        taskState = TaskState.NEEDS_MEDIA_URL;
        cancel();
        resume();
    }

    /**
     * Stores the url and zeroes the error count in one write. It needs an open transaction and the
     * uploadMedia field set to the managed row.
     */
    private void saveUploadUrlAndResetErrors(FileUrlResponse response, Realm realm, Realm realmTransaction) {

        uploadMedia.setUploadUrl(response.getUploadUrl());
        uploadMedia.setErrorCount(0);
        realm.insertOrUpdate(uploadMedia);
    }

    /**
     * Handles the file url response: either marks the upload as finished or verified, or starts uploading to S3
     */
    private void successfulUrlResponse(FileUrlResponse fileUrlResponse) {

        // Set first; the branches below may move it on to VERIFIED, FINISHED or NEEDS_MEDIA_URL,
        // or leave it for createUploadTask.
        taskState = TaskState.HAS_MEDIA_URL;

        try(Realm realm = realmManager.openRealm()) {
            RealmQuery<UploadMedia> query = realm.where(UploadMedia.class);
            query.equalTo("url", url);
            uploadMedia = query.findFirst();
            if(uploadMedia != null) {
                //Save the upload url for this file
                if(uploadMedia.getUploadUrl() == null && fileUrlResponse.getUploadUrl() != null) {
                    realm.executeTransaction(realmTransaction -> saveUploadUrl(fileUrlResponse, realm, realmTransaction));
                }

                // A nonzero server size at least as large as the local size counts as an object
                // already stored. For example, server 500 with local 500 or local 0 is valid;
                // server 400 with local 500, or server 0, is not.
                boolean isValidS3File = fileUrlResponse.getSize() >= uploadMedia.getFileSize() && fileUrlResponse.getSize() != 0;
                // With a local size of 0, any nonzero server size passes, so the file is marked
                // VERIFIED without a HEAD check.
                if(isValidS3File && fileUrlResponse.getSize() > 0 && uploadMedia.getFileSize() == 0) {
                    //S3 has a valid file and we have failed to capture the local file size,
                    //so the file has more than likely been uploaded
                    Timber.i("Upload Task has server size %d and local size 0, skipping to verified for url %s in transaction %s",
                            fileUrlResponse.getSize(), url, uploadMedia.getTransactionId());
                    taskState = TaskState.VERIFIED;
                    completedBytes = fileUrlResponse.getSize();
                    uploadTaskDelegate.onUploadFinished(getUrl());
                }else if(isValidS3File && fileUrlResponse.getUploadUrl() == null) {
                    if(fileUrlResponse.getSize() == uploadMedia.getFileSize()) {
                        Timber.i("Upload task received null upload url with matching S3 and local size" +
                                        " of %d, skipping to verified for %s in transaction %s",
                                fileUrlResponse.getSize(), url, uploadMedia.getTransactionId());
                        taskState = TaskState.VERIFIED;
                        completedBytes = fileUrlResponse.getSize();
                        uploadTaskDelegate.onUploadFinished(getUrl());
                    } else {
                        Throwable throwable = new Throwable(String.format("File size did not match for %s: S3 size %d, local size %d", url, fileUrlResponse.getSize(), uploadMedia.getFileSize()));
                        completedBytes = 0;
                        taskState = TaskState.NEEDS_MEDIA_URL;
                        uploadTaskDelegate.onUploadError(getUrl(), throwable);
                    }
                } else if(isValidS3File) {
                    Timber.i("Upload task already finished for media: " + url + " in transaction " + uploadMedia.getTransactionId());
                    taskState = TaskState.FINISHED;
                    completedBytes = uploadMedia.getFileSize();
                    checkFileIsUploadedSuccessfully();
                } else {
                    //Start uploading to S3
                    Timber.i("Retrieved file upload url to upload to s3: %s", fileUrlResponse.getUploadUrl());
                    // Saved here unconditionally so the row holds the url this PUT will use.
                    realm.executeTransaction(realmTransaction -> saveUploadUrl(fileUrlResponse, realm, realmTransaction));
                    //Ensure this file is not going to be zero length
                    if(!ignoreZeroLengthFiles && uploadMedia.getFileSize() == 0 && fileUrlResponse.getSize() == 0) {
                        String errorMessage = String.format("File size for url %s is zero bytes", url);
                        uploadTaskDelegate.onUploadError(getUrl(),
                                new IOException(errorMessage));
                    } else if(isRunning){
                        createUploadTask(uploadMedia);
                    }
                }
            } else {
                Timber.e(new Throwable("An error occurred"), "Upload media was null");
                taskState = TaskState.NEEDS_MEDIA_URL;
            }
        }
    }

    /**
     * Re-reads the row into the uploadMedia field; uploadFailed calls it when the held object
     * cannot be written in its Realm.
     */
    private void loadUploadMedia(Realm realm, Realm realmTransaction) {
        RealmQuery<UploadMedia> mediaRealmQuery = realm.where(UploadMedia.class);
        mediaRealmQuery.equalTo("url", url);
        uploadMedia = mediaRealmQuery.findFirst();
    }

    /**
     * After a successful PUT, the task becomes FINISHED and progress is set to the stored size.
     * The HEAD check then decides whether it reaches VERIFIED.
     */
    private void uploadComplete(Response response) {
        Timber.i("Upload complete for UploadMedia: " + url + "in transaction: " + uploadTransaction.getId());
        taskState = TaskState.FINISHED;

        try(Realm realm = realmManager.openRealm()) {
            RealmQuery<UploadMedia> mediaRealmQuery = realm.where(UploadMedia.class);
            mediaRealmQuery.equalTo("url", url);
            UploadMedia uploadMedia = mediaRealmQuery.findFirst();
            if(uploadMedia != null && uploadMedia.isValid()) {
                completedBytes = uploadMedia.getFileSize();
            }
        }

        checkFileIsUploadedSuccessfully();
    }

    /**
     * Shared failure path for the PUT and the HEAD check. While the stored count is below 10, it
     * adds one and restarts from a new url via retryTask. At 10 or more, it resets the count to 0,
     * clears progress and reports to the delegate. Starting at 0, ten retries run and the eleventh
     * failure is reported.
     */
    private void uploadFailed(Throwable throwable) {
        Timber.e(throwable, "Upload Error");

        try(Realm realm = realmManager.openRealm()) {
            // An unmanaged object, such as the copy init keeps, or one from a closed Realm, cannot
            // be updated here, so the field is reloaded as a row managed by this Realm first.
            if(uploadMedia == null || !uploadMedia.isValid() || !uploadMedia.isManaged()) {
                realm.executeTransaction(realmTransaction -> loadUploadMedia(realm, realmTransaction));
            }

            if(uploadMedia != null && uploadMedia.realmGet$errorCount() < 10) {
                realm.executeTransaction(realmTransaction -> incrementErrorCount(realmTransaction));
                retryTask();
            } else {
                Timber.e(throwable, "uploadFailed: for media with url: %s", url);

                realm.executeTransaction(realmTransaction -> resetErrorCount(realmTransaction));

                completedBytes = 0;
                taskState = TaskState.NEEDS_MEDIA_URL;
                uploadTaskDelegate.onUploadError(getUrl(), throwable);
            }
        }
    }

    /**
     * Acts on the uploadMedia field, not the Realm passed in, so the field must be managed by the
     * Realm whose transaction is open.
     */
    private void incrementErrorCount(Realm realm) {
        int errorCount = uploadMedia.realmGet$errorCount();
        uploadMedia.realmSet$errorCount(++errorCount);
    }

    /**
     * Tolerates a missing row, unlike incrementErrorCount.
     */
    private void resetErrorCount(Realm realm) {
        if(uploadMedia != null) {
            uploadMedia.realmSet$errorCount(0);
        }
    }

    /**
     * Marks the task stopped and drops the observable references. Callbacks already in flight can
     * still arrive and act on taskState afterwards.
     */
    void cancel() {
        Timber.w("Cancel was called for file with path: %s", url);

        fileUrlObservable = null;
        uploadObservable = null;

        isRunning = false;
        uploadTaskDelegate.onUploadStopped(getUrl());
        //Don't reset completed bytes on verified uploads
        if(taskState != TaskState.VERIFIED) {
            completedBytes = 0;
        }
    }

    /**
     * Cancels first so the delegate sees the task stopped, then removes the stored row and the
     * held media.
     */
    void delete() {

        if(uploadMedia != null) {
            Timber.i("Delete UploadTask for UploadMedia: " + url + " in transaction: " + uploadTransaction.getId());
        } else {
            Timber.e(new Throwable("Upload media for upload task " + getUrl() + " was null, deleting upload task"));
        }
        cancel();

        try(Realm realm = realmManager.openRealm()) {
            realm.executeTransaction(realmTransaction -> deleteMedia(realm, realmTransaction));
        }

        uploadMedia = null;
    }

    /**
     * Goes to 0 on cancel or failure, and to the file size once the upload is finished or
     * verified.
     */
    long getCompletedBytes() {
        return completedBytes;
    }

    /**
     * Fixed at init; later changes to the stored size are not reflected here.
     */
    long getTotalBytes() {
        return totalBytes;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Takes effect only if set before the url response arrives, since the zero-length check
     * happens there.
     */
    public void ignoreZeroLengthFiles(boolean ignore) {
        ignoreZeroLengthFiles = ignore;
    }

    /**
     * Looks up the UploadMedia for this file's url, creating it for the given transaction if none exists
     */
    void init(RealmManager realmManager, Record360Api api, UploadTaskDelegate delegate, MediaInterface mediaInterface, UploadTransaction uploadTransaction) {
        this.api = api;
        nonce = uploadTransaction.getNonce();
        this.realmManager = realmManager;
        uploadTaskDelegate = delegate;
        this.uploadTransaction = uploadTransaction;
        url = mediaInterface.getUrl();
        // One client per task, with hour-long read and write timeouts so long transfers do not
        // time out. It serves both the PUT and the HEAD.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(3600, TimeUnit.SECONDS)
                .writeTimeout(3600, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        //Find the media for this url
        try(Realm realm = realmManager.openRealm()) {
            RealmQuery<UploadMedia> query = realm.where(UploadMedia.class);
            query.equalTo("url", mediaInterface.getUrl());
            // The media url is the key that every later lookup in this class uses.
            uploadMedia = query.findFirst();

            //Create a new upload media and associate it to this transaction if necessary
            if(uploadMedia == null) {
                realm.executeTransaction(realmTransaction -> createUploadMedia(mediaInterface, uploadTransaction, realmTransaction));
            }

            //Keep an unmanaged copy of a media found in realm
            if(uploadMedia instanceof RealmObjectProxy) uploadMedia = realm.copyFromRealm(uploadMedia);

            // Either branch leaves uploadMedia unmanaged here, so its size is still readable after
            // the Realm closes.
            totalBytes = uploadMedia.getFileSize();
        }

        // Every task starts by asking for a url, even when the stored row already has one. The
        // server response then decides whether to upload, verify or finish.
        taskState = TaskState.NEEDS_MEDIA_URL;
        isRunning = false;

        Timber.i("Created upload media ( " + mediaInterface.getUrl() + ") for transaction: " + uploadTransaction.getId());
    }

    /**
     * Only the HEAD-verified state counts as complete; FINISHED does not.
     */
    public boolean isComplete() {
        return taskState == TaskState.VERIFIED;
    }

    /**
     * FINISHED is not counted as started, even though a HEAD check may be running in that state.
     * A cancelled task is not started either, so processMedia queues it again for resume.
     */
    public boolean isStarted() {
        return isRunning && (taskState == TaskState.MEDIA_URL_REQUESTED || taskState == TaskState.HAS_MEDIA_URL || taskState == TaskState.TASK_CREATED);
    }

    /**
     * Entry point when the task is scheduled. It resumes only a task that is not already running,
     * so repeated scheduling is ignored until cancel.
     */
    @Override
    public void run() {
        if(!isRunning) resume();
    }
}
