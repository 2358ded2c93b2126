/*
 * Drives the upload path end to end under Robolectric. One backend server serves the whole class.
 * Before each test a user is signed in, the upload queue is emptied and collectors for broadcasts
 * and progress are attached. Each test completes inspections through the transaction manager,
 * which queues an UploadTransaction row and requests the UploadService. The test then starts that
 * service from the recorded intent and polls with waitFor until the backend records,
 * reference-number broadcasts or status strings appear. Teardown destroys any started service and
 * waits until the connectivity receiver is unregistered.
 */
package com.telvedex.sdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.telvedex.sdk.ui.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.telvedex.backend.Backend;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.SessionManager;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.Task;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.UploadTransactionProgress;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.ui.HomeActivity;
import com.telvedex.sdk.ui.TransactionActivity;
import com.telvedex.sdk.ui.UploadActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The upload queue and the app's UploadService against the backend stand-in, the upload screen, network modes and the session timeout. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /**
     * One instance serves every test in the class, so tests pick out their own records by nonce
     * instead of assuming the backend is empty.
     */
    private static Backend backend;

    /**
     * Robolectric's Application; its shadow records started services and registered receivers,
     * which the helpers and assertions read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reference numbers from upload-finished broadcasts. Copy-on-write, so waitFor conditions can
     * read it while callbacks append.
     */
    private final List<String> uploaded = new CopyOnWriteArrayList<>();
    /**
     * Status strings reported to the progress observer, compared against string resources by the
     * tests.
     */
    private final List<String> statuses = new CopyOnWriteArrayList<>();
    /**
     * Only onNext matters here: each progress event's status is recorded, while errors and
     * completion are ignored.
     */
    private final Observer<UploadTransactionProgress> progress = new Observer<UploadTransactionProgress>() {
        @Override public void onSubscribe(Disposable d) { }
        @Override public void onNext(UploadTransactionProgress progress) { statuses.add(progress.getStatus()); }
        @Override public void onError(Throwable e) { }
        @Override public void onComplete() { }
    };
    /**
     * Never launched; it is only an injection target, giving access to the managers the component
     * provides.
     */
    private HomeActivity graph;
    /**
     * Stays null until a test starts the service, which lets teardown skip tests that never did.
     */
    private ServiceController<UploadService> service;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Port 0 lets the backend take a free port, seeded from the given file.
        backend = Backend.start(0, Paths.get("stubs/backend/seed.json"));
        // The base URL is published both as a system property and on the SDK's static field before
        // any API client is built.
        System.setProperty("backend.baseUrl", backend.baseUrl());
        Record360SDK.baseUrl = backend.baseUrl();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signIn() {
        graph = new HomeActivity();
        // Injection fills the activity's fields, so its getters return the component's managers
        // without any lifecycle.
        AppComponentHolder.getComponent().inject(graph);
        // Signs in with the seeded credentials, blocking until the first response; the same
        // password is reused by the session test.
        User user = graph.getRecord360Api().login(new UserRequest("ann@harbor.example", "harbor-ann-1")).blockingFirst().getUser();
        // Switching user before opening a realm makes the queue cleared below this user's queue.
        graph.getRealmManager().switchUser(user);
        try (Realm realm = graph.getRealmManager().openRealm()) {
            // Removes rows left by earlier tests, so queued() and the list row counts start from
            // nothing.
            realm.executeTransaction(r -> r.where(UploadTransaction.class).findAll().deleteAllFromRealm());
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each upload-finished broadcast adds the reference number it carries.
                uploaded.add(intent.getStringExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER"));
            }
        }, new IntentFilter("com.telvedex.sdk.ON_TRANSACTION_UPLOADED"));
        // One test removes this observer again to check that it then hears nothing.
        graph.getUploadManager().addProgressObserver(progress);
        // Starts every test on a connected mobile network; the Wi-Fi-only test relies on this to
        // see the offline status.
        network(ConnectivityManager.TYPE_MOBILE);
    }

    @After
    public void stopService() throws InterruptedException {
        if (service == null) return;
        // Destroying the service comes before the wait below, since the receiver check depends on
        // the service having let go.
        service.destroy();
        // With its last observer gone, the network manager lets go of its receiver (after its one-second grace) within this test's Application.
        waitFor(() -> shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)));
    }

    /**
     * Only changes what the shadow ConnectivityManager reports; nothing is broadcast, so a caller
     * needing a reaction sends CONNECTIVITY_ACTION itself.
     */
    private void network(int type) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Writes size bytes into the app's external files directory and returns the file URI as a
     * string; reusing a name overwrites the file. Byte i is i*7 plus the name length, wrapped by
     * the byte cast: for "front.jpg" (9 chars) the bytes run 9, 16, 23, and entry 36 gives 261,
     * stored as 5.
     */
    private String mediaFile(String name, int size) throws Exception {
        File file = new File(app.getExternalFilesDir(null), name);
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 7 + name.length());
        Files.write(file.toPath(), bytes);
        return Uri.fromFile(file).toString();
    }

    /** An inspection with two photos, a signature and the follow-up tasks given, completed as CompletionFragment.startUpload does; returns its queued row. */
    private UploadTransaction completeInspection(String reference, Task... followUps) throws Exception {
        TransactionManager transactions = graph.getTransactionManager();
        try (Realm realm = graph.getRealmManager().openRealm()) {
            // The transaction is created with the current user's workflow id and the template's
            // workflow module keys, in a realm closed before any media is added.
            transactions.createTransaction(reference, false, false, null, graph.getTemplateManager().getWorkflowModuleKeys(), realm,
                    graph.getRealmManager().getCurrentUser(realm).getWorkflowId(), null);
        }
        // Follow-up tasks are attached before the media and completion, as part of the same
        // transaction.
        for (Task task : followUps) transactions.addFollowUpTask(task);
        // The sizes of 20,000, 30,000 and 5,000 bytes are the lengths the upload test later
        // expects the backend to have stored.
        transactions.addPhoto(mediaFile("front.jpg", 20_000));
        transactions.addPhoto(mediaFile("rear.jpg", 30_000));
        transactions.setSignature("Ann Lee", mediaFile("sig-only.png", 900), mediaFile("signature.png", 5_000));
        // Completion queues the row and requests the upload service; the first test checks both.
        transactions.notifyTransactionComplete();
        try (Realm realm = graph.getRealmManager().openRealm()) {
            UploadTransaction queued = realm.where(UploadTransaction.class).equalTo("referenceNumber", reference).findFirst();
            // copyFromRealm detaches the row so it stays readable after the realm closes; null
            // when nothing was queued under this reference.
            return queued == null ? null : realm.copyFromRealm(queued);
        }
    }

    /** Starts the service with the intent the app sent, as Android would. */
    private void startService() {
        // Takes the oldest recorded start request; tests clear the list first when they need a
        // later one.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(UploadService.class.getName(), intent.getComponent().getClassName());
        // Start id 1 is the first start; the controller is kept so tests can send further intents
        // and teardown can destroy it.
        service = Robolectric.buildService(UploadService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Polls up to 400 rounds. Each round advances the main looper by 50 ms and sleeps 25 ms of
     * real time, so background threads can progress. That bounds the wait at 20 s of looper time
     * and about 10 s of sleep. The final assert fails the test if the condition still does not
     * hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }


    /**
     * True while a queue row with this reference exists; uploads are judged finished once it is
     * gone.
     */
    private boolean queued(String reference) {
        try (Realm realm = graph.getRealmManager().openRealm()) {
            return realm.where(UploadTransaction.class).equalTo("referenceNumber", reference).findFirst() != null;
        }
    }

    @Test
    public void completedInspectionIsQueuedWithItsMedia() throws Exception {
        UploadTransaction queued = completeInspection("TRK-1001");
        assertNotNull(queued);
        // Two photos and one signature call were made, so the row carries exactly those.
        assertEquals(2, queued.getPhotos().size());
        assertEquals(1, queued.getSignatures().size());
        try (Realm realm = graph.getRealmManager().openRealm()) {
            // The row keeps the signed-in user's token for the later requests.
            assertEquals(graph.getRealmManager().getCurrentUser(realm).getHttpAuthToken(), queued.getAuthenticationToken());
        }
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UploadService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void serviceUploadsFilesThenTheTransactionAndRetriesAFailedPut() throws Exception {
        // The first PUT fails on purpose, so the upload only succeeds through a retry.
        backend.failNextPuts(1);
        UploadTransaction queued = completeInspection("TRK-2001");
        startService();

        // Waits for both the row's removal and the broadcast, since neither alone shows the whole
        // upload finished.
        waitFor(() -> !queued("TRK-2001") && !uploaded.isEmpty());
        // Asking for zero more failures returns what is left; 0 shows the planned failing PUT was
        // used up.
        assertEquals(0, backend.failNextPuts(0));
        JsonObject posted = null;
        // Several tests post to the same backend, so the posted transaction is found by this row's
        // nonce.
        for (JsonObject t : backend.transactions()) {
            if (queued.getNonce().equals(t.getAsJsonObject("transaction").get("nonce").getAsString())) posted = t.getAsJsonObject("transaction");
        }
        assertNotNull(posted);
        assertEquals(2, posted.getAsJsonArray("photos").size());
        assertEquals(1, posted.getAsJsonArray("signatures").size());
        assertFalse(posted.get("asset_id").getAsString().isEmpty());
        assertEquals(20_000, backend.storedObject("/uploads/" + queued.getNonce() + "/front.jpg").length);
        assertEquals(30_000, backend.storedObject("/uploads/" + queued.getNonce() + "/rear.jpg").length);
        assertEquals(5_000, backend.storedObject("/uploads/" + queued.getNonce() + "/signature.png").length);
        assertEquals("TRK-2001", uploaded.get(0));
        // The final status arrives through the observer separately, so it gets its own wait.
        waitFor(() -> statuses.contains(app.getString(com.telvedex.sdk.R.string.complete)));
    }

    /** Two follow-up tasks as the completion module's create sheet adds them, one with "No assignee" (-1): both reach the backend, answered together, and the inspection leaves the queue. */
    @Test
    public void followUpTasksReachTheBackendAlsoWithoutAnAssignee() throws Exception {
        // The first task carries assignee 43; the second carries -1, which means no assignee.
        completeInspection("TRK-3001", new Task("f-1", "Fix latch", -1, "", 5, "Harbor Depot", "", 43, "Bo Grant", "", false, false),
                new Task("f-2", "Wash", -1, "", 5, "Harbor Depot", "", -1, "", "", false, false));
        startService();
        waitFor(() -> !queued("TRK-3001"));
        List<String> names = new ArrayList<>();
        for (JsonObject task : backend.tasks()) {
            names.add(task.get("name").getAsString());
            // The -1 assignee must reach the backend as JSON null, not as a number.
            if (task.get("name").getAsString().equals("Wash")) assertTrue(task.get("assignee").isJsonNull());
        }
        assertTrue(names.containsAll(List.of("Fix latch", "Wash")));
    }

    @Test
    public void sizeMismatchShowsAsAnErrorWithRestart() throws Exception {
        // Reusing a reference is fine because each test starts with an empty queue.
        UploadTransaction queued = completeInspection("TRK-3001");
        // The server already holds a larger file under the photo's name: it gives no upload URL and a size that does not match.
        Record360Api api = graph.getRecord360Api();
        // Asks the backend, as the app would, for an upload URL for front.jpg under this row's
        // nonce.
        String url = api.getUrlForFileWithNonce(queued.getAuthenticationToken(), "front.jpg", queued.getNonce()).blockingFirst().getUploadUrl();
        // Stores 25,000 zero bytes there ahead of the app, more than the 20,000 it will send.
        okhttp3.Response put = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url)
                .put(okhttp3.RequestBody.create(null, new byte[25_000])).build()).execute();
        put.close();
        // The screen is built before the service starts so it is already listening when the error
        // status arrives.
        UploadActivity screen = Robolectric.buildActivity(UploadActivity.class).setup().get();
        startService();

        String error = app.getString(com.telvedex.sdk.R.string.error);
        waitFor(() -> statuses.contains(error));
        waitFor(() -> ((ListView) screen.findViewById(ViewIdResources.transactions_list)).getChildCount() == 1);
        ListView list = screen.findViewById(ViewIdResources.transactions_list);
        View row = list.getChildAt(0);
        assertEquals("TRK-3001", ((TextView) row.findViewById(ViewIdResources.reference_num)).getText().toString());
        View retry = row.findViewById(ViewIdResources.retry_button);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // After the error the row stays queued and no transaction with this nonce was posted.
        assertTrue(queued("TRK-3001"));
        assertTrue(backend.transactions().stream().noneMatch(t -> queued.getNonce().equals(t.getAsJsonObject("transaction").get("nonce").getAsString())));

        // Clearing the record makes the next started service the one the retry sends.
        shadowOf(app).clearStartedServices();
        retry.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the click handlers that post to the main looper, including the service
        // start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent restart = shadowOf(app).getNextStartedService();
        // The retry asks the service to restart just this reference.
        assertEquals("TRK-3001", restart.getStringExtra("restartRefNum"));
    }

    @Test
    public void wifiOnlyModeHoldsTheUploadUntilWifiConnects() throws Exception {
        // Set before completion, so the queued upload falls under Wi-Fi-only while the network is
        // still mobile.
        graph.getSettingsManager().setUploadMode("UPLOAD_MODE_WIFI_ONLY");
        completeInspection("TRK-4001");
        // Built without the recorded intent; the queue is read from the database either way.
        service = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        String offline = app.getString(com.telvedex.sdk.R.string.offline);
        waitFor(() -> statuses.contains(offline));
        assertTrue(queued("TRK-4001"));

        // Offline, the service lets go of the row and stops; the connection change starts it again.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        // The stopped service is destroyed so its controller no longer runs before the next start.
        service.destroy();
        // Drops the start request from completion, so startService below sees the one caused by
        // the connectivity change.
        shadowOf(app).clearStartedServices();
        network(ConnectivityManager.TYPE_WIFI);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the connectivity broadcast to the receiver still registered.
        shadowOf(Looper.getMainLooper()).idle();
        startService();
        waitFor(() -> !queued("TRK-4001"));
        assertEquals("TRK-4001", uploaded.get(0));
    }

    @Test
    public void sessionEndsAfterTheTimeoutAndReLoginRestartsIt() throws Exception {
        try (Realm realm = graph.getRealmManager().openRealm()) {
            User user = graph.getRealmManager().getCurrentUser(realm);
            // Marks the last activity as nine hours ago (9 × 3,600,000 ms), past the session
            // timeout.
            realm.executeTransaction(r -> user.realmSet$lastUserActivityAt(Record360SDK.DATE_FORMAT.format(new Date(System.currentTimeMillis() - 9 * 3600_000L))));
        }
        SessionManager session = graph.getSessionManager();
        List<String> ended = new ArrayList<>();
        // The assertion that follows expects the callback to fire as soon as it is set, because
        // the session has already expired.
        session.setOnSessionEnded(() -> { ended.add("ended"); return kotlin.Unit.INSTANCE; });
        assertEquals(1, ended.size());

        // Built but not created; it only hosts the dialog.
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class).get();
        AlertDialog dialog = session.buildLoginDialog(activity, () -> kotlin.Unit.INSTANCE);
        dialog.show();
        TextView password = dialog.findViewById(ViewIdResources.password_text);
        password.setText("harbor-ann-1");
        dialog.findViewById(ViewIdResources.login_button).performClick();
        // The dialog closes only after the sign-in succeeds.
        waitFor(() -> !dialog.isShowing());

        try (Realm realm = graph.getRealmManager().openRealm()) {
            User user = graph.getRealmManager().getCurrentUser(realm);
            // Successful sign-in resets the last activity to within the last minute.
            assertTrue(Record360SDK.DATE_FORMAT.parse(user.getLastUserActivityAt()).getTime() > System.currentTimeMillis() - 60_000);
        }
        Intent restart = shadowOf(app).getNextStartedService();
        // Sign-in also asks the service to restart all queued uploads.
        assertTrue(restart.getBooleanExtra("restartAll", false));
        session.setOnSessionEnded(() -> { ended.add("again"); return kotlin.Unit.INSTANCE; });
        // With the session renewed, setting a new callback fires nothing, so only the first entry
        // remains.
        assertEquals(1, ended.size());
    }

    @Test
    public void yesUploadsTheInspectionWhenAnotherPhotoWasCutOffByTheMissingOne() throws Exception {
        UploadTransaction queued = completeInspection("TRK-5001");
        // Deleting the file makes front.jpg missing when the service tries to upload it.
        assertTrue(new File(app.getExternalFilesDir(null), "front.jpg").delete());
        // rear.jpg is under way (its upload URL not yet back) when the missing photo stops the inspection.
        java.util.concurrent.Semaphore rear = backend.holdUploadUrl("rear.jpg");
        UploadActivity screen = Robolectric.buildActivity(UploadActivity.class).setup().get();
        startService();
        waitFor(() -> statuses.contains(app.getString(com.telvedex.sdk.R.string.error_missing_files)));
        // Released only after the error is reported, so rear.jpg's request finishes after the
        // inspection stopped.
        rear.release();
        ListView list = screen.findViewById(ViewIdResources.transactions_list);
        waitFor(() -> list.getChildCount() == 1);

        shadowOf(app).clearStartedServices();
        tap(list.getChildAt(0).findViewById(ViewIdResources.retry_button));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // The existing controller receives the retry intent as start id 2, as a second start of a
        // running service.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // Success shows both ways: the row leaves the database and the list switches to its empty
        // message.
        waitFor(() -> !queued("TRK-5001") && screen.findViewById(ViewIdResources.no_records_text).isShown());
        assertTrue(backend.transactions().stream().anyMatch(t -> queued.getNonce().equals(t.getAsJsonObject("transaction").get("nonce").getAsString())));
        // The rear photo stored at its full 30,000 bytes.
        assertEquals(30_000, backend.storedObject("/uploads/" + queued.getNonce() + "/rear.jpg").length);
    }

    /** A follow-up task the backend refuses (its assignee is no longer there) leaves the posted inspection in the list; Retry tries the task again without posting the inspection a second time. */
    @Test
    public void retryAfterFollowUpTaskErrorDoesNotPostTheInspectionAgain() throws Exception {
        // Assignee 46 is the one the backend refuses.
        UploadTransaction queued = completeInspection("TRK-7001", new Task("f-7", "Fix latch", -1, "", 5, "Harbor Depot", "", 46, "Eve Moss", "", false, false));
        UploadActivity screen = Robolectric.buildActivity(UploadActivity.class).setup().get();
        startService();
        String followUpError = app.getString(com.telvedex.sdk.R.string.status_follow_up_task_error);
        waitFor(() -> statuses.contains(followUpError));
        ListView list = screen.findViewById(ViewIdResources.transactions_list);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // The row's status text comes from a different string resource than the progress status.
        assertEquals(app.getString(com.telvedex.sdk.R.string.follow_up_task_error), ((TextView) row.findViewById(ViewIdResources.status)).getText().toString());
        // Lists when each post with this nonce was received, so an equal list later means no
        // further post arrived.
        java.util.function.Supplier<List<String>> posts = () -> backend.transactions().stream()
                .filter(t -> queued.getNonce().equals(t.getAsJsonObject("transaction").get("nonce").getAsString()))
                .map(t -> t.get("received_at").getAsString()).toList();
        List<String> posted = posts.get();
        // The inspection was posted once before the task failed.
        assertEquals(1, posted.size());

        // Clearing the started services makes the next one the retry's intent.
        shadowOf(app).clearStartedServices();
        tap(row.findViewById(ViewIdResources.retry_button));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // Cleared so the count below includes only reports made after the retry started.
        statuses.clear();
        // Two reports of the error again: the second is made after the retry has run its course.
        waitFor(() -> statuses.stream().filter(followUpError::equals).count() >= 2);
        // The row stays queued because the task still fails.
        assertTrue(queued("TRK-7001"));
        assertEquals("the inspection was posted again", posted, posts.get());
    }

    /** With nothing waiting, the upload list's message is sized as a message (drawn with real text metrics): one or two lines, not a word a line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void emptyUploadListReadsAsOneMessage() {
        // Native graphics mode gives the TextView real font metrics for its line count.
        TextView message = Robolectric.buildActivity(UploadActivity.class).setup().visible().get().findViewById(ViewIdResources.no_records_text);
        assertTrue(message.isShown());
        assertTrue(message.getLineCount() <= 2);
    }

    @Test
    public void reopenedUploadListDropsAFinishedInspectionOnceAndARemovedObserverHearsNothing() throws Exception {
        completeInspection("TRK-6001");
        // The observer is removed before anything is uploaded, so later events must not reach it.
        graph.getUploadManager().removeProgressObserver(progress);
        ActivityController<UploadActivity> screen = Robolectric.buildActivity(UploadActivity.class).setup();
        // Two full pause-to-resume cycles reopen the screen twice before the upload runs.
        for (int i = 0; i < 2; i++) screen.pause().stop().restart().start().resume();
        ListView list = screen.get().findViewById(ViewIdResources.transactions_list);
        int[] rows = {0, 0}; // rows listed, times the list emptied
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override public void onChanged() {
                // Counts only transitions from a non-empty list to an empty one. For counts 1 then
                // 0 the tally becomes 1; a further change at 0 adds nothing, because the stored
                // count is already 0.
                if (list.getAdapter().getCount() == 0 && rows[0] > 0) rows[1]++;
                rows[0] = list.getAdapter().getCount();
            }
        });
        startService();
        waitFor(() -> uploaded.contains("TRK-6001") && !queued("TRK-6001") && rows[1] > 0);
        // Idling two more seconds gives a delayed second emptying time to happen before the count
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Exactly one emptying: the reopened screen dropped the finished row once.
        assertEquals(1, rows[1]);
        assertTrue(screen.get().findViewById(ViewIdResources.no_records_text).isShown());
        // The removed observer received no status at all.
        assertTrue(statuses.isEmpty());
    }
}
