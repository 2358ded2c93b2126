/*
 * Builds the managers by injecting a HomeActivity from the app's component and parses TEMPLATE
 * with the injected Gson. It then switches in a user that carries the template and creates a
 * transaction over the template's workflow keys. Each test works through TransactionManager,
 * TemplateConfigReader, SettingsManager or StorageManager. The tests cover completing and deleting
 * a transaction, conditional visibility, template queries with forced resolution, upload-mode
 * changes, and media files. Completion is observed through a local broadcast and the queued
 * UploadTransaction.
 */
package com.telvedex.sdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.model.Form;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.ui.HomeActivity;

import io.realm.Realm;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The managers as the DI graph builds them, on a template stored the way sign-in stores it. */
@RunWith(RobolectricTestRunner.class)
public class ManagersTest {

    /** A form module (a required numeric box, a radio, a box shown only for "Yes"), a photo, an e-mail and a completion module. */
    public static final String TEMPLATE = "{\"id\":5,\"workflow\":\"F1,M1,E1,C2\","
            + "\"conditionals\":[{\"id\":\"c1\",\"source\":\"F1.damage\",\"value\":\"Yes\"}],"
            + "\"modules\":["
            + "{\"id\":1,\"key\":\"F1\",\"name\":\"Inspection\",\"tab_bar_item\":{\"title\":\"Form\"},\"groups\":["
            + "{\"id\":\"odometer\",\"label\":\"Odometer\",\"type\":\"Textbox\",\"required\":true,\"keyboard\":\"numeric\"},"
            + "{\"id\":\"damage\",\"label\":\"Damage\",\"type\":\"Radio\",\"items\":[{\"id\":\"y\",\"title\":\"Yes\"},{\"id\":\"n\",\"title\":\"No\"}]},"
            + "{\"id\":\"notes\",\"label\":\"Damage notes\",\"type\":\"Textbox\",\"conditional\":\"c1\"}]},"
            + "{\"id\":3,\"key\":\"M1\",\"name\":\"Photos\",\"tab_bar_item\":{\"title\":\"Photos\"},\"instructions\":[{\"label\":\"Front\"}],\"forced_resolution\":\"very_high\"},"
            + "{\"id\":2,\"key\":\"C2\",\"name\":\"Complete\",\"tab_bar_item\":{\"title\":\"Done\"},\"required_photo_count\":2},"
            + "{\"id\":4,\"key\":\"E1\",\"name\":\"Email\",\"email\":{\"visible\":true,\"send_to_text_default\":\"desk@fleet.example, not-an-address\"}}]}";

    private final Context context = RuntimeEnvironment.getApplication();
    private HomeActivity graph;

    @Before
    public void storeUserTemplateAndTransaction() {
        // HomeActivity is created with new and never started; it is only the injection target
        // whose getters expose the managers.
        graph = new HomeActivity();
        AppComponentHolder.getComponent().inject(graph);
        Template template = graph.getGson().fromJson(TEMPLATE, Template.class);
        // The template must reach the user before createTransaction, which takes the workflow
        // module keys from the template manager.
        graph.getRealmManager().switchUser(new User("7", "3", "ann", "w1", template, null, "token"));
        try (Realm realm = graph.getRealmManager().openRealm()) {
            // REF-1 is the reference number later seen in the completion broadcast and in the
            // queued upload.
            graph.getTransactionManager().createTransaction("REF-1", false, false, null,
                    graph.getTemplateManager().getWorkflowModuleKeys(), realm, "w1", null);
        }
    }

    @Test
    public void transactionIsCreatedFilledCompletedAndDeleted() {
        TransactionManager transactions = graph.getTransactionManager();
        Form form = transactions.getForm("F1");
        assertEquals("Inspection", form.getName());
        // Only two of F1's three controls show: notes depends on condition c1, which needs damage
        // to be Yes, and damage has no value yet.
        assertEquals(2, form.getVisibleControls().size());
        // Of E1's two comma-separated default recipients, only the well-formed address is kept.
        assertEquals(Arrays.asList("desk@fleet.example"), transactions.getSentEmails());
        // F1 is reported invalid while its required odometer box is empty; once 12345 is set the
        // result becomes null.
        assertEquals("Inspection", transactions.getFirstInvalidFormName());

        transactions.setControlValue(form.getControls().get(0), "12345");
        // Reading the form again through getForm shows the value was stored, not only set on the
        // control object.
        assertEquals("12345", transactions.getForm("F1").getControls().get(0).getSelectedValue());
        assertNull(transactions.getFirstInvalidFormName());

        List<String> references = new ArrayList<>();
        // The receiver is registered before notifying so the broadcast is caught; the reference
        // number travels as an intent extra.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                references.add(intent.getStringExtra("com.telvedex.sdk.TRANSACTION_REFERENCE_NUMBER"));
            }
        }, new IntentFilter("com.telvedex.sdk.ON_TRANSACTION_COMPLETE"));
        transactions.notifyTransactionComplete();
        // LocalBroadcastManager delivers through the main looper, so it must be idled before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("REF-1"), references);
        try (Realm realm = graph.getRealmManager().openRealm()) {
            // After completion no current transaction remains, and the queued UploadTransaction
            // keeps the reference and the form value.
            assertNull(transactions.getTransaction(realm));
            UploadTransaction queued = realm.where(UploadTransaction.class).findFirst();
            assertEquals("REF-1", queued.getReferenceNumber());
            assertEquals("12345", queued.getForms().get(0).getControls().get(0).getSelectedValue());
        }
    }

    @Test
    public void deletingTheTransactionLeavesNoneToResume() {
        TransactionManager transactions = graph.getTransactionManager();
        // deleteTransaction reports true for the transaction made in setup; afterwards nothing is
        // current and nothing is queued for upload.
        assertTrue(transactions.deleteTransaction());
        try (Realm realm = graph.getRealmManager().openRealm()) {
            assertNull(transactions.getTransaction(realm));
            assertEquals(0, realm.where(UploadTransaction.class).findAll().size());
        }
        // With no transaction left, getForm returns null.
        assertNull(transactions.getForm("F1"));
    }

    @Test
    public void conditionalLogicShowsAndHidesTheDependentControl() {
        TransactionManager transactions = graph.getTransactionManager();
        // The second control is the damage radio, and the listener must be started for value
        // changes to update visibility.
        FormControl damage = transactions.getForm("F1").getControls().get(1);
        transactions.syncHelper.startListening();

        transactions.setControlValue(damage, "Yes");
        // Visibility updates after a delay, so 600 ms of main-looper time is run before counting:
        // Yes shows notes (3 controls), and No hides it again (2).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(3, transactions.getForm("F1").getVisibleControls().size());

        transactions.setControlValue(damage, "No");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, transactions.getForm("F1").getVisibleControls().size());
        // Stopped at the end so the listener does not keep running past this test.
        transactions.syncHelper.stopListening();
    }

    @Test
    public void templateQueriesAndTheSettingsTheyForce() {
        TemplateConfigReader templates = graph.getTemplateManager();
        List<String> keys = templates.getWorkflowModuleKeys();
        // Keys come back in workflow order, not in the order of the modules array (F1, M1, C2,
        // E1).
        assertEquals(Arrays.asList("F1", "M1", "E1", "C2"), keys);
        // 2 is the required_photo_count of C2.
        assertEquals(2, templates.getRequiredPhotoCount(keys));
        assertTrue(templates.isEmailVisible(keys));
        assertEquals("Inspection", templates.getModuleName("F1"));
        try (Realm realm = graph.getRealmManager().openRealm()) {
            // Among the stored modules only C2 matches C.
            assertEquals(1, templates.queryModulesByKey("C", realm).size());
        }

        SettingsManager settings = graph.getSettingsManager();
        // M1 forces very_high, which the settings report as 1920x1080.
        settings.setResolution(templates.getForcedResolution(keys));
        assertEquals("1920x1080", settings.getResolutionText());
        // These keys leave out M1, the only module with forced_resolution, yet the text stays
        // 1920x1080.
        settings.setResolution(templates.getForcedResolution(Arrays.asList("F1", "C2")));
        assertEquals("1920x1080", settings.getResolutionText());
    }

    @Test
    public void uploadModeIsDescribedOnlyWhenItChanges() {
        SettingsManager settings = graph.getSettingsManager();
        assertEquals("UPLOAD_MODE_ONLINE", settings.getUploadMode());
        // setUploadMode returns a non-null description only when the mode changes; setting the
        // same mode again returns null.
        assertNotNull(settings.setUploadMode("UPLOAD_MODE_WIFI_ONLY"));
        assertNull(settings.setUploadMode("UPLOAD_MODE_WIFI_ONLY"));
        assertEquals("UPLOAD_MODE_WIFI_ONLY", settings.getUploadMode());
        // The sign-in-used flag starts true and can be turned off.
        assertTrue(settings.isSignInUsed());
        settings.setSignInUsed(false);
        assertFalse(settings.isSignInUsed());
    }

    @Test
    public void storageSavesFindsAndClearsMediaFiles() throws Exception {
        StorageManager storage = new StorageManager(context);
        // A 4 x 4 bitmap is enough for a non-empty PNG; the returned file URI and the bare name
        // convert into each other through getFileName and getFileUri.
        String png = storage.saveBitmapAsPng(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        String name = storage.getFileName(png);
        assertTrue(name.endsWith(".png"));
        assertEquals(png, storage.getFileUri(name));
        // deleteIfEmpty leaves a file with content in place and returns false.
        assertFalse(storage.deleteIfEmpty(png));

        // A zero-length file in the app's external files directory, which deleteIfEmpty removes
        // and reports with true.
        File empty = new File(context.getExternalFilesDir(null), "empty.jpg");
        assertTrue(empty.createNewFile());
        assertTrue(storage.deleteIfEmpty(Uri.fromFile(empty).toString()));
        assertFalse(empty.exists());

        // The URI's path locates the file; readFileBytes returns all of its bytes and the file no
        // longer exists afterwards, so getFileName for the old URI returns null.
        File photo = new File(Uri.parse(png).getPath());
        long length = photo.length();
        assertEquals(length, storage.readFileBytes(photo.getPath()).length);
        assertFalse(photo.exists());
        assertNull(storage.getFileName(png));
    }
}
