/*
 * Runs a VIN recall lookup against a remote service and reports the outcome through a listener.
 * checkRecalls normalizes the VIN and rejects anything that is not 17 characters. It then builds a
 * request through fetchRecallCheck using the server id of the first stored User. The request runs
 * on the io scheduler and its result comes back on the main thread. A response with a non-empty
 * error description, or any thrown error, becomes onRecallError with a localized title and
 * message; otherwise the response goes to TransactionManager.applyRecallCheck and then to
 * onRecallReturnedSuccessfully.
 */
package com.telvedex.sdk.manager;

import android.app.Activity;

import com.google.gson.Gson;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.network.ApiGenerator;
import com.telvedex.sdk.network.RecallCheckResponse;
import com.telvedex.sdk.network.RecallMastersApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class RecallCheckManager {

    private Activity activity;
    private Gson gson;
    private RecallCheckListener listener;
    private RecallMastersApi recallMastersApi;
    private TransactionManager transactionManager;
    /**
     * Mirrors the timeout the current recallMastersApi was built with, so checkRecalls can skip
     * rebuilding the client when it is already 120.
     */
    private int timeoutSeconds;

    RecallCheckManager(Activity activity, Gson gson, RecallCheckListener listener, TransactionManager transactionManager) {
        this.activity = activity;
        this.gson = gson;
        this.listener = listener;
        this.timeoutSeconds = 30;
        // Built with 30 seconds to match timeoutSeconds; after this, setTimeoutSeconds is the only
        // code that replaces the client.
        recallMastersApi = ApiGenerator.createRecallMastersService(RecallMastersApi.class, gson, 30);
        this.transactionManager = transactionManager;
    }

    /**
     * Reads the server id of the first User while the default Realm is open; try-with-resources
     * closes the Realm when the Observable is returned, so the request carries only the id string
     * that was already read.
     */
    private Observable<RecallCheckResponse> fetchRecallCheck(String vin) {
        try (Realm realm = Realm.getDefaultInstance()) {
            User user = realm.where(User.class).findFirst();
            return recallMastersApi.recallCheck(vin, user.getServerId());
        }
    }

    /**
     * A prefix test only: returns true when the VIN starts with any of the listed strings, and
     * returns false for null instead of throwing. checkRecalls uses it to pick the longer timeout
     * and to choose the timeout message.
     */
    public static boolean isMercedesVin(String vin) {
        return vin != null && (vin.startsWith("WD")
                || vin.startsWith("WMX")
                || vin.startsWith("55")
                || vin.startsWith("4J")
                || vin.startsWith("9BM")
                || vin.startsWith("MBR"));
    }

    private String stripVinPrefix(String vin) {
        if (vin.length() == 18 && (vin.startsWith("i") || vin.startsWith("I"))) {
            return vin.substring(1);
        }
        return vin;
    }

    public void checkRecalls(final String vin) {
        timber.log.Timber.i("Requesting recall check for vin: %s", vin);
        // The listener gets the raw input here, before stripping, while every later callback gets
        // strippedVin.
        listener.onRecallRequested(vin);
        final String strippedVin = stripVinPrefix(vin);
        // Length is the only local validation: for example, a 16-character VIN fails at once with
        // error_ensure_valid_vin and no network call is made.
        if (strippedVin.length() != 17) {
            listener.onRecallError(activity.getString(StringResources.error_recall_title), activity.getString(StringResources.error_ensure_valid_vin), strippedVin);
        } else {
            // For VINs matching isMercedesVin, rebuilds the client with a 120-second timeout; the
            // guard avoids rebuilding on repeat calls. The timeout then stays at 120 for later
            // VINs of any kind until setTimeoutSeconds is called again.
            if (isMercedesVin(strippedVin) && this.timeoutSeconds != 120) {
                setTimeoutSeconds(120);
            }

            Observable<RecallCheckResponse> response = fetchRecallCheck(strippedVin);

            response.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<RecallCheckResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(RecallCheckResponse recallCheckResponse) {
                            // A response can arrive normally yet carry an error description; any
                            // non-empty text counts as failure and skips applyRecallCheck.
                            if (recallCheckResponse.getErrorDescription() != null && recallCheckResponse.getErrorDescription().length() > 0) {
                                listener.onRecallError(activity.getString(StringResources.error_recall_title), activity.getString(StringResources.recall_failed_message), strippedVin);
                            } else {
                                // The transaction is updated before the listener is notified, so
                                // the listener sees the recall data already applied.
                                transactionManager.applyRecallCheck(recallCheckResponse);
                                listener.onRecallReturnedSuccessfully(recallCheckResponse);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            timber.log.Timber.e(throwable, "Recall Error");
                            // Default message for failures that are neither HttpException nor
                            // SocketTimeoutException, and for HTTP codes not listed below.
                            String description = activity.getString(StringResources.error_recall_check_connection);
                            if (throwable instanceof HttpException) {
                                HttpException re = (HttpException) throwable;
                                int statusCode = re.code();
                                // Maps the status code to a message: 400 gives the invalid-VIN
                                // text, 401, 403 and 500 give could-not-check, 404 gives
                                // VIN-not-found, 408 gives the timeout text, and anything else
                                // gives the connection text.
                                switch (statusCode) {
                                    case HttpURLConnection.HTTP_BAD_REQUEST:
                                        description = activity.getString(StringResources.error_ensure_valid_vin);
                                        break;
                                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                                    case HttpURLConnection.HTTP_FORBIDDEN:
                                        description = activity.getString(StringResources.error_could_not_check_recalls);
                                        break;
                                    case HttpURLConnection.HTTP_NOT_FOUND:
                                        description = activity.getString(StringResources.error_vin_not_found);
                                        break;
                                    case HttpURLConnection.HTTP_INTERNAL_ERROR:
                                        description = activity.getString(StringResources.error_could_not_check_recalls);
                                        break;
                                    case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                                        description = activity.getString(StringResources.recall_timeout_message);
                                        break;
                                    default:
                                        description = activity.getString(StringResources.error_recall_check_connection);
                                }
                            } else if (throwable instanceof SocketTimeoutException) {
                                // A client-side socket timeout gets its own message for VINs
                                // matching isMercedesVin, which are sent with the 120-second
                                // client, and the generic timeout message for every other VIN.
                                boolean isMercedestWanceByVin = isMercedesVin(strippedVin);
                                description = isMercedestWanceByVin ? activity.getString(StringResources.recall_timeout_mercedes) : activity.getString(StringResources.recall_timeout_message);
                            }
                        listener.onRecallError(activity.getString(StringResources.error_recall_title), description, strippedVin);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Stores the value and builds a new client with that timeout; later fetchRecallCheck calls use
     * the new client.
     */
    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        this.recallMastersApi = ApiGenerator.createRecallMastersService(RecallMastersApi.class, gson, timeoutSeconds);
    }

    /**
     * Receives callbacks from checkRecalls. Network results arrive on the main thread, while
     * onRecallRequested and the length-check error run on the thread that called checkRecalls.
     */
    public interface RecallCheckListener {
        void onRecallRequested(String vinRequestedFor);

        void onRecallError(String title, String description, String vinRequestedFor);

        void onRecallReturnedSuccessfully(RecallCheckResponse recallCheckResponse);
    }
}
