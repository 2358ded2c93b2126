package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvedex.backend.Backend;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.manager.WorkflowDownloader;
import com.telvedex.sdk.model.Transaction;

import com.telvedex.sdk.model.PdfFormTemplate;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import io.realm.Realm;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starting an inspection: reference number, asset lookup, the decision screen's choice, the workflow download. */
@RunWith(RobolectricTestRunner.class)
public class InspectionStartTest {

    private Backend backend;
    private ReferenceCaptureActivity capture;

    @Before
    public void start() throws Exception {
        backend = Screens.startBackend();
        Intent homeIntent = Screens.signIn("ann@harbor.example", "harbor-ann-1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        Screens.dialog(); // the workflow's forced upload mode
        home.findViewById(ViewIdResources.main_card_view).performClick();
        capture = Robolectric.buildActivity(ReferenceCaptureActivity.class,
                Screens.nextStarted(home, ReferenceCaptureActivity.class)).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Types the reference number, taps Continue and picks the first choice of the decision screen. */
    private ReferenceDecisionActivity typeAndDecide(String referenceNumber) {
        ((TextView) capture.findViewById(ViewIdResources.reference_id)).setText(referenceNumber);
        capture.findViewById(ViewIdResources.continue_button).performClick();
        return decide();
    }

    /** Picks the first choice of the decision screen that the capture screen starts. */
    private ReferenceDecisionActivity decide() {
        ReferenceDecisionActivity decision = Robolectric.buildActivity(ReferenceDecisionActivity.class,
                Screens.nextStarted(capture, ReferenceDecisionActivity.class)).setup().get();
        RecyclerView choices = decision.findViewById(ViewIdResources.choice_view);
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        assertEquals("Check Out", ((TextView) choices.getChildAt(0).findViewById(ViewIdResources.choice_title)).getText().toString());
        choices.getChildAt(0).performClick();
        decision.findViewById(ViewIdResources.continue_button).performClick();
        Screens.nextStarted(decision, TransactionActivity.class);
        return decision;
    }

    @Test
    public void knownReferenceNumberStartsAnInspectionWithTheAssetsData() {
        ReferenceDecisionActivity decision = typeAndDecide("TRK-1001");
        try (Realm realm = decision.realmManager.openRealm()) {
            Transaction transaction = decision.transactionManager.getTransaction(realm);
            assertNotNull(transaction);
            assertEquals("TRK-1001", transaction.getReferenceNumber());
            assertEquals("1001", transaction.getAssetId());
            assertEquals("check_out", transaction.getFormKey());
        }
    }

    @Test
    public void emptyReferenceNumberCannotContinueAndAnUnknownOneCreatesTheUnit() {
        TextView reference = capture.findViewById(ViewIdResources.reference_id);
        reference.setText("  ");
        assertFalse(capture.findViewById(ViewIdResources.continue_button).isEnabled());

        ReferenceDecisionActivity decision = typeAndDecide("NEW-7");
        try (Realm realm = decision.realmManager.openRealm()) {
            Transaction transaction = decision.transactionManager.getTransaction(realm);
            assertEquals("NEW-7", transaction.getReferenceNumber());
            assertNotNull(transaction.getAssetId());
        }
    }

    @Test
    public void workflowDownloadSwitchesTheTemplateOrShowsItsError() {
        WorkflowDownloader workflows = capture.workflowManager;
        workflows.download("99");
        assertEquals(capture.getString(StringResources.workflow_download_error_message), Screens.dialogMessage());

        try (Realm realm = capture.realmManager.openRealm()) {
            realm.executeTransaction(r -> capture.realmManager.getCurrentUser(r).setWorkflowId("20"));
        }
        ((TextView) capture.findViewById(ViewIdResources.reference_id)).setText("TRK-1002");
        workflows.download("21");
        // The downloaded workflow is made active, the one it replaces is kept to switch back to.
        Screens.waitFor(() -> workflows.getWorkflowId() != null);
        assertEquals("20", workflows.getWorkflowId());
        assertNotNull(workflows.getTemplate());
        try (Realm realm = capture.realmManager.openRealm()) {
            assertEquals("21", capture.realmManager.getCurrentUser(realm).getWorkflowId());
        }
    }

    /** Hands a decoded code to the callback the screen gave the scanner view (the camera is a device; so is the beep's player). */
    private static void scan(DecoratedBarcodeView scanner, String code) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scanner.getBarcodeView())).barcodeResult(
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null));
    }

    /** A scanned VIN barcode with the leading "I" of an 18-character code reaches the app's scan callback and is looked up without it. */
    @Test
    public void scannedBarcodeIsNormalisedAndLookedUp() throws Exception {
        capture.findViewById(ViewIdResources.scan_button).performClick();
        DecoratedBarcodeView scanner = capture.findViewById(ViewIdResources.barcode_scanner);
        assertEquals(View.VISIBLE, scanner.getVisibility());
        assertEquals(View.GONE, capture.findViewById(ViewIdResources.text_entry_layout).getVisibility());
        scan(scanner, "I1FTBW2CM5HKA12345");
        assertEquals("1FTBW2CM5HKA12345", ((TextView) capture.findViewById(ViewIdResources.reference_id)).getText().toString());
        ReferenceDecisionActivity decision = decide();
        try (Realm realm = decision.realmManager.openRealm()) {
            assertEquals("1FTBW2CM5HKA12345", decision.transactionManager.getTransaction(realm).getReferenceNumber());
        }
    }

    /** The form's scan screen returns what its capture manager decodes as the scanner's result intent. */
    @Test
    public void toolbarScannerReturnsTheScannedCode() throws Exception {
        ToolbarBarcodeScannerActivity scan = Robolectric.buildActivity(ToolbarBarcodeScannerActivity.class,
                new Intent(Intents.Scan.ACTION)).setup().get();
        DecoratedBarcodeView scanner = scan.findViewById(ViewIdResources.barcode_scanner_view);
        scan(scanner, "TRK-1002");
        Screens.waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("TRK-1002", shadowOf(scan).getResultIntent().getStringExtra(Intents.Scan.RESULT));
    }

    /** The asset autocomplete lists the backend's matches; picking one fills the field and its asset id goes into the transaction. */
    @Test
    public void assetPickedFromTheAutocompleteStartsTheInspection() throws Exception {
        AutoCompleteTextView reference = capture.findViewById(ViewIdResources.reference_id);
        reference.setText("TRK-10");
        ListAdapter suggestions = reference.getAdapter();
        Screens.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return suggestions.getCount() == 2;
        });
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.add(((TextView) suggestions.getView(i, null, null).findViewById(ViewIdResources.autocomplete_dropdown_item)).getText().toString());
        }
        assertTrue(shown.toString(), shown.containsAll(List.of("TRK-1001", "TRK-1002")));
        reference.showDropDown();
        assertTrue(reference.isPopupShowing());
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((ListPopupWindow) popup.get(reference)).getListView();
        int pick = shown.indexOf("TRK-1002");
        list.performItemClick(list.getAdapter().getView(pick, null, list), pick, pick);
        assertEquals("TRK-1002", reference.getText().toString());
        capture.findViewById(ViewIdResources.continue_button).performClick();
        ReferenceDecisionActivity decision = decide();
        try (Realm realm = decision.realmManager.openRealm()) {
            assertEquals("1002", decision.transactionManager.getTransaction(realm).getAssetId());
        }
    }

    /** The workflow's PDF form template is downloaded into filesDir and recorded with its date. */
    @Test
    public void pdfTemplateIsDownloaded() throws Exception {
        capture.pdfManager.downloadPending();
        File stored = new File(capture.getFilesDir(), "pdf-templates/301");
        Screens.waitFor(() -> {
            try (Realm realm = capture.realmManager.openRealm()) {
                PdfFormTemplate row = realm.where(PdfFormTemplate.class).equalTo("id", "301").findFirst();
                return row != null && row.isDownloaded();
            }
        });
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/forms/rental_agreement.pdf")), Files.readAllBytes(stored.toPath()));
        try (Realm realm = capture.realmManager.openRealm()) {
            PdfFormTemplate row = realm.where(PdfFormTemplate.class).equalTo("id", "301").findFirst();
            assertEquals(stored.getPath(), row.getLocalFilePath());
            assertEquals("Mon, 05 Jan 2026 10:00:00 GMT", row.getLastModifiedDate());
        }
    }

    /** The voice map's dictionary and acoustic model files are fetched into filesDir/en_US and make speech recognition ready. */
    @Test
    public void speechModelFilesAreSynced() throws Exception {
        File dir = new File(capture.getFilesDir(), "en_US");
        Screens.waitFor(() -> capture.voiceRecognitionManager.getPocketSphinxConfig() != null);
        for (String name : new String[]{"keywords.dict", "feat.params", "noisedict"}) {
            assertArrayEquals(name, Files.readAllBytes(Paths.get("stubs/backend/files/speech/en_us", name)), Files.readAllBytes(new File(dir, name).toPath()));
        }
        assertTrue(new String(Files.readAllBytes(new File(dir, "keywords.txt").toPath()), StandardCharsets.UTF_8).contains("scratch /1e-20/"));
    }
}
