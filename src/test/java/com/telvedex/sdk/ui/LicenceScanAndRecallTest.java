/*
 * Robolectric tests that host form F1 in a bare AppCompatActivity and drive its licence-scan and
 * recall-check rows against a backend started from an edited copy of the seed. The setup rewrites
 * the seed, resets the capture SDK's static state, signs in through UserRepository and stores the
 * user with RealmManager. It then creates a transaction for TRK-1002 before attaching the form
 * fragment, so the form has a transaction to read. Tests find rows by control type through the
 * list adapter, wait by idling the main looper, and record NorrilinManager's callback calls in
 * events through a proxy.
 */
package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvedex.backend.Backend;
import com.telvedex.sdk.Record360SDK;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.dagger.GsonModule;
import com.telvedex.sdk.dagger.GsonModule_Factory;
import com.telvedex.sdk.manager.NorrilinManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.IdentityMedia;
import com.telvedex.sdk.model.Transaction;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.network.ApiGenerator;
import com.telvedex.sdk.network.Record360GraphQLApi;
import com.telvedex.sdk.repository.UserRepository;
import app.capture.model.SdkConfig;
import app.norrilin.config.AuthResult;
import app.norrilin.config.NorrilinConfig;
import com.norrilin.acuantfacecapture.FaceCaptureActivity;
import com.norrilin.acuantimagepreparation.ImagePreparationController;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.android.Intents;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;

import io.realm.Realm;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The licence-scan button and the recall-check button of the seed workflow's form F1, inside a
 * transaction made by the app for unit TRK-1002, against the backend stand-in. The capture SDK's
 * licence stays refused throughout.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenceScanAndRecallTest {

    /**
     * Source key under which the licence images, the face-match and OFAC results and the licence
     * capture are stored and read back.
     */
    private static final String SOURCE = "F1.licence";

    private Backend backend;
    private AppCompatActivity host;
    private FormFragment form;
    /**
     * NorrilinManager callback calls in the order received, each as the method name plus at most
     * one argument; await puts them in its failure message.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void signInAndOpenTheForm() throws Throwable {
        // The seed's form F1, with the OFAC check on the licence button and a recall list row added.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the first workflow's template is edited.
        JsonObject template = seed.getAsJsonArray("workflows").get(0).getAsJsonObject().getAsJsonObject("template");
        // The seed writes field_map as an object; the app reads it as a list of {src, dst} (reported to the backend stand-in).
        template.remove("field_map");
        // Group 5 of module 3 is reached by position and gets the OFAC flag. A
        // RecallColorLabelList group is appended so that recall results have a row to show in;
        // reordering the seed would move these positions.
        JsonArray groups = template.getAsJsonArray("modules").get(3).getAsJsonObject().getAsJsonArray("groups");
        groups.get(5).getAsJsonObject().addProperty("ofac_check", true);
        groups.add(JsonParser.parseString("{\"id\": \"recall_list\", \"label\": \"Recalls\", \"type\": \"RecallColorLabelList\"}"));
        // The edited seed is written to a temporary file, and the backend is started from that
        // path.
        Path seedFile = Files.createTempFile("seed", ".json");
        Files.write(seedFile, seed.toString().getBytes(StandardCharsets.UTF_8));
        backend = Backend.start(0, seedFile);
        // The SDK's static base URL is pointed at this test's backend.
        Record360SDK.baseUrl = backend.baseUrl();
        // The default Realm is deleted, so no user or transaction from an earlier test remains.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // The capture SDK as a fresh process has it: not configured, and no licence granted.
        for (Field field : new Field[]{SdkConfig.class.getDeclaredField("instance"), NorrilinConfig.class.getDeclaredField("initialized")}) {
            field.setAccessible(true);
            // Private static fields are reset by reflection: the boolean to false and the object
            // field to null.
            field.set(null, field.getType() == boolean.class ? false : null);
        }
        // An empty AuthResult is set as the authorizations, so the capture SDK's licence stays
        // refused.
        ImagePreparationController.INSTANCE.setAuthorizations(new AuthResult());

        Gson gson = GsonModule_Factory.provideGson(new GsonModule());
        UserRepository users = new UserRepository(gson, ApiGenerator.createRecord360GraphQLService(Record360GraphQLApi.class, "device-1", null));
        // runBlocking lets Java call the suspending authenticate. The lambda passes the
        // continuation it receives, and checked exceptions are wrapped as unchecked ones.
        User user = (User) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            try {
                return users.authenticate("ann@harbor.example", "harbor-ann-1", continuation);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        // switchUser stores the signed-in user, so the managers injected below can find the
        // current user and workflow.
        new RealmManager(app, new StorageManager(app)).switchUser(user);

        // This fragment is only injected so its transactionManager and templateManager can be
        // used; it is never attached to an activity.
        FormFragment probe = new FormFragment();
        AppComponentHolder.getComponent().injectFormFragment(probe);
        try (Realm realm = Realm.getDefaultInstance()) {
            probe.transactionManager.createTransaction("TRK-1002", false, false, null,
                    probe.templateManager.getWorkflowModuleKeys(), realm, user.getWorkflowId(), null);
        }

        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("com.telvedex.sdk.ui.form_id", "F1");
        form = new FormFragment();
        form.setArguments(args);
        // commitNow attaches the form at once, so its view and control list exist before any test
        // body runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form).commitNow();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private View row(String type) {
        ListView list = form.getView().findViewById(ViewIdResources.control_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Adapter items are FormControl objects. The first one with a matching type wins, and
            // getView without a convertView builds a new row view on each call.
            if (type.equals(((FormControl) list.getAdapter().getItem(i)).getType())) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError("no " + type + " row");
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Worked case: up to 400 rounds of a 25 ms sleep, about 10 seconds in all, with the main
        // looper idled each round so that posted callbacks run.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("events: " + events, done.getAsBoolean());
    }

    private Transaction transaction(Realm realm) {
        return form.transactionManager.getTransaction(realm);
    }

    @Test
    public void scanButtonOpensTheScreenWhichAsksForTheCameraAndShowsTheLicenceRefusal() {
        // The button is expected to start NorrilinActivity for a result, with the OFAC extra true
        // because of the flag added to the seed.
        row("NorrilinButton").findViewById(ViewIdResources.form_norrilin_button).performClick();
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(NorrilinActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("Norrilin.Activity.Ofac.Check", false));

        NorrilinActivity screen = Robolectric.buildActivity(NorrilinActivity.class, intent).setup().get();
        // The screen is expected to ask for the camera with request code 649.
        assertEquals(649, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        // The latest dialog is the refusal, shown because the SDK's licence was refused in setup.
        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals(screen.getString(StringResources.norrilin_start_error),
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        // The positive button must finish the screen with result code 631.
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(631, shadowOf(screen).getResultCode());
    }

    /** The recall button scans a VIN; the recall service's answer is stored and listed by risk colour. */
    @Test
    public void recallButtonStoresTheRecallsOfTheScannedVinRankedByColour() throws InterruptedException {
        // Before any scan, the list's single row shows the need-recall-check text.
        assertEquals(screenString(StringResources.need_recall_check), recallRows().get(0).getText().toString());

        scanVinForRecalls("1HGCM82633A004352");
        List<TextView> rows = recallRows();
        assertEquals(2, rows.size());
        assertEquals("Driver air bag inflator may rupture", rows.get(0).getText().toString());
        // Rows are ranked by colour: the first row has an opaque red background (0xFFFF0000) and
        // the second a 0xFFFFBB00 one.
        assertEquals(0xFFFF0000, ((GradientDrawable) rows.get(0).getBackground()).getColor().getDefaultColor());
        assertEquals("Power window switch may overheat", rows.get(1).getText().toString());
        assertEquals(0xFFFFBB00, ((GradientDrawable) rows.get(1).getBackground()).getColor().getDefaultColor());

        // A VIN the service knows no recalls for replaces the earlier result.
        scanVinForRecalls("2T1BURHE0JC034461");
        rows = recallRows();
        assertEquals(1, rows.size());
        assertEquals(screenString(StringResources.no_recall_text), rows.get(0).getText().toString());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(0, transaction(realm).getRecallResult().getRecalls().size());
            // No Recall objects remain anywhere in the Realm, so the earlier recalls were deleted
            // and not only unlinked from the result.
            assertEquals(0, realm.where(com.telvedex.sdk.model.Recall.class).findAll().size());
        }
    }

    /**
     * Behind the refusal: the capture SDK stays locked, so no photo can be taken or evaluated; a
     * transaction that already holds the two licence photos (as a draft from an earlier session
     * would) is processed by NorrilinManager against the processing service, which answers the
     * licence data and its face image; the selfie is matched with that face (a failed match, then
     * the retry), and only after the match does the OFAC check run; all is saved into it.
     */
    @Test
    public void behindTheRefusalStoredPhotosAreProcessedAndTheFaceMatchAndOfacResultSaved() throws Exception {
        row("NorrilinButton").findViewById(ViewIdResources.form_norrilin_button).performClick();
        // Only create() runs on the screen, so later lifecycle steps such as resume never run in
        // this test.
        NorrilinActivity screen = Robolectric.buildActivity(NorrilinActivity.class,
                shadowOf(host).getNextStartedActivityForResult().intent).create().get();
        File dir = screen.getFilesDir();
        File front = image(new File(dir, "front.png"), null);
        // The back image carries this text as a PDF417 barcode; the assertion at the end checks
        // that the surname and the licence number from it reached the stored licence data.
        File back = image(new File(dir, "back.png"), "@\n\u001e\rANSI 636014080102DL00410278ZC03190008DLDAQD1234562\nDCSQUINTANA\nDACMARIA\n"
                + "DADELENA\nDBB07141985\nDAG12 HARBOR WAY\nDAISEATTLE\nDAJWA\nDAK98101\nDCGUSA\n");
        try (Realm realm = Realm.getDefaultInstance()) {
            // Both photos are added in one Realm transaction, the front with true and the back
            // with false as the third argument.
            realm.executeTransaction(r -> {
                transaction(r).addIdentityMedia(new IdentityMedia("file://" + front, SOURCE, true));
                transaction(r).addIdentityMedia(new IdentityMedia("file://" + back, SOURCE, false));
            });
        }

        // Building the manager is expected to report onNorrilinInitError first, since the SDK was
        // left unconfigured.
        NorrilinManager manager = manager(screen, true);
        assertEquals("onNorrilinInitError", events.get(0));
        manager.uploadForProcessing();
        // Processing is seen as done when face capture is started for a result with request code
        // 661.
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult face = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(FaceCaptureActivity.class.getName(), face.intent.getComponent().getClassName());
        assertEquals(661, face.requestCode);
        assertTrue(form.transactionManager.getLicenseImages(SOURCE).getAreProcessed());
        // After processing, the images are marked processed but no OFAC result exists yet, because
        // the check runs only after a face match.
        assertNull(form.transactionManager.getOfacResult(SOURCE));

        // A selfie unlike the licence's face fails the match; the retry with a matching one passes and starts the OFAC check.
        File other = new File(dir, "other.png");
        // The all-black 200 by 200 selfie is expected not to match the face from processing.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", other);
        events.clear();
        // processFacialImage reads the selfie path from the "outputUrl" extra.
        manager.processFacialImage(new Intent().putExtra("outputUrl", other.getPath()));
        await(() -> !events.isEmpty());
        assertEquals(List.of("onFacialScanFailed " + screen.getString(StringResources.failed_facial_match_message)), events);
        assertEquals(Boolean.FALSE, form.transactionManager.getFacialRecognitionResult(SOURCE));

        events.clear();
        // This selfie is made the same way as the front image, a plain white 840 by 340 PNG, and
        // is expected to match.
        manager.processFacialImage(new Intent().putExtra("outputUrl", image(new File(dir, "selfie.png"), null).getPath()));
        await(() -> events.contains("onFinishProcessingLicense"));
        // The exact order is checked: match passed, OFAC started, OFAC success with true, then
        // finish.
        assertEquals(List.of("onFacialScanPassed", "onOfacCheckStarted", "onOfacCheckSuccess true", "onFinishProcessingLicense"), events);
        assertEquals(Boolean.TRUE, form.transactionManager.getFacialRecognitionResult(SOURCE));
        assertTrue(form.transactionManager.getOfacResult(SOURCE));
        try (Realm realm = Realm.getDefaultInstance()) {
            JsonObject licence = JsonParser.parseString(transaction(realm).getLicenseCaptureForSource(SOURCE).getLicenseJsonString()).getAsJsonObject();
            assertTrue(licence.toString(), licence.toString().contains("QUINTANA") && licence.toString().contains("D1234562"));
        }
    }

    private NorrilinManager manager(NorrilinActivity screen, boolean faceMatch) {
        NorrilinManager.NorrilinCallback callback = (NorrilinManager.NorrilinCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NorrilinManager.NorrilinCallback.class}, (proxy, method, args) -> {
                    // Worked case: each call is logged as the method name, plus the second
                    // argument if it is a String, otherwise the first. So onOfacCheckSuccess(true)
                    // is logged as "onOfacCheckSuccess true", and a call with no arguments is
                    // logged as its name alone.
                    events.add(method.getName() + (args == null ? "" : " " + args[args.length > 1 && args[1] instanceof String ? 1 : 0]));
                    return null;
                });
        // The faceMatch argument is passed through to the manager; the callback is the recording
        // proxy.
        return new NorrilinManager(screen, screen.transactionManager, screen.storageManager, true, faceMatch, callback, "F1", SOURCE, 0, true);
    }

    /** A white PNG, with the text as a PDF417 barcode when given (the back of a licence). */
    private static File image(File file, String barcode) throws Exception {
        // Worked case: the text is encoded at a requested 800 by 300, and the image is the matrix
        // size plus 40 in each dimension. Without a barcode the image is a plain 840 by 340.
        BitMatrix matrix = barcode == null ? null : new PDF417Writer().encode(barcode, BarcodeFormat.PDF_417, 800, 300);
        BufferedImage image = new BufferedImage(matrix == null ? 840 : matrix.getWidth() + 40, matrix == null ? 340 : matrix.getHeight() + 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // A pixel is dark only inside the matrix, drawn 20 pixels in from the top and
                // left, and only where the matrix bit is set; this leaves a white margin around
                // the barcode.
                boolean dark = matrix != null && x >= 20 && y >= 20 && x - 20 < matrix.getWidth() && y - 20 < matrix.getHeight() && matrix.get(x - 20, y - 20);
                image.setRGB(x, y, dark ? 0 : 0xffffff);
            }
        }
        ImageIO.write(image, "png", file);
        return file;
    }

    private String screenString(int id) {
        return host.getString(id);
    }

    private void scanVinForRecalls(String vin) throws InterruptedException {
        row("RecallCheckButton").findViewById(ViewIdResources.form_recall_button).performClick();
        // The recall button must start a scan-action intent. The VIN is then returned as that
        // intent's scan result, as the scanner would return it.
        Intent scan = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intents.Scan.ACTION, scan.getAction());
        shadowOf(host).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, vin));
        View progress = form.getView().findViewById(ViewIdResources.progress_area);
        // The progress area shows as soon as the result arrives and hides once the recall lookup
        // ends; no error dialog is expected.
        assertEquals(View.VISIBLE, progress.getVisibility());
        await(() -> progress.getVisibility() == View.GONE);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private List<TextView> recallRows() {
        LinearLayout area = row("RecallColorLabelList").findViewById(ViewIdResources.recall_area);
        List<TextView> rows = new ArrayList<>();
        // Each child of the recall area holds one recall_text view, read in display order.
        for (int i = 0; i < area.getChildCount(); i++) rows.add(area.getChildAt(i).findViewById(ViewIdResources.recall_text));
        return rows;
    }
}
