/*
 * Robolectric tests that take one signed-in user from Home's start card through the reference
 * capture screen and the decision screen into the transaction wizard. They then check what the
 * stored transaction, the upload, the PDF agreement and the downloaded template and speech files
 * hold. start builds a new backend, signs in, handles the forced upload-mode dialog and opens the
 * capture screen. The helpers typeAndDecide, decide, openWizard and page each build the next
 * screen from the intent the previous one started. The wizard intent is kept in a field between
 * decide and openWizard, so openWizard needs an earlier decide call in the same test.
 */
package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertArrayEquals;
import static com.telvedex.sdk.ui.Screens.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pspdfkit.forms.TextFormElement;
import com.telvedex.backend.Backend;
import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.manager.StorageManager;
import com.telvedex.sdk.manager.TransactionManager;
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

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Starting an inspection: reference number, asset lookup, the decision screen's choice, the workflow download. */
@RunWith(RobolectricTestRunner.class)
public class InspectionStartTest {

    private Backend backend;
    private HomeActivity home;
    private ReferenceCaptureActivity capture;
    /**
     * Intent of the TransactionActivity started by the last decide call; openWizard builds the
     * wizard from it, so it stays null until decide has run.
     */
    private Intent wizard;

    @Before
    public void start() throws Exception {
        backend = Screens.startBackend();
        Intent homeIntent = Screens.signIn("ann@harbor.example", "harbor-ann-1");
        home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        Screens.dialog(); // the workflow's forced upload mode
        startCard();
    }

    /** Taps Home's start card (it shows the workflow's text) and opens the capture screen it starts. */
    private void startCard() {
        View card = home.findViewById(ViewIdResources.main_card_view);
        // The card's description comes from the workflow, so this check confirms Home shows the
        // expected workflow before any test runs.
        assertEquals("Scan or type the unit number", ((TextView) card.findViewById(ViewIdResources.description)).getText().toString());
        tap(card);
        // The capture screen is built from the intent Home really started, so its extras match
        // what Home passes to it in the app.
        capture = Robolectric.buildActivity(ReferenceCaptureActivity.class,
                Screens.nextStarted(home, ReferenceCaptureActivity.class)).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Types the reference number, taps Continue and picks the first choice of the decision screen. */
    private ReferenceDecisionActivity typeAndDecide(String referenceNumber) {
        // The choices varargs is left empty, so the decision screen's list is not compared; only
        // Check Out is tapped.
        return typeAndDecide(referenceNumber, "Check Out");
    }

    /** Types the reference number, taps Continue, checks the decision screen's choices and taps the one given, then Continue. */
    private ReferenceDecisionActivity typeAndDecide(String referenceNumber, String choice, String... choices) {
        ((TextView) capture.findViewById(ViewIdResources.reference_id)).setText(referenceNumber);
        // Tapping Continue makes the capture screen start the decision screen, and decide then
        // builds that screen from the started intent.
        tap(capture.findViewById(ViewIdResources.continue_button));
        return decide(choice, choices);
    }

    private ReferenceDecisionActivity decide() {
        return decide("Check Out");
    }

    /** On the decision screen that the capture screen starts: the choices shown (when given), a tap on one, then Continue. */
    private ReferenceDecisionActivity decide(String choice, String... expected) {
        ReferenceDecisionActivity decision = Robolectric.buildActivity(ReferenceDecisionActivity.class,
                Screens.nextStarted(capture, ReferenceDecisionActivity.class)).setup().get();
        RecyclerView list = decision.findViewById(ViewIdResources.choice_view);
        // The list is measured and laid out by hand so that its rows exist as children before
        // their titles are read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(ViewIdResources.choice_title)).getText().toString());
        }
        // The shown titles are compared, in order, only when the caller passes expected choices;
        // otherwise only the tap below is done.
        if (expected.length > 0) assertEquals(List.of(expected), shown);
        // Continue must start out disabled; the tap on a choice is what lets the later Continue
        // tap start the wizard.
        assertFalse(decision.findViewById(ViewIdResources.continue_button).isEnabled());
        // The choice must be one of the shown titles; the laid-out child at that title's index is
        // the one tapped.
        tap(list.getChildAt(shown.indexOf(choice)));
        tap(decision.findViewById(ViewIdResources.continue_button));
        wizard = Screens.nextStarted(decision, TransactionActivity.class);
        return decision;
    }

    @Test
    public void knownReferenceNumberStartsAnInspectionWithTheAssetsData() {
        ReferenceDecisionActivity decision = typeAndDecide("TRK-1001");
        try (Realm realm = decision.realmManager.openRealm()) {
            // getTransaction returns the transaction the decision screen made current. For
            // "TRK-1001" it must carry that unit's asset id "1001" and form key "F1".
            Transaction transaction = decision.transactionManager.getTransaction(realm);
            assertNotNull(transaction);
            assertEquals("TRK-1001", transaction.getReferenceNumber());
            assertEquals("1001", transaction.getAssetId());
            assertEquals("F1", transaction.getFormKey());
        }
    }

    /** Opens the wizard that the decision screen started and checks its tabs. */
    private TransactionActivity openWizard(String... tabs) {
        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class, wizard).setup().get();
        // Idling the main looper lets the posted main-thread work run before the tab labels are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < activity.tabBar.getTabCount(); i++) {
            shown.add(((TextView) activity.tabBar.getTabAt(i).getCustomView().findViewById(ViewIdResources.tab_label)).getText().toString());
        }
        assertEquals(List.of(tabs), shown);
        return activity;
    }

    /** Types the form's required customer name (the odometer left untouched), then opens the page at index. */
    private static Fragment page(TransactionActivity activity, int index) {
        // Page 0 is the form. Its first row is the name text box filled here, and its second row
        // is the odometer, which is read later and must stay empty.
        ListView form = activity.navigationManager.getFragment(0).getView().findViewById(ViewIdResources.control_list);
        EditText name = form.getChildAt(0).findViewById(ViewIdResources.form_textbox);
        // The text is set between a focus request and a clear, so the box sees a whole edit before
        // losing focus; the agreement test later reads this answer back from the stored PDF
        // fields.
        name.requestFocus();
        name.setText("Dana Fox");
        name.clearFocus();
        activity.tabBar.getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms that selecting the tab really moved the ViewPager to the wanted page before
        // that page's fragment is returned.
        assertEquals(index, activity.viewPager.getCurrentItem());
        return activity.navigationManager.getFragment(index);
    }

    /** The unit's earlier photos and signature on the wizard's media page. */
    private static RecyclerView earlierMedia(TransactionActivity activity) {
        // Index 2 is the Photos tab. Its photos_asset list must be on screen and is laid out at
        // 600 by 400 so that its item views exist for taps.
        RecyclerView media = page(activity, 2).requireView().findViewById(ViewIdResources.photos_asset);
        assertTrue(media.isShown());
        media.measure(0, 0);
        media.layout(0, 0, 600, 400);
        return media;
    }

    private static String uploadRefusal(TransactionActivity activity) {
        // Tapping Continue while a requirement is unmet is expected to show a refusal dialog
        // instead of finishing; the helper returns that dialog's message.
        tap(activity.continueButton);
        return Screens.dialogMessage();
    }

    /** On the shipped seed: Check Out reaches the wizard (form, agreement, photos, finish), Upload enforces the photo count and the signature and the backend receives the inspection; the unit is then open, offers Check In and shows the earlier media. */
    @Test
    public void checkOutIsUploadedAndTheUnitThenOffersCheckInWithItsEarlierMedia() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is reported to the app before the inspection starts, so the
        // app sees an active Wi-Fi link when it finishes.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // With no open inspection, TRK-1002 must offer Check Out and then Check In, in that order.
        typeAndDecide("TRK-1002", "Check Out", "Check Out", "Check In");
        TransactionActivity activity = openWizard("Details", "Agreement", "Photos", "Finish");
        // Upload is tried from the Finish page (index 3); page also types the required name first.
        page(activity, 3);
        // Worked case: with no photos, the refusal names 2 required photos. After exactly two
        // photos are added below, the next refusal moves on to the missing signature.
        assertEquals(String.format(activity.getString(StringResources.amount_photos_required_message), 2), uploadRefusal(activity));
        TransactionManager transactions = activity.transactionManager;
        StorageManager storage = new StorageManager(activity);
        // The two photos are added straight through TransactionManager, not by the camera; each is
        // a 64 by 48 bitmap saved as a JPEG.
        for (int i = 0; i < 2; i++) transactions.addPhoto(storage.saveBitmapAsJpeg(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        assertEquals(activity.getString(StringResources.signature_required), uploadRefusal(activity));
        String png = storage.saveBitmapAsPng(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The same PNG path is passed as both of the signature's image arguments.
        transactions.setSignature("Dana Fox", png, png);
        tap(activity.continueButton);
        // With the photos and the signature in place, Continue finishes the wizard and Home is
        // started again.
        assertTrue(activity.isFinishing());
        Screens.nextStarted(activity, HomeActivity.class);

        // Robolectric records started services without running them, so the upload service intent
        // is taken from the application and its start command is run by hand.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(com.telvedex.sdk.network.UploadService.class, upload).create().startCommand(0, 1);
        Screens.waitFor(() -> backend.transactions().size() == 1);
        JsonObject received = backend.transactions().get(0).getAsJsonObject("transaction");
        assertEquals("1002", received.get("asset_id").getAsString());
        // The form key is read from the nested notations._schema.form entry of the received
        // transaction.
        assertEquals("F1", received.getAsJsonObject("notations").getAsJsonObject("_schema").get("form").getAsString());

        // A second inspection of the same unit starts from Home's card again. After the upload,
        // its choices list Check In first, then Update record, then Check Out.
        startCard();
        typeAndDecide("TRK-1002", "Check In", "Check In", "Update record", "Check Out");
        activity = openWizard("Details", "Agreement", "Photos", "Finish");
        ListView form = activity.navigationManager.getFragment(0).getView().findViewById(ViewIdResources.control_list);
        // The odometer row (index 1) is still empty in this new wizard, because page only ever
        // types into row 0.
        assertEquals("", ((TextView) form.getChildAt(1).findViewById(ViewIdResources.form_textbox)).getText().toString()); // the odometer left unanswered
        // Three earlier items are expected: the two photos and the signature uploaded above.
        assertEquals(3, earlierMedia(activity).getAdapter().getItemCount()); // two photos and the signature
        // earlierMedia runs again here, reselecting page 2 and laying the list out again before
        // its first item is tapped.
        tap(earlierMedia(activity).getChildAt(0));
        assertEquals(MediaDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The agreement page opens filled from the inspection: the form's answer and the unit's reference number, stored on the inspection's PDF form. */
    @Test
    public void theAgreementOpensFilledFromTheInspection() {
        typeAndDecide("TRK-1002");
        TransactionActivity activity = openWizard("Details", "Agreement", "Photos", "Finish");
        // Index 1 is the Agreement tab, whose fragment shows the PDF form.
        Record360PdfFragment pdf = (Record360PdfFragment) page(activity, 1);
        // The document loads asynchronously, so the wait needs both a loaded document and the
        // reference-number field already filled.
        Screens.waitFor(() -> pdf.getDocument() != null && "TRK-1002".equals(text(pdf, "reference_number")));
        assertEquals("Dana Fox", text(pdf, "customer_name"));
        // The answer stored for template "301" and key "PF1" prints as a quoted string, so the
        // expected text includes the quotes.
        assertEquals("\"Dana Fox\"", activity.transactionManager.getPdfFormFields("301", "PF1").get("customer_name").toString());
    }

    private static String text(Record360PdfFragment pdf, String field) {
        // The field is looked up by name in the document's form provider and read as a text
        // element; a field of another element type would fail the cast.
        return ((TextFormElement) pdf.getDocument().getFormProvider().getFormElementWithName(field)).getText();
    }

    /** With the device's agreement a copy whose fields are all required (unchanged on the server: 304), Upload is refused while they are empty, though its page was never opened. */
    @Test
    public void anAgreementWithRequiredFieldsLeftEmptyRefusesTheUpload() throws Exception {
        // Device path where the template with id "301" is kept.
        File local = new File(home.getFilesDir(), "pdf-templates/301");
        // The test waits for the app's own download first, so the file written next replaces that
        // copy instead of being overwritten by it.
        Screens.waitFor(this::agreementDownloaded);
        try (PDDocument agreement = PDDocument.load(new File("stubs/backend/files/forms/rental_agreement.pdf"))) {
            // Every field of the bundled agreement is marked required, and the result is saved
            // over the device's copy.
            for (PDField field : agreement.getDocumentCatalog().getAcroForm().getFields()) field.setRequired(true);
            agreement.save(local);
        }
        try (Realm realm = home.realmManager.openRealm()) {
            // The stored file size is set to the rewritten file's length, so the record describes
            // the new copy.
            realm.executeTransaction(r -> r.where(PdfFormTemplate.class).equalTo("id", "301").findFirst().setFileSize(local.length()));
        }
        typeAndDecide("TRK-1002");
        TransactionActivity activity = openWizard("Details", "Agreement", "Photos", "Finish");
        // Upload is tried from the Finish page (index 3) without ever opening the Agreement page
        // (index 1).
        page(activity, 3);
        // The check waits until the fields for template "301" are stored, so the refusal below
        // comes from the empty required fields rather than from a template still loading.
        Screens.waitFor(() -> activity.transactionManager.getPdfFormFields("301", "PF1") != null);
        assertEquals(String.format(activity.getString(StringResources.form_incomplete_message), "agreement"), uploadRefusal(activity));
    }

    /** The seed's archived unit: its earlier media show as archived, and a tap opens the archive notice. */
    @Test
    public void anArchivedUnitShowsItsMediaAsArchived() {
        // VAN-2001 is decided with Update record, and its list of choices is not compared.
        typeAndDecide("VAN-2001", "Update record");
        TransactionActivity activity = openWizard("Details", "Agreement", "Photos", "Finish");
        RecyclerView media = earlierMedia(activity);
        assertEquals(3, media.getAdapter().getItemCount());
        // The first earlier item must carry the archived label in its archive_status view.
        assertEquals(activity.getString(StringResources.archived),
                ((TextView) media.getChildAt(0).findViewById(ViewIdResources.archive_status)).getText().toString());
        tap(media.getChildAt(0));
        // An archived item opens ArchivedMediaDetailActivity, not the MediaDetailActivity that the
        // first test's item opens.
        Intent notice = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArchivedMediaDetailActivity.class.getName(), notice.getComponent().getClassName());
        ArchivedMediaDetailActivity detail = Robolectric.buildActivity(ArchivedMediaDetailActivity.class, notice).setup().get();
        assertTrue(detail.findViewById(ViewIdResources.archive_message).isShown());
    }

    @Test
    public void emptyReferenceNumberCannotContinueAndAnUnknownOneCreatesTheUnit() {
        TextView reference = capture.findViewById(ViewIdResources.reference_id);
        // A reference made only of spaces must leave Continue disabled, just as an empty one
        // would.
        reference.setText("  ");
        assertFalse(capture.findViewById(ViewIdResources.continue_button).isEnabled());

        ReferenceDecisionActivity decision = typeAndDecide("NEW-7");
        try (Realm realm = decision.realmManager.openRealm()) {
            Transaction transaction = decision.transactionManager.getTransaction(realm);
            assertEquals("NEW-7", transaction.getReferenceNumber());
            // A reference matching no seed unit must get an asset id that is none of the seed ids
            // "1001", "1002" or "1003".
            assertFalse(List.of("1001", "1002", "1003").contains(transaction.getAssetId())); // a new id, not a seed unit's
        }
    }

    @Test
    public void workflowDownloadSwitchesTheTemplateOrShowsItsError() {
        WorkflowDownloader workflows = capture.workflowManager;
        // Downloading workflow "99" is expected to fail and show the download error dialog.
        workflows.download("99");
        assertEquals(capture.getString(StringResources.workflow_download_error_message), Screens.dialogMessage());

        try (Realm realm = capture.realmManager.openRealm()) {
            // The current workflow is set to "20" first, so the checks below can tell the replaced
            // id from the new one.
            realm.executeTransaction(r -> capture.realmManager.getCurrentUser(r).setWorkflowId("20"));
        }
        ((TextView) capture.findViewById(ViewIdResources.reference_id)).setText("TRK-1002");
        // After "21" downloads, the downloader's getWorkflowId reports the replaced "20", while
        // the user's stored id becomes "21".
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
        // Gives every MediaPlayer source empty media info, so the beep played on a scan can be
        // prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // BarcodeView keeps the callback in a private field, which is read by reflection. It is
        // then called with a CODE_128 result, just as the camera decoder would call it.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(scanner.getBarcodeView())).barcodeResult(
                new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null));
    }

    /** A scanned VIN barcode with the leading "I" of an 18-character code reaches the app's scan callback and is looked up without it. */
    @Test
    public void scannedBarcodeIsNormalisedAndLookedUp() throws Exception {
        tap(capture.findViewById(ViewIdResources.scan_button));
        DecoratedBarcodeView scanner = capture.findViewById(ViewIdResources.barcode_scanner);
        assertEquals(View.VISIBLE, scanner.getVisibility());
        assertEquals(View.GONE, capture.findViewById(ViewIdResources.text_entry_layout).getVisibility());
        // Worked case: the 18-character scan "I1FTBW2CM5HKA12345" loses its leading "I", leaving
        // the 17-character "1FTBW2CM5HKA12345" in the reference field.
        scan(scanner, "I1FTBW2CM5HKA12345");
        assertEquals("1FTBW2CM5HKA12345", ((TextView) capture.findViewById(ViewIdResources.reference_id)).getText().toString());
        // No Continue tap comes first: the scan alone is expected to have started the decision
        // screen that decide builds.
        ReferenceDecisionActivity decision = decide();
        try (Realm realm = decision.realmManager.openRealm()) {
            assertEquals("1FTBW2CM5HKA12345", decision.transactionManager.getTransaction(realm).getReferenceNumber());
        }
    }

    /** The form's scan screen returns what its capture manager decodes as the scanner's result intent. */
    @Test
    public void toolbarScannerReturnsTheScannedCode() throws Exception {
        // The scan screen is started with the scan action intent, which it answers with the
        // scanner's result extra.
        ToolbarBarcodeScannerActivity scan = Robolectric.buildActivity(ToolbarBarcodeScannerActivity.class,
                new Intent(Intents.Scan.ACTION)).setup().get();
        DecoratedBarcodeView scanner = scan.findViewById(ViewIdResources.barcode_scanner_view);
        scan(scanner, "TRK-1002");
        // The result code and intent are read only after the screen is finishing, since both are
        // set on the way out.
        Screens.waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("TRK-1002", shadowOf(scan).getResultIntent().getStringExtra(Intents.Scan.RESULT));
    }

    /** The asset autocomplete lists the backend's matches; picking one fills the field and its asset id goes into the transaction. */
    @Test
    public void assetPickedFromTheAutocompleteStartsTheInspection() throws Exception {
        AutoCompleteTextView reference = capture.findViewById(ViewIdResources.reference_id);
        // The text "TRK-10" is expected to match exactly two seed units.
        reference.setText("TRK-10");
        ListAdapter suggestions = reference.getAdapter();
        Screens.waitFor(() -> {
            // Each check moves the main looper 500 ms ahead, so a delayed lookup can run and fill
            // the adapter.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return suggestions.getCount() == 2;
        });
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.add(((TextView) suggestions.getView(i, null, null).findViewById(ViewIdResources.autocomplete_dropdown_item)).getText().toString());
        }
        // The two suggestions may come in any order, so only membership is checked; the failure
        // message shows what was listed.
        assertTrue(shown.toString(), shown.containsAll(List.of("TRK-1001", "TRK-1002")));
        reference.showDropDown();
        assertTrue(reference.isPopupShowing());
        // The popup's ListView is reached through AutoCompleteTextView's private mPopup field, so
        // the click goes through the real dropdown.
        Field popup = AutoCompleteTextView.class.getDeclaredField("mPopup");
        popup.setAccessible(true);
        ListView list = ((ListPopupWindow) popup.get(reference)).getListView();
        int pick = shown.indexOf("TRK-1002");
        // The row is clicked at the index where "TRK-1002" appeared, which must copy its text into
        // the field.
        list.performItemClick(list.getAdapter().getView(pick, null, list), pick, pick);
        assertEquals("TRK-1002", reference.getText().toString());
        tap(capture.findViewById(ViewIdResources.continue_button));
        ReferenceDecisionActivity decision = decide();
        try (Realm realm = decision.realmManager.openRealm()) {
            // The asset id "1002" comes from the picked suggestion, not from parsing the typed
            // text.
            assertEquals("1002", decision.transactionManager.getTransaction(realm).getAssetId());
        }
    }

    /** The workflow's PDF form template is downloaded into filesDir and recorded with its date. */
    @Test
    public void pdfTemplateIsDownloaded() throws Exception {
        // The download of pending templates is started directly, not left to a screen event.
        capture.pdfManager.downloadPending();
        File stored = new File(capture.getFilesDir(), "pdf-templates/301");
        Screens.waitFor(this::agreementDownloaded);
        // The stored file must match the backend's agreement file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/forms/rental_agreement.pdf")), Files.readAllBytes(stored.toPath()));
        try (Realm realm = capture.realmManager.openRealm()) {
            PdfFormTemplate row = realm.where(PdfFormTemplate.class).equalTo("id", "301").findFirst();
            assertEquals(stored.getPath(), row.getLocalFilePath());
            // The row records the stored file's path and the last-modified text given for the
            // file.
            assertEquals("Mon, 05 Jan 2026 10:00:00 GMT", row.getLastModifiedDate());
        }
    }

    /**
     * Is true only once template row "301" exists and is marked downloaded; a missing row counts
     * as not yet downloaded.
     */
    private boolean agreementDownloaded() {
        try (Realm realm = capture.realmManager.openRealm()) {
            PdfFormTemplate row = realm.where(PdfFormTemplate.class).equalTo("id", "301").findFirst();
            return row != null && row.isDownloaded();
        }
    }

    /** The voice map's dictionary and acoustic model files are fetched into filesDir/en_US and make speech recognition ready. */
    @Test
    public void speechModelFilesAreSynced() throws Exception {
        File dir = new File(capture.getFilesDir(), "en_US");
        // A non-null PocketSphinx config is taken as the sign that the speech files have been
        // synced.
        Screens.waitFor(() -> capture.voiceRecognitionManager.getPocketSphinxConfig() != null);
        for (String name : new String[]{"keywords.dict", "feat.params", "noisedict"}) {
            // Each of the three files must equal its backend file byte for byte; the file name is
            // the failure message.
            assertArrayEquals(name, Files.readAllBytes(Paths.get("stubs/backend/files/speech/en_us", name)), Files.readAllBytes(new File(dir, name).toPath()));
        }
        // keywords.txt is not compared with a backend file; it only has to contain the "scratch
        // /1e-20/" entry.
        assertTrue(new String(Files.readAllBytes(new File(dir, "keywords.txt").toPath()), StandardCharsets.UTF_8).contains("scratch /1e-20/"));
    }
}
