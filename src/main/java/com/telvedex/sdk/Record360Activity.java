/*
 * Connects a host app's activity to the SDK. onCreate injects the managers through the SDK
 * component and, when the subclass implements Record360Interface, registers it with the
 * transaction manager and with the in-process broadcasts, which the receiver turns into interface
 * calls. The start methods choose between Home and sign-in by whether a user is stored.
 * authenticatedStart fetches a user off the main thread, then on the UI thread stores it,
 * announces the result by broadcast to every registered Record360Activity and opens the next
 * screen. The start methods read injected fields, so onCreate must have run first.
 */
package com.telvedex.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.dagger.GsonModule;
import com.telvedex.sdk.dagger.GsonModule_Factory;
import com.telvedex.sdk.dagger.NetworkModule;
import com.telvedex.sdk.dagger.Record360GraphQLApiFactory;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.SettingsManager;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.network.Record360Api;
import com.telvedex.sdk.repository.UserRepository;
import com.telvedex.sdk.ui.HomeActivity;
import com.telvedex.sdk.ui.SignInActivity;

import io.realm.Realm;

import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import timber.log.Timber;

/**
 * Base activity of a host app: it is injected from the SDK's component, starts the SDK's screens,
 * and passes the SDK's local broadcasts to the subclass when it implements Record360Interface.
 */
public class Record360Activity extends AppCompatActivity {

    // Set by ActivityMembersInjector.
    RealmManager realmManager;
    SettingsManager settingsManager;
    /**
     * These stay null until onCreate has run the injection; start, startWithTaskId and
     * authenticatedStart dereference realmManager and transactionManager, so they need an activity
     * that has been created.
     */
    TransactionManager transactionManager;
    Record360Api record360Api;

    /** Callbacks to the host app; the ref-number and contract calls may change the field data. */
    public interface Record360Interface {
        /**
         * Reached from the receiver after authenticatedStart succeeds; the token passed is the
         * stored user's HTTP auth token, not the raw token given to authenticatedStart.
         */
        void onUserAuthenticated(String username, String userId, String token);

        /**
         * credentialsAreValid is false only when the server answered 401; a missing extra also
         * reads as false, and error is the localized message chosen in authenticatedStart.
         */
        void onFailedToAuthenticate(boolean credentialsAreValid, String error);

        Map<String, String> onReferenceNumberEnteredWithFieldData(String referenceNumber, Map<String, String> fieldData);

        Map<String, String> onContractFieldData(Map<String, String> contractFieldData);

        void onTransactionUploadProgress(String referenceNumber, long complete, long total);

        void onTransactionUploaded(String referenceNumber);

        void onTransactionUploadFailed(String referenceNumber, String error);

        /**
         * The receiver calls this for the ON_TRANSACTION_DELETED action.
         */
        void onTransactionCancelled(String referenceNumber);

        void onTransactionComplete(String referenceNumber);
    }

    /**
     * Registered only when this activity implements Record360Interface, so the cast inside
     * onReceive holds whenever a broadcast arrives.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Record360Interface listener = (Record360Interface) Record360Activity.this;
            // Read for every action; for the two authentication actions the extra is absent and
            // the value is "".
            String referenceNumber = text(intent, "com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER");
            // The filter only lets through the six actions registered in onCreate, so the action
            // is never null here; with no default branch, any other action would be ignored.
            switch (intent.getAction()) {
                case "com.telvedex.sdk.USER_AUTHENTICATE":
                    listener.onUserAuthenticated(text(intent, "com.telvedex.sdk.USER_AUTHENTICATE_USERNAME"),
                            text(intent, "com.telvedex.sdk.USER_AUTHENTICATE_USER_ID"),
                            text(intent, "com.telvedex.sdk.USER_AUTHENTICATE_TOKEN"));
                    break;
                case "com.telvedex.sdk.FAILED_TO_AUTHENTICATE":
                    listener.onFailedToAuthenticate(intent.getBooleanExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_CREDENTIALS_VALID", false),
                            text(intent, "com.telvedex.sdk.FAILED_TO_AUTHENTICATE_ERROR"));
                    break;
                case "com.telvedex.sdk.ON_TRANSACTION_UPLOADED":
                    listener.onTransactionUploaded(referenceNumber);
                    break;
                case "com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED":
                    listener.onTransactionUploadFailed(referenceNumber, text(intent, "com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED_ERROR"));
                    break;
                case "com.telvedex.sdk.ON_TRANSACTION_COMPLETE":
                    listener.onTransactionComplete(referenceNumber);
                    break;
                case "com.telvedex.sdk.ON_TRANSACTION_DELETED":
                    listener.onTransactionCancelled(referenceNumber);
                    break;
            }
        }
    };

    // The interface's strings are not null (Kotlin hosts declare them so); a missing extra is "".
    private static String text(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything below, since transactionManager is null until this call fills
        // it.
        AppComponentHolder.getComponent().injectRecord360Activity(this);
        if (this instanceof Record360Interface) {
            // Makes this subclass the transaction manager's listener; a later start call with a
            // non-null listener replaces it.
            transactionManager.setRecord360Listener((Record360Interface) this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.telvedex.sdk.USER_AUTHENTICATE");
            filter.addAction("com.telvedex.sdk.FAILED_TO_AUTHENTICATE");
            filter.addAction("com.telvedex.sdk.ON_TRANSACTION_UPLOADED");
            filter.addAction("com.telvedex.sdk.ON_TRANSACTION_UPLOAD_FAILED");
            filter.addAction("com.telvedex.sdk.ON_TRANSACTION_COMPLETE");
            filter.addAction("com.telvedex.sdk.ON_TRANSACTION_DELETED");
            // Broadcasts sent through LocalBroadcastManager stay inside this process; this
            // registration is undone in onDestroy under the same instanceof test.
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        if (this instanceof Record360Interface) {
            // Same test as in onCreate, so only a receiver that was registered is unregistered,
            // and this happens before super.onDestroy tears the activity down.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /** Opens Home when a user is stored, otherwise the sign-in screen. */
    public void start(Activity activity, Record360Interface listener) {
        activity.startActivity(startIntent(activity, listener));
    }

    /** As start, and the task with this id is opened once signed in. */
    public void startWithTaskId(Activity activity, String taskId, Record360Interface listener) {
        // The task id extra is added to whichever screen startIntent picked, Home or sign-in.
        activity.startActivity(startIntent(activity, listener).putExtra("com.telvedex.sdk.ui.TASK_ID_INTENT", taskId));
    }

    private Intent startIntent(Activity activity, Record360Interface listener) {
        // A null listener keeps whatever listener the transaction manager already has.
        if (listener != null) {
            transactionManager.setRecord360Listener(listener);
        }
        boolean hasUser;
        // The Realm is opened just for this check and closed by the try block before the intent is
        // built.
        try (Realm realm = realmManager.openRealm()) {
            hasUser = realmManager.hasUser(realm);
        }
        return new Intent(activity, hasUser ? HomeActivity.class : SignInActivity.class);
    }

    /**
     * Signs in the user with this id and token (from a deep link) in place of any stored user, then
     * opens Home with the reference number. On failure the host is told and sign-in is shown.
     */
    public void authenticatedStart(Activity activity, String userId, String token, String referenceNumber, Record360Interface listener) {
        if (listener != null) {
            transactionManager.setRecord360Listener(listener);
        }
        // The repository is built here from fresh module instances on each call, not taken from
        // the injected component.
        UserRepository userRepository = new UserRepository(GsonModule_Factory.provideGson(new GsonModule()),
                Record360GraphQLApiFactory.proxyProvideRecord360GraphQLApi(new NetworkModule(), activity.getApplicationContext(), realmManager));
        // runBlocking blocks its thread until getUser finishes, so it runs on a new thread to keep
        // the UI thread free.
        new Thread(() -> {
            User user = null;
            Throwable failure = null;
            try {
                // The server receives the token with a "Token " prefix; for a token "abc" the
                // header value is "Token abc".
                user = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> userRepository.getUser(userId, "Token " + token, continuation));
            } catch (Throwable t) {
                // Any Throwable, including an Error, ends up here and leaves user null.
                failure = t;
            }
            // Copied into effectively final locals so the UI-thread lambda can capture them.
            final User authenticatedUser = user;
            final Throwable error = failure;
            // Storing the user, sending broadcasts and starting activities all happen on the UI
            // thread.
            activity.runOnUiThread(() -> {
                LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(activity.getApplicationContext());
                if (authenticatedUser != null) {
                    // If the server's user has no token, the link's token is kept so the stored
                    // user can still authenticate.
                    if (authenticatedUser.getToken() == null) {
                        authenticatedUser.setToken(token);
                    }
                    // Replaces any stored user, so start afterwards opens Home.
                    realmManager.switchUser(authenticatedUser);
                    Timber.i("User %s authenticated from link", authenticatedUser.getUsername());
                    // Delivered to every registered Record360Activity's receiver, which calls
                    // onUserAuthenticated.
                    broadcasts.sendBroadcast(new Intent("com.telvedex.sdk.USER_AUTHENTICATE")
                            .putExtra("com.telvedex.sdk.USER_AUTHENTICATE_USERNAME", authenticatedUser.getUsername())
                            .putExtra("com.telvedex.sdk.USER_AUTHENTICATE_USER_ID", authenticatedUser.getServerId())
                            .putExtra("com.telvedex.sdk.USER_AUTHENTICATE_TOKEN", authenticatedUser.getHttpAuthToken()));
                    Intent home = new Intent(activity, HomeActivity.class);
                    if (referenceNumber != null) {
                        home.putExtra("com.telvedex.sdk.ui.HAS_REFERENCE_INTENT", referenceNumber);
                    }
                    // CLEAR_TOP with finish removes the calling activity so back does not return
                    // to the link's entry point.
                    activity.startActivity(home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    activity.finish();
                } else {
                    // Codes come only from UserRepoError; any other failure, or a null user with
                    // no error, counts as 500. A 401 sends credentials-valid false and the
                    // invalid-login text; 403 or 500 send true and the generic text.
                    int code = error instanceof UserRepository.UserRepoError ? ((UserRepository.UserRepoError) error).getErrorCode() : 500;
                    Timber.e(error, "Authentication from link failed (%d)", code);
                    broadcasts.sendBroadcast(new Intent("com.telvedex.sdk.FAILED_TO_AUTHENTICATE")
                            .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_CREDENTIALS_VALID", code != 401)
                            .putExtra("com.telvedex.sdk.FAILED_TO_AUTHENTICATE_ERROR", getString(code == 401 ? StringResources.login_invalid_error_text : StringResources.generic_err_text)));
                    Intent signIn = new Intent(activity, SignInActivity.class);
                    if (referenceNumber != null) {
                        signIn.putExtra("com.telvedex.sdk.ui.HAS_REFERENCE_INTENT", referenceNumber);
                    }
                    // Sign-in opens without CLEAR_TOP and without finishing the calling activity,
                    // which stays in the back stack.
                    activity.startActivity(signIn);
                }
            });
        }).start();
    }
}
