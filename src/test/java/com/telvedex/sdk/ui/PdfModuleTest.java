/*
 * Robolectric test of a PDF form module running inside the transaction wizard. Setup writes a
 * one-page PDF, stores it as a downloaded template on the user's workflow and creates a
 * transaction. It prefills the name field, starts TransactionActivity and presses continue to
 * reach the PDF page at index 1. Setup then waits in real time until the fragment has loaded its
 * document. Tests tap page points given in PDF coordinates, fill the dialogs that open and read
 * back the field values stored for the template and module.
 */
package com.telvedex.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfDocumentLoader;
import com.pspdfkit.forms.TextFormElement;
import com.pspdfkit.ui.signatures.SignaturePickerFragment;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.PdfFormTest;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.User;

import io.realm.Realm;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A PDF form module inside the wizard: ModuleTabManager builds Record360PdfFragment from the
 * downloaded template (one page: required text "name", check box "agree", required signature "sig").
 */
@RunWith(RobolectricTestRunner.class)
public class PdfModuleTest {

    /**
     * Ties together the module's form_template_id, the PDF file name and the lookups of stored
     * field values.
     */
    static final String TEMPLATE_ID = "77";
    /**
     * PF1 comes second in the workflow, so one continue from the Form page reaches index 1, and
     * the next successful continue reaches the Photos page at index 2.
     */
    static final String WORKFLOW = "{\"id\":5,\"workflow\":\"F1,PF1,M1,C2\",\"modules\":["
            + "{\"id\":4,\"key\":\"F1\",\"name\":\"Inspection\",\"tab_bar_item\":{\"title\":\"Form\"},"
            + "\"groups\":[{\"id\":\"notes\",\"label\":\"Notes\",\"type\":\"Textbox\"}]},"
            + "{\"id\":1,\"key\":\"PF1\",\"name\":\"Contract\",\"form_template_id\":\"77\",\"tab_bar_item\":{\"title\":\"Contract\"}},"
            + "{\"id\":2,\"key\":\"M1\",\"name\":\"Photos\",\"tab_bar_item\":{\"title\":\"Photos\"},\"instructions\":[{\"label\":\"Front\"}]},"
            + "{\"id\":3,\"key\":\"C2\",\"name\":\"Complete\",\"tab_bar_item\":{\"title\":\"Done\"}}]}";

    /**
     * Never started; it is only injected so the tests can reach the managers and the Gson
     * instance.
     */
    private HomeActivity graph;
    private TransactionActivity activity;
    private Record360PdfFragment pdf;

    /** The stored workflow and template, a transaction whose contract already holds "Bob Stone", and the wizard on the contract page. */
    @Before
    public void openTheContractPage() throws Exception {
        graph = new HomeActivity();
        AppComponentHolder.getComponent().inject(graph);
        File pdfFile = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "pdf-templates"), TEMPLATE_ID + ".pdf");
        PdfFormTest.writeForm(pdfFile);
        graph.getRealmManager().switchUser(new User("7", "3", "ann", "w1", graph.getGson().fromJson(WORKFLOW, Template.class), null, "token"));
        try (Realm realm = graph.getRealmManager().openRealm()) {
            realm.executeTransaction(r -> {
                PdfFormTemplate template = new PdfFormTemplate(TEMPLATE_ID);
                template.setFileName(pdfFile.getName());
                template.setLocalFilePath(pdfFile.getAbsolutePath());
                template.setFileSize(pdfFile.length());
                template.setDownloaded(true);
                graph.getTemplateManager().getTemplate(realm).addPdfFormTemplate(template);
            });
            graph.getTransactionManager().createTransaction("REF-1", false, false, null,
                    graph.getTemplateManager().getWorkflowModuleKeys(), realm, "w1", null);
        }
        // applyModuleFormData has to succeed before fillPdfDocument stores a prefilled value for
        // the module.
        assertTrue(graph.getTransactionManager().applyModuleFormData(TEMPLATE_ID));
        // A separate copy of the document is opened here only for the prefill; the fragment's own
        // document later opens with that value already set.
        PdfDocument earlier = PdfDocumentLoader.openDocument(RuntimeEnvironment.getApplication(), new DocumentSource(Uri.fromFile(pdfFile), null, null));
        graph.getTransactionManager().fillPdfDocument("name", "Bob Stone", TEMPLATE_ID, "PF1", earlier);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransactionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity = Robolectric.buildActivity(TransactionActivity.class, intent).setup().get();
        idle();
        // The Form page has nothing required, so continue moves the wizard to the contract page.
        activity.continueButton.performClick();
        idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        pdf = (Record360PdfFragment) activity.navigationManager.getFragment(1);
        // The document loads in real time, outside the paused looper. This loop sleeps 20 ms and
        // drains the looper up to 100 times, about two seconds in all, until both the document and
        // the view exist.
        for (int i = 0; i < 100 && (pdf.getDocument() == null || pdf.getView() == null); i++) {
            Thread.sleep(20);
            idle();
        }
        idle();
        assertNotNull(pdf.getDocument());
    }

    private static void idle() {
        // Moves the paused main looper forward by 50 ms and runs the tasks that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A finger tap on the page at a point given in PDF coordinates (612 x 792 page). */
    private void tap(float pdfX, float pdfY) {
        // The first child of the fragment's first child is taken as the page view that receives
        // touches.
        View page = ((ViewGroup) ((ViewGroup) pdf.getView()).getChildAt(0)).getChildAt(0);
        // The scale maps the 612-point page width onto the view width; for example, a
        // 1224-pixel-wide view gives 2.
        float scale = pdf.getView().getWidth() / 612f;
        long now = SystemClock.uptimeMillis();
        // PDF y grows upward from the bottom, so it is flipped: at y 710 the touch lands (792 -
        // 710) x scale = 82 x scale pixels from the top.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pdfX * scale, (792 - pdfY) * scale, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, pdfX * scale, (792 - pdfY) * scale, 0));
        idle();
    }

    private String stored(String field) {
        com.google.gson.JsonObject fields = graph.getTransactionManager().getPdfFormFields(TEMPLATE_ID, "PF1");
        // Returns the field's JSON text, so a string value keeps its quotes; returns null when the
        // field was never stored.
        return fields.has(field) ? fields.get(field).toString() : null;
    }

    @Test
    public void thePageOpensPrefilledAndATappedFieldIsEditedAndStored() {
        TextFormElement name = (TextFormElement) pdf.getDocument().getFormProvider().getFormElementWithName("name");
        assertEquals("Bob Stone", name.getText());

        // This point falls on the name field. Editing it shows the form bar in place of the
        // continue button and opens a text dialog.
        tap(150, 710);
        assertEquals(View.VISIBLE, activity.pspdfFormBar.getVisibility());
        assertEquals(View.GONE, activity.continueButton.getVisibility());
        Dialog edit = ShadowDialog.getLatestDialog();
        editText(edit.getWindow().getDecorView()).setText("Carl Day");
        ((AlertDialog) edit).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("\"Carl Day\"", stored("name"));
    }

    /**
     * Depth-first search that returns the first EditText under the view, or null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void leavingIsRefusedUntilTheTappedSignatureFieldIsSigned() {
        // The signature field is still empty, so continue is refused: the pager stays on index 1
        // and PF1 is not validated.
        activity.continueButton.performClick();
        idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertFalse(graph.getTransactionManager().isModuleValidated("PF1"));

        // This point falls on the signature field, which opens the signature picker dialog.
        tap(150, 580);
        SignaturePickerFragment picker = (SignaturePickerFragment) activity.getSupportFragmentManager().findFragmentByTag(SignaturePickerFragment.TAG);
        View pad = byClass(picker.getDialog().getWindow().getDecorView(), "DrawingView");
        long now = SystemClock.uptimeMillis();
        // A down, move and up sequence draws one stroke on the pad; confirming it stores signature
        // JSON that contains "paths".
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 90, 20, 0));
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(stored("sig").contains("paths"));

        // With the signature stored, continue moves to index 2 and marks PF1 validated.
        activity.continueButton.performClick();
        idle();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertTrue(graph.getTransactionManager().isModuleValidated("PF1"));
    }

    /**
     * Depth-first search by simple class name, returning the first match or null; it finds the
     * drawing pad without referring to its class.
     */
    private static View byClass(View view, String simpleName) {
        if (view.getClass().getSimpleName().equals(simpleName)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byClass(((ViewGroup) view).getChildAt(i), simpleName);
                if (found != null) return found;
            }
        }
        return null;
    }
}
