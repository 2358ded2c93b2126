/*
 * Exercises the inspection wizard under Robolectric on a screen tall enough that every form row is
 * laid out at once. Before each test, a user carrying the TEMPLATE workflow is switched in and a
 * transaction for REF-1 is created through the managers of an injected HomeActivity; each test
 * then launches TransactionActivity, drives it through its views and checks what the
 * TransactionManager and the realm stored. idle advances the paused main looper, which every click
 * that posts work needs before its assertions. Activities the wizard starts are not run: their
 * intents are inspected, and results are fed back by hand where a screen returns one.
 */
package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvedex.sdk.StringResources;
import com.telvedex.sdk.ViewIdResources;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.FormControl;
import com.telvedex.sdk.model.Signature;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.UploadTransaction;
import com.telvedex.sdk.model.User;
import com.rm.freedrawview.FreeDrawView;

import io.realm.Realm;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The inspection wizard as ReferenceCaptureActivity opens it once a transaction exists: a form
 * page holding every control type, a media page and the completion page, on a screen tall enough
 * for the whole form to be laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class WizardTest {

    /**
     * The workflow gives a form, a media page, an e-mail module and the completion page, yet only
     * three tabs, so the e-mail rows show inside the completion page. Conditional c1 shows
     * fuelnote only once the Fuel radio answer is Half, so the form starts with 14 rows and grows
     * to 15. Odometer is the only required control, numeric with a minimum of 0.
     */
    static final String TEMPLATE = "{\"id\":5,\"workflow\":\"F1,M1,E1,C2\","
            + "\"conditionals\":[{\"id\":\"c1\",\"source\":\"F1.fuel\",\"value\":\"Half\"}],\"modules\":["
            + "{\"id\":1,\"key\":\"F1\",\"name\":\"Inspection\",\"tab_bar_item\":{\"title\":\"Form\"},\"groups\":["
            + "{\"id\":\"lbl\",\"label\":\"Walk around\",\"type\":\"Label\"},"
            + "{\"id\":\"html\",\"label\":\"<b>Check</b>\",\"type\":\"HTMLLabel\"},"
            + "{\"id\":\"tyres\",\"label\":\"Tyres\",\"type\":\"PassFail\",\"items\":[{\"id\":\"fl\",\"title\":\"Front left\"}]},"
            + "{\"id\":\"extras\",\"label\":\"Extras\",\"type\":\"Checkbox\",\"items\":[{\"id\":\"gps\",\"title\":\"GPS\"}]},"
            + "{\"id\":\"kit\",\"label\":\"Kit\",\"type\":\"MultiDropDownList\",\"items\":[{\"id\":\"jack\",\"title\":\"Jack\"},{\"id\":\"spare\",\"title\":\"Spare\"}]},"
            + "{\"id\":\"fuel\",\"label\":\"Fuel\",\"type\":\"Radio\",\"items\":[{\"id\":\"full\",\"title\":\"Full\"},{\"id\":\"half\",\"title\":\"Half\"}]},"
            + "{\"id\":\"colour\",\"label\":\"Colour\",\"type\":\"SingleDropDownList\",\"items\":[{\"id\":\"red\",\"title\":\"Red\"},{\"id\":\"blue\",\"title\":\"Blue\"}]},"
            + "{\"id\":\"odometer\",\"label\":\"Odometer\",\"type\":\"Textbox\",\"required\":true,\"keyboard\":\"numeric\",\"min_value\":0},"
            + "{\"id\":\"vin\",\"label\":\"VIN\",\"type\":\"BarcodeScanTextbox\"},"
            + "{\"id\":\"log\",\"label\":\"Notes\",\"type\":\"CommentLog\"},"
            + "{\"id\":\"due\",\"label\":\"Due\",\"type\":\"DateSelector\"},"
            + "{\"id\":\"dl\",\"label\":\"Licence\",\"type\":\"NorrilinButton\",\"license_index\":0},"
            + "{\"id\":\"recalls\",\"label\":\"Recalls\",\"type\":\"RecallColorLabelList\"},"
            + "{\"id\":\"recall\",\"label\":\"Check recalls\",\"type\":\"RecallCheckButton\"},"
            + "{\"id\":\"fuelnote\",\"label\":\"Why half?\",\"type\":\"Textbox\",\"conditional\":\"c1\"}]},"
            + "{\"id\":3,\"key\":\"M1\",\"name\":\"Photos\",\"tab_bar_item\":{\"title\":\"Photos\"},\"instructions\":[{\"label\":\"Front\"}]},"
            + "{\"id\":4,\"key\":\"E1\",\"name\":\"Email\",\"email\":{\"visible\":true,\"send_to_text_default\":\"desk@fleet.example\"}},"
            + "{\"id\":2,\"key\":\"C2\",\"name\":\"Complete\",\"tab_bar_item\":{\"title\":\"Done\"}}]}";

    /**
     * Never started; injected only to reach the Gson, realm, template and transaction managers.
     */
    private HomeActivity graph;
    /**
     * The tests read the answers the wizard saved from this instance, which relies on the
     * component giving both the same manager.
     */
    private TransactionManager transactions;

    @Before
    public void storeUserTemplateAndTransaction() {
        graph = new HomeActivity();
        AppComponentHolder.getComponent().inject(graph);
        transactions = graph.getTransactionManager();
        store(TEMPLATE);
    }

    /** As sign-in stores the user's template, then as ReferenceCaptureActivity creates the transaction. */
    private void store(String json) {
        Template template = graph.getGson().fromJson(json, Template.class);
        // Switching in a user with the parsed template makes the module keys below come from this
        // JSON; a test may call store again to use another template.
        graph.getRealmManager().switchUser(new User("7", "3", "ann", "w1", template, null, "token"));
        try (Realm realm = graph.getRealmManager().openRealm()) {
            // Created after the switch, so the transaction uses that user's realm and the
            // template's module keys.
            transactions.createTransaction("REF-1", false, false, null,
                    graph.getTemplateManager().getWorkflowModuleKeys(), realm, "w1", null);
        }
    }

    /** What ReferenceCaptureActivity does after creating the transaction. */
    private TransactionActivity start() {
        return launch().get();
    }

    private ActivityController<TransactionActivity> launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setup runs create, start and resume, then the idle flushes posted work so the pages
        // exist before tests touch them.
        ActivityController<TransactionActivity> controller = Robolectric.buildActivity(TransactionActivity.class, intent).setup();
        idle(0);
        return controller;
    }

    private static void idle(long millis) {
        // The paused looper runs only tasks due within the given time: 0 runs what is due now,
        // while longer waits let delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ListView controls(TransactionActivity activity) {
        // Fragment 0 is the form page; its ListView holds one row per shown control.
        return activity.navigationManager.getFragment(0).getView().findViewById(ViewIdResources.control_list);
    }

    private static View row(ListView list, int position) {
        // ListView children are only the visible rows, so the adapter position is offset by the
        // first visible one, which is 0 when the whole form fits.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private FormControl control(int index) {
        // Reads what the wizard stored for the control at this index; for the rows these tests
        // use, it matches the row index.
        return transactions.getForm("F1").getControls().get(index);
    }

    /** Focus, type, then move the focus on, as a user finishing a field does. */
    private static void type(EditText field, String text, View next) {
        // The text is set while the field has focus and the focus then moves on, so work tied to
        // losing focus runs before the idle flushes it.
        field.requestFocus();
        field.setText(text);
        next.requestFocus();
        idle(0);
    }

    @Test
    public void theFormPageShowsEveryControlTypeAndSavesEachAnswer() {
        ActivityController<TransactionActivity> wizard = launch();
        TransactionActivity activity = wizard.get();
        assertEquals("New REF-1", ((TextView) activity.findViewById(ViewIdResources.toolbar_title)).getText().toString());
        assertEquals(3, activity.tabBar.getTabCount());
        assertEquals("Done", ((TextView) activity.tabBar.getTabAt(2).getCustomView().findViewById(ViewIdResources.tab_label)).getText().toString());
        ListView list = controls(activity);
        // 14 rows: every control but the conditional note, which is hidden until Fuel is Half.
        assertEquals(14, list.getChildCount());

        assertEquals("Walk around", ((TextView) row(list, 0).findViewById(ViewIdResources.form_label)).getText().toString());
        assertTrue(row(list, 1).findViewById(ViewIdResources.form_html_label) instanceof android.webkit.WebView);
        row(list, 2).findViewById(ViewIdResources.form_pass_image_button).performClick();
        assertEquals("Pass", control(2).getOptions().get(0).getSelectedValue());
        row(list, 3).findViewById(ViewIdResources.form_checkbox).performClick();
        assertEquals("True", control(3).getOptions().get(0).getSelectedValue());
        ((ViewGroup) row(list, 4).findViewById(ViewIdResources.form_option_content)).getChildAt(1)
                .findViewById(ViewIdResources.form_multi_select_item).performClick();
        assertEquals("true", control(4).getOptions().get(1).getSelectedValue());
        AutoCompleteTextView colour = row(list, 6).findViewById(ViewIdResources.single_drop_down);
        colour.getOnItemClickListener().onItemClick(null, colour, 2, 2); // below the blank first row
        assertEquals("Blue", control(6).getSelectedValue());

        EditText odometer = row(list, 7).findViewById(ViewIdResources.form_textbox);
        EditText vin = row(list, 8).findViewById(ViewIdResources.form_barcode_textbox);
        EditText notes = row(list, 9).findViewById(ViewIdResources.comment_log_edit);
        // Each answer is stored as the focus moves on; the last call moves the focus back to the
        // odometer, so the notes field loses focus too.
        type(odometer, "12345", vin);
        type(vin, "1HGCM82633A004352", notes);
        type(notes, "Scratch on door", odometer);
        assertEquals("12345", control(7).getSelectedValue());
        assertEquals("1HGCM82633A004352", control(8).getSelectedValue());
        // The comment log keeps the typed note as a current comment rather than a selected value.
        assertTrue(control(9).hasCurrentComment());

        // The VIN box's scan icon opens the scanner over the wizard; a cancelled scan keeps the typed VIN.
        Screens.tap(row(list, 8).findViewById(ViewIdResources.form_barcode_layout).findViewById(com.google.android.material.R.id.text_input_end_icon));
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToolbarBarcodeScannerActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner covers the wizard, so the lifecycle steps through pause, stop and restart,
        // and the cancel result is delivered before resume.
        wizard.pause().stop().restart();
        shadowOf(activity).receiveResult(scan, android.app.Activity.RESULT_CANCELED, null);
        wizard.resume();
        idle(0);
        assertEquals("1HGCM82633A004352", vin.getText().toString());
        assertEquals("1HGCM82633A004352", control(8).getSelectedValue());

        row(list, 10).findViewById(ViewIdResources.form_date_selector).performClick();
        DatePickerDialog dates = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January in DatePicker; only the year is checked, so the stored date format is
        // left open.
        dates.updateDate(2027, 0, 15);
        dates.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(control(10).getSelectedValue().contains("2027"));

        assertEquals("Scan licence", ((TextView) row(list, 11).findViewById(ViewIdResources.form_norrilin_button)).getText().toString());
        assertEquals("Check recalls", ((TextView) row(list, 13).findViewById(ViewIdResources.form_recall_button)).getText().toString());
        row(list, 11).findViewById(ViewIdResources.form_norrilin_button).performClick();
        Intent licence = shadowOf(activity).getNextStartedActivity();
        assertEquals(NorrilinActivity.class.getName(), licence.getComponent().getClassName());
        // The licence screen is told which control it answers for by that control's id.
        assertEquals("dl", licence.getStringExtra("Norrilin.Activity.Control.ID"));
        // Before any recall scan, the label row shows the need-recall-check message.
        assertEquals(activity.getString(StringResources.need_recall_check),
                ((TextView) row(list, 12).findViewById(ViewIdResources.recall_text)).getText().toString());
        row(list, 13).findViewById(ViewIdResources.form_recall_button).performClick();
        // The recall button opens the same barcode scanner as the VIN icon.
        assertEquals(ToolbarBarcodeScannerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The radio choice that the conditional control waits for brings it onto the page.
        ((ViewGroup) row(list, 5).findViewById(ViewIdResources.form_radio_buttons)).getChildAt(1).performClick();
        assertEquals("Half", control(5).getSelectedValue());
        // 700 ms lets the delayed refresh that inserts the conditional row run, taking the row
        // count from 14 to 15.
        idle(700);
        assertEquals(15, list.getAdapter().getCount());
        assertEquals(15, list.getChildCount());
        // Redrawn from the stored answers, the VIN box still shows the VIN that the cancelled scan kept.
        assertEquals("1HGCM82633A004352", ((TextView) row(list, 8).findViewById(ViewIdResources.form_barcode_textbox)).getText().toString());
    }

    @Test
    public void aPageWithAnInvalidRequiredAnswerRefusesToMoveOn() {
        TransactionActivity activity = start();
        // With nothing answered, the required odometer blocks the move, the pager stays on page 0
        // and the required-field message shows.
        activity.continueButton.performClick();
        idle(0);
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(activity.getString(StringResources.required_field_message), messageOf(ShadowDialog.getLatestDialog()));

        EditText odometer = row(controls(activity), 7).findViewById(ViewIdResources.form_textbox);
        // -5 is below the control's min_value of 0, so moving on is refused even though the field
        // is filled.
        type(odometer, "-5", row(controls(activity), 8).findViewById(ViewIdResources.form_barcode_textbox));
        activity.continueButton.performClick();
        idle(0);
        assertEquals(0, activity.viewPager.getCurrentItem());

        type(odometer, "12345", row(controls(activity), 8).findViewById(ViewIdResources.form_barcode_textbox));
        activity.continueButton.performClick();
        idle(0);
        assertEquals(1, activity.viewPager.getCurrentItem());
        // Moving to page 1 also makes M1 the transaction's current module.
        assertEquals("M1", transactions.getCurrentModuleKey());
    }

    private static String messageOf(android.app.Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The completion page (the form's required answer given): the e-mail rows, then the signature rows. */
    private RecyclerView completionPage(TransactionActivity activity) {
        // Answers the required control directly in the manager, so the tab change to the
        // completion page is not refused.
        transactions.setControlValue(control(7), "12345");
        activity.tabBar.getTabAt(2).select();
        idle(0);
        assertEquals(2, activity.viewPager.getCurrentItem());
        // Fragment 2's concat list holds the e-mail rows and then the signature rows; tests use
        // child 1 for the template's default address, 2 for the add-address row and 4 for the
        // add-signature row.
        return activity.navigationManager.getFragment(2).getView().findViewById(ViewIdResources.concat_recycler);
    }

    @Test
    public void completionRefusesAnInvalidEmailThenCompletesTheTransaction() {
        TransactionActivity activity = start();
        RecyclerView page = completionPage(activity);
        assertEquals("desk@fleet.example", ((TextView) page.getChildAt(1).findViewById(ViewIdResources.email_address_entry)).getText().toString());
        page.getChildAt(2).findViewById(ViewIdResources.add_title).performClick();
        idle(0);
        EditText added = page.getChildAt(2).findViewById(ViewIdResources.email_address_entry);
        // An address without an @ fails the check on Continue.
        added.setText("not-an-address");

        activity.continueButton.performClick();
        idle(0);
        assertEquals(activity.getString(StringResources.invalid_emails_message), messageOf(ShadowDialog.getLatestDialog()));
        // The wizard refuses without disabling Continue, so it can be pressed again after the fix.
        assertTrue(activity.continueButton.isEnabled());
        assertFalse(activity.isFinishing());

        added.setText("ops@fleet.example");
        activity.continueButton.performClick();
        idle(0);
        // Completing finishes the wizard, removes the open transaction and queues an upload
        // holding the reference and both addresses, the added one second.
        assertTrue(activity.isFinishing());
        try (Realm realm = graph.getRealmManager().openRealm()) {
            assertNull(transactions.getTransaction(realm));
            UploadTransaction queued = realm.where(UploadTransaction.class).findFirst();
            assertEquals("REF-1", queued.getReferenceNumber());
            assertEquals("ops@fleet.example", queued.getEmailSentTos().get(1).getString());
        }
    }

    @Test
    public void aSignatureDrawnInTheSignatureScreenIsStored() {
        TransactionActivity activity = start();
        RecyclerView page = completionPage(activity);
        page.getChildAt(4).findViewById(ViewIdResources.add_title).performClick();
        idle(0);
        ((EditText) page.getChildAt(4).findViewById(ViewIdResources.signatory_name)).setText("Ann Lee");
        // Tapping the new row's image area starts the signature screen for index 0; that intent is
        // built into an activity by hand below.
        page.getChildAt(4).findViewById(ViewIdResources.signature_image_area).performClick();
        Intent signing = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, signing.getIntExtra("signature.index.intent", -1));

        SignatureActivity screen = Robolectric.buildActivity(SignatureActivity.class, signing).setup().get();
        idle(0);
        // Accept stays disabled until something is drawn.
        assertFalse(screen.acceptButton.isEnabled());
        FreeDrawView pad = screen.freeDrawView;
        long now = SystemClock.uptimeMillis();
        // A down, move and up at three points draws one stroke through the pad's own touch
        // handling.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 80, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 140, 30, 0));
        assertTrue(screen.acceptButton.isEnabled());
        screen.acceptButton.performClick();
        assertTrue(screen.isFinishing());

        // Accepting stores the signatory name and two non-empty image files, after which no
        // incomplete signature is left, shown by -1.
        Signature signature = transactions.getSignature(0);
        assertEquals("Ann Lee", signature.getSignatoryName());
        assertTrue(new File(android.net.Uri.parse(signature.getSignatureOnlyUriPath()).getPath()).length() > 0);
        assertTrue(new File(android.net.Uri.parse(signature.getUrl()).getPath()).length() > 0);
        assertEquals(-1, transactions.findIncompleteSignatureIndex());
    }

    @Test
    public void withValidationLeftToTheUploadTheUploadIsRefusedUntilFormAndSignatureAreComplete() {
        // Stores the template again with form checks deferred to upload and a signature required,
        // then creates the transaction under it.
        store(TEMPLATE.replace("\"name\":\"Inspection\",", "\"name\":\"Inspection\",\"only_validate_on_upload\":true,")
                .replace("\"name\":\"Complete\",", "\"name\":\"Complete\",\"signature_required\":true,"));
        TransactionActivity activity = start();
        // With checks deferred, Continue moves on despite the empty required field.
        activity.continueButton.performClick();
        idle(0);
        assertEquals(1, activity.viewPager.getCurrentItem());
        activity.tabBar.getTabAt(2).select();
        idle(0);

        // On the completion page the checks run in order: the incomplete form, named by its module
        // name, then, once it is answered, the missing signature.
        activity.continueButton.performClick();
        idle(0);
        assertEquals(String.format(activity.getString(StringResources.form_incomplete_message), "Inspection"), messageOf(ShadowDialog.getLatestDialog()));
        transactions.setControlValue(control(7), "12345");
        activity.continueButton.performClick();
        idle(0);
        assertEquals(activity.getString(StringResources.signature_required), messageOf(ShadowDialog.getLatestDialog()));
        assertFalse(activity.isFinishing());

        // A small blank PNG saved to storage serves as both signature files passed to
        // setSignature.
        String png = new com.telvedex.sdk.manager.StorageManager(activity).saveBitmapAsPng(
                android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888));
        transactions.setSignature("Ann Lee", png, png);
        activity.continueButton.performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMediaPageCapturesThroughTheCameraScreenAndOpensAPhotoTakenThere() {
        // Granted before the wizard launches, so the capture flow runs without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        ActivityController<TransactionActivity> wizard = launch();
        TransactionActivity activity = wizard.get();
        transactions.setControlValue(control(7), "12345"); // the form's required answer
        activity.tabBar.getTabAt(1).select();
        idle(0);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("M1", transactions.getCurrentModuleKey());
        MediaFragment page = (MediaFragment) activity.navigationManager.getFragment(1);
        // The media page must be resumed and attached to this activity for its capture button to
        // start the camera from it.
        assertTrue(page.isResumed());
        assertEquals(activity, page.requireActivity());
        assertEquals(View.VISIBLE, page.requireView().findViewById(ViewIdResources.no_media_scroll).getVisibility());

        page.requireView().findViewById(ViewIdResources.new_capture_button).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordingActivity.class.getName(), camera.getComponent().getClassName());
        // No extras: the camera screen reads its module (M1, above) from the transaction, torch off.
        assertNull(camera.getExtras());

        // The camera screen covers the wizard, stores a photo (RecordingTest takes it with the
        // camera itself) and closes; the wizard comes back.
        wizard.pause().stop();
        // While the wizard is stopped, a JPEG is saved and added to the transaction's current
        // module, M1, and resuming then shows it on the page.
        String url = new com.telvedex.sdk.manager.StorageManager(activity).saveBitmapAsJpeg(
                android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888));
        transactions.addPhoto(url);
        wizard.restart().resume();
        idle(0);
        RecyclerView photos = page.requireView().findViewById(ViewIdResources.photos_current);
        assertEquals(1, photos.getAdapter().getItemCount());
        // Measures with unspecified sizes and then lays out at 600 by 400, so the photo list
        // creates its first item view.
        photos.measure(0, 0);
        photos.layout(0, 0, 600, 400);
        photos.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the stored photo's URL unchanged.
        assertEquals(url, detail.getStringExtra("Media.Detail.URL"));
    }
}
