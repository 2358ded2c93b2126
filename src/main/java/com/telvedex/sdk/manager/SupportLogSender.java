/*
 * Sends a support log for the signed-in user through three asynchronous stages, each retried with
 * backoff: ask the API for an upload URL, PUT the log file to that URL, then register the file
 * name and user note with the API. sendSupportLog is the entry point and chooses this path only
 * when a user exists. Otherwise it builds the log locally and offers it through an e-mail chooser.
 * Progress and failure reach the caller's observer through the shared sendResult subject. Any
 * failure ends in onSendFailed, which falls back to the e-mail route. The sending flag, retryCount
 * and logFile are shared by all stages and reset as each stage starts.
 */
package com.telvedex.sdk.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.network.FileUrlResponse;
import com.telvedex.sdk.network.LogPostRequest;
import com.telvedex.sdk.network.Record360Api;
import com.telvedex.sdk.utils.ExponentialBackoff;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class SupportLogSender {

    private RealmManager realmManager;

    private Record360Api api;

    private StorageManager storageManager;

    private Context context;

    /**
     * Blocks a second send while one is in progress; every terminal path of the pipeline sets it
     * back to false.
     */
    private boolean sending;

    /**
     * One counter shared by all three stages; each stage's onSubscribe resets it, so every stage
     * gets its own budget of ten retries.
     */
    private int retryCount;

    private String userNote;

    /**
     * Kept after creation so later stages can upload or delete it and the e-mail fallback can
     * attach it.
     */
    private File logFile;

    /**
     * Single-use subject: it is set to null once a send finishes or fails, and startSending
     * creates a new one.
     */
    private PublishSubject<Boolean> sendResult;

    public SupportLogSender(RealmManager realmManager, Record360Api api, StorageManager storageManager, Context context) {
        this.realmManager = realmManager;
        this.api = api;
        this.storageManager = storageManager;
        this.context = context;
        retryCount = 0;
        sending = false;
        sendResult = PublishSubject.create();
    }

    /**
     * Calls made while a send is running are ignored. The observer subscribes before
     * prepareLogFile runs because PublishSubject does not replay, and prepareLogFile can fail
     * synchronously.
     */
    private void startSending(String note, Observer<Boolean> observer) {
        if (!sending) {
            sending = true;
            retryCount = 0;
            userNote = note;

            if (sendResult == null) {
                sendResult = PublishSubject.create();
            }

            sendResult.subscribe(observer);
            prepareLogFile();
        }
    }

    // Falls back to offering the log by e-mail.
    private void onSendFailed(Throwable throwable) {
        // Clears the finished subject so the next startSending builds a fresh one.
        sendResult.onComplete();
        sendResult = null;
        Toast.makeText(context, StringResources.error_send_log, Toast.LENGTH_SHORT).show();
        Intent intent = buildSupportIntent();
        // The context is the application's, so the activity needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the log from the user's server id, username, device id and Realm size info, then
     * starts the URL request. The Realm is closed once the request has been started, not when it
     * completes.
     */
    private void prepareLogFile() {
        Realm realm = realmManager.openRealm();
        User user = realmManager.getCurrentUser(realm);
        try {
            logFile = storageManager.createSupportLog(user.getServerId(), user.getUsername(), realmManager.getDeviceId2(), realmManager.getRealmFileSizeInfo());
            requestLogFileUrl(user.getHttpAuthToken(), logFile.getName());
        } catch (IOException | PackageManager.NameNotFoundException e) {
            // Alert the user that we could not send the log.
            sending = false;
            // Reaches the observer from sendSupportLog, which routes the error to onSendFailed.
            sendResult.onError(e);
        }
        realm.close();
    }

    private void requestLogFileUrl(String token, String fileName) {
        // The network call runs on the IO scheduler and results arrive on the main thread.
        // retryWhen resubscribes to the API call after each error until the retry budget is spent.
        api.getUrlForLogFile(token, fileName).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).retryWhen(this::applyGetUrlRetry).subscribe(new Observer<FileUrlResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Restarts the shared retry budget for this stage.
                retryCount = 0;
            }

            @Override
            public void onNext(FileUrlResponse fileUrlResponse) {
                // The returned URL is the PUT target for the file created in prepareLogFile.
                uploadLogToS3(logFile.getAbsolutePath(), fileUrlResponse.getUploadUrl());
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "Error getting S3 url for log file");
                // Reached only after retries are exhausted, or when the error is passed on
                // directly.
                sending = false;
                sendResult.onError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses a new OkHttpClient per upload. Each resubscription from retryWhen runs the callable
     * again, which creates and executes a new Call for the same request.
     */
    private void uploadLogToS3(String filePath, String awsUrl) {
        final String filePathItem = filePath;
        final OkHttpClient s3client = new OkHttpClient();
        final Request putRequest = buildPutRequest(filePathItem, awsUrl);
        Observable.fromCallable(() -> s3client.newCall(putRequest).execute()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(this::applyS3UploadRetry)
                .subscribe(new Observer<okhttp3.Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        retryCount = 0;
                    }

                    @Override
                    public void onNext(okhttp3.Response response) {
                        Timber.i("Received response from S3 Upload, %s", response.toString());
                        // Only the status code and message are read after this, so the body can be
                        // released first.
                        response.close();
                        if (!response.isSuccessful()) {
                            // A non-2xx reply arrives as a value, not an error, so retryWhen never
                            // sees it; it fails the send at once with the HTTP message.
                            onError(new Throwable(response.message()));
                        } else {
                            File sendFile = new File(filePathItem);
                            uploadLogRecord(sendFile.getName());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Guarantees sendResult gets a non-null Throwable with a readable message.
                        if (e == null) {
                            e = new Throwable("Error uploading support log to s3");
                        }
                        sending = false;
                        sendResult.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * Registers the uploaded file name and userNote with the API under the user's token and device
     * id. Like the S3 step, an unsuccessful HTTP reply is not retried.
     */
    private void uploadLogRecord(String fileName) {
        Realm realm = realmManager.openRealm();
        User user = realmManager.getCurrentUser(realm);
        api.uploadSupportLog(user.getHttpAuthToken(), realmManager.getDeviceId2(), new LogPostRequest(fileName, userNote))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(this::applyUploadLogRetry)
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        retryCount = 0;
                    }

                    @Override
                    public void onNext(Response<ResponseBody> bodyResponse) {
                        Timber.i("Received response from Record360API, %s", bodyResponse);
                        if (!bodyResponse.isSuccessful()) {
                            String message;
                            try {
                                // Prefers the server's error body. If reading it throws, the HTTP
                                // status message is used instead.
                                message = bodyResponse.errorBody().string();
                            } catch (IOException e) {
                                message = bodyResponse.message();
                            }
                            onError(new Throwable(message));
                        } else {
                            // The local file is deleted only after the server has recorded it, so
                            // every failure path leaves it on disk for the e-mail fallback to
                            // attach.
                            storageManager.deleteFile(logFile.getAbsolutePath());

                            // This is the only place true is emitted; it is then followed by
                            // completion.
                            sendResult.onNext(true);
                            sendResult.onComplete();
                            sendResult = null;
                            sending = false;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Error making record in our api");
                        sending = false;
                        sendResult.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        realm.close();
    }

    private Request buildPutRequest(String filePath, String awsUrl) {
        File inputFile = new File(filePath);
        // The file is sent as the request body with a text/plain media type.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), inputFile);
        return new Request.Builder()
                .url(awsUrl)
                .put(body)
                .build();
    }


    /**
     * The subject names the user by username and server id. The log is attached only if
     * prepareLogFile created it before the failure.
     */
    private Intent buildSupportIntent() {
        Realm realm = realmManager.openRealm();
        User user = realmManager.getCurrentUser(realm);

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@helpdesk.example", null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support Log for " + user.getUsername() + "(" + user.getServerId() + ") on Android");
        if (logFile != null) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(logFile));
        }
        realm.close();
        return emailIntent;
    }


    private Intent buildNoUserIntent() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@helpdesk.example", null));
        // With no user, the note goes into the body text because there is no server record to
        // carry it.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support Log on Android (No User Signed In)");
        emailIntent.putExtra(Intent.EXTRA_TEXT, userNote);
        if (logFile != null) {
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(logFile));
        }
        return emailIntent;
    }

    /**
     * Example: on the third error retryCount becomes 3, which is within the limit, so a timer of
     * calculateBackoff(3) seconds fires and the call is retried. The eleventh error returns
     * Observable.error and ends the stage.
     */
    private ObservableSource retryGetUrl(Throwable e) throws Exception {
        retryCount++;

        if (retryCount <= 10) {
            return Observable.timer(ExponentialBackoff.calculateBackoff(retryCount), TimeUnit.SECONDS);
        } else {
            return Observable.error(e);
        }
    }

    private ObservableSource retryS3Upload(Throwable e) throws Exception {
        retryCount++;

        if (retryCount <= 10) {
            return Observable.timer(ExponentialBackoff.calculateBackoff(retryCount), TimeUnit.SECONDS);
        } else {
            return Observable.error(e);
        }
    }

    private ObservableSource retryUploadLog(Throwable e) throws Exception {
        retryCount++;

        if (retryCount <= 10) {
            return Observable.timer(ExponentialBackoff.calculateBackoff(retryCount), TimeUnit.SECONDS);
        } else {
            return Observable.error(e);
        }
    }

    /**
     * Each upstream error is mapped to either a timer, whose emission triggers a resubscription,
     * or an error, which terminates the retry.
     */
    private ObservableSource applyUploadLogRetry(Observable<? extends Throwable> attempts) throws Exception {
        return attempts.flatMap(this::retryUploadLog);
    }

    private ObservableSource applyGetUrlRetry(Observable<? extends Throwable> attempts) throws Exception {
        return attempts.flatMap(this::retryGetUrl);
    }

    private ObservableSource applyS3UploadRetry(Observable<? extends Throwable> attempts) throws Exception {
        return attempts.flatMap(this::retryS3Upload);
    }

    /**
     * Uses the upload pipeline when a user is signed in. Otherwise it opens an e-mail chooser from
     * parentActivity, or an alert dialog when no app can handle the mail intent.
     */
    public void sendSupportLog(final String note, final AppCompatActivity parentActivity) {
        Observer<Boolean> sendObserver;
        Realm realm = realmManager.openRealm();
        try {
            if (realmManager.hasUser(realm)) {
                sendObserver = new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs synchronously inside startSending, when the observer subscribes to
                        // sendResult.
                        Toast.makeText(context, context.getString(StringResources.sending_support_log), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only true is ever emitted, so this shows the success message.
                        if (aBoolean) {
                            Toast.makeText(context, StringResources.sent_support_log, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, from any stage, ends in the e-mail fallback.
                        onSendFailed(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                };

                startSending(note, sendObserver);
            } else {

                // No user signed in: offer the log by e-mail instead
                try {
                    // Stored so buildNoUserIntent can put the note in the mail body.
                    userNote = note;
                    // Null ids are passed because there is no signed-in user to take them from.
                    logFile = storageManager.createSupportLog(null, null, realmManager.getDeviceId2(), realmManager.getRealmFileSizeInfo());
                    Intent emailIntent = buildNoUserIntent();
                    // verify the intent will resolve to at least one activity
                    if (emailIntent.resolveActivity(parentActivity.getPackageManager()) != null) {
                        parentActivity.startActivity(Intent.createChooser(emailIntent, parentActivity.getString(StringResources.choose_email_app)));
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
                        builder.setMessage(context.getString(StringResources.no_configured_email_account));
                        builder.setPositiveButton(StringResources.ok, null);
                        builder.show();
                    }
                } catch (IOException | PackageManager.NameNotFoundException e) {
                    // On this path a failure to build the log is only logged; the user sees
                    // nothing.
                    Timber.e(e);
                }
            }
        } finally {
            // Closes the Realm on both branches, including when an exception propagates.
            if (realm != null) {
                realm.close();
            }
        }
    }

}
