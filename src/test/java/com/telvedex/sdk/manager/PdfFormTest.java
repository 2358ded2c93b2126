/*
 * Drives a PDF form module end to end through the app's managers under Robolectric. Setup uses
 * PDFBox to write a one-page AcroForm into the app's template folder. It records that form in
 * Realm as a downloaded template of the stored workflow, creates a transaction and seeds the
 * module's form from the template. Each test then opens the file with the PDF library, edits or
 * signs fields, and hands each change to the transaction manager. It then reads back the JSON kept
 * for the module. The managers share one Realm whose current user is set in setup, so every helper
 * depends on setup having run.
 */
package com.telvedex.sdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.document.DocumentSource;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.PdfDocumentLoader;
import com.pspdfkit.forms.CheckBoxFormElement;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.TextFormElement;
import com.pspdfkit.signatures.Signature;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.model.PdfFormTemplate;
import com.telvedex.sdk.model.Template;
import com.telvedex.sdk.model.User;
import com.telvedex.sdk.ui.HomeActivity;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDCheckBox;
import org.apache.pdfbox.pdmodel.interactive.form.PDSignatureField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTextField;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import io.realm.Realm;

/**
 * PDF form modules through the app's managers: a stored workflow with a PDF module whose template
 * (an AcroForm made here with PDFBox) is downloaded; its fields are read by PdfTemplateManager and
 * kept as JSON in the transaction by TransactionManager, the way Record360PdfFragment hands them on.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfFormTest {

    /**
     * Must equal the module's form_template_id in WORKFLOW; it also names the PDF file and keys
     * every stored-field lookup.
     */
    static final String TEMPLATE_ID = "77";
    /**
     * The key of the PDF module in WORKFLOW; stored fields are looked up by template id and module
     * key together.
     */
    static final String MODULE_KEY = "PF1";
    // The form and media modules keep the database stand-in from meeting lists it holds as null
    // (a transaction without forms, a workflow without instructions); see the report.
    static final String WORKFLOW = "{\"id\":5,\"workflow\":\"F1,PF1,M1,C2\",\"modules\":["
            + "{\"id\":4,\"key\":\"F1\",\"name\":\"Inspection\",\"tab_bar_item\":{\"title\":\"Form\"},"
            + "\"groups\":[{\"id\":\"notes\",\"label\":\"Notes\",\"type\":\"Textbox\"}]},"
            + "{\"id\":1,\"key\":\"PF1\",\"name\":\"Contract\",\"form_template_id\":\"77\",\"tab_bar_item\":{\"title\":\"Contract\"}},"
            + "{\"id\":2,\"key\":\"M1\",\"name\":\"Photos\",\"tab_bar_item\":{\"title\":\"Photos\"},\"instructions\":[{\"label\":\"Front\"}]},"
            + "{\"id\":3,\"key\":\"C2\",\"name\":\"Complete\",\"tab_bar_item\":{\"title\":\"Done\"}}]}";

    private Context context;
    /**
     * A bare activity used only to hold the injected managers; it is never started.
     */
    private HomeActivity managers;
    private File pdfFile;

    @Before
    public void storeWorkflowTemplateAndTransaction() throws Exception {
        context = RuntimeEnvironment.getApplication();
        managers = new HomeActivity();
        // Injection fills the gson, realmManager, templateManager and transactionManager fields
        // that the rest of the test reads.
        AppComponentHolder.getComponent().inject(managers);
        pdfFile = new File(new File(context.getFilesDir(), "pdf-templates"), TEMPLATE_ID + ".pdf");
        // The file is written first because the template record below takes its name, path and
        // length from it.
        writeForm(pdfFile);

        Template template = managers.gson.fromJson(WORKFLOW, Template.class);
        // The user carries the parsed workflow, and its workflow id "w1" is the one the
        // transaction is created with below; the user is switched before the Realm is opened.
        managers.realmManager.switchUser(new User("7", "3", "ann", "w1", template, null, "token"));
        try (Realm realm = managers.realmManager.openRealm()) {
            // The downloaded template as PdfTemplateManager records it.
            realm.executeTransaction(r -> {
                PdfFormTemplate pdfTemplate = new PdfFormTemplate(TEMPLATE_ID);
                pdfTemplate.setFileName(pdfFile.getName());
                pdfTemplate.setLocalFilePath(pdfFile.getAbsolutePath());
                pdfTemplate.setFileSize(pdfFile.length());
                pdfTemplate.setDownloaded(true);
                // Realm writes happen inside executeTransaction, so the template is attached to
                // the stored workflow here.
                managers.templateManager.getTemplate(realm).addPdfFormTemplate(pdfTemplate);
            });
            managers.transactionManager.createTransaction("REF-1", false, false, null,
                    managers.templateManager.getWorkflowModuleKeys(), realm, "w1", null);
        }
        // What the transaction screen does once the template is on disk: the module's form
        // starts from the template's values.
        assertTrue(managers.transactionManager.applyModuleFormData(TEMPLATE_ID));
    }

    /** One page: a required text field "name" (default "Ann"), a check box "agree", a required signature field "sig". */
    public static void writeForm(File file) throws Exception {
        // The pdf-templates folder may not exist yet, and saving to a file does not create missing
        // parent folders.
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            PDPage page = new PDPage(PDRectangle.LETTER);
            document.addPage(page);
            PDAcroForm form = new PDAcroForm(document);
            document.getDocumentCatalog().setAcroForm(form);
            // The default appearance names the font /Helv, so that name is registered in the
            // form's default resources; PDFBox looks it up when it draws a field's appearance, as
            // setValue does below.
            PDResources resources = new PDResources();
            resources.put(COSName.getPDFName("Helv"), PDType1Font.HELVETICA);
            form.setDefaultResources(resources);
            form.setDefaultAppearance("/Helv 10 Tf 0 g");

            PDTextField name = new PDTextField(form);
            name.setPartialName("name");
            name.setRequired(true);
            // PDRectangle takes x, y, width and height in points from the bottom-left, so this
            // widget spans x 50 to 250 and y 700 to 720 on the 612 by 792 letter page.
            place(form, page, name, new PDRectangle(50, 700, 200, 20));
            // Set after place so the widget already has its rectangle and page when the value's
            // appearance is drawn; this is the value the module's form starts from.
            name.setValue("Ann");
            PDCheckBox agree = new PDCheckBox(form);
            agree.setPartialName("agree");
            place(form, page, agree, new PDRectangle(50, 650, 20, 20));
            PDSignatureField sig = new PDSignatureField(form);
            sig.setPartialName("sig");
            sig.setRequired(true);
            place(form, page, sig, new PDRectangle(50, 550, 200, 60));
            document.save(file);
        }
    }

    private static void place(PDAcroForm form, PDPage page, PDTerminalField field, PDRectangle rect) throws Exception {
        // A newly built terminal field has exactly one widget, merged into the field itself, and
        // that is the one placed here.
        PDAnnotationWidget widget = field.getWidgets().get(0);
        widget.setRectangle(rect);
        widget.setPage(page);
        // The widget goes into the page's annotations so it appears on the page, and the field
        // into the form's list so it is a form field.
        page.getAnnotations().add(widget);
        form.getFields().add(field);
    }

    private PdfDocument openTemplate() throws Exception {
        return PdfDocumentLoader.openDocument(context, new DocumentSource(Uri.fromFile(pdfFile), null, null));
    }

    /** What Record360PdfFragment does with an updated form element. */
    private void storeEdit(FormElement element, PdfDocument document) {
        // The element's full name is reduced to its base name, and its value is taken in the
        // string form the manager stores, such as "true" for a selected check box.
        managers.transactionManager.fillPdfDocument(PdfTemplateManager.getFieldBaseName(element.getName()),
                PdfTemplateManager.getFormElementValue(element), TEMPLATE_ID, MODULE_KEY, document);
    }

    /** What Record360PdfFragment does with a drawn signature: an ink annotation over the field, then saved. */
    private InkAnnotation sign(PdfDocument document) {
        FormElement sig = document.getFormProvider().getFormElementWithName("sig");
        // One stroke of two points with width 2, turned into an ink annotation on the signature
        // field's page inside its bounding box; the tests later read the width back as "stroke"
        // and the two points as the first entry of "paths".
        InkAnnotation ink = new Signature(Collections.singletonList(Arrays.asList(new PointF(0, 0), new PointF(40, 10))), 2f)
                .toInkAnnotation(document, sig.getAnnotation().getPageIndex(), sig.getAnnotation().getBoundingBox());
        document.getAnnotationProvider().addAnnotationToPage(ink);
        managers.transactionManager.saveSignature(ink, document.getFormProvider(), TEMPLATE_ID, MODULE_KEY);
        return ink;
    }

    private JsonObject stored() {
        // Read afresh on each call, so every assertion sees the stored JSON as it is at that
        // moment.
        return managers.transactionManager.getPdfFormFields(TEMPLATE_ID, MODULE_KEY);
    }

    @Test
    public void theModuleFormStartsFromTheTemplateValues() {
        assertEquals("Ann", stored().get("name").getAsString());
        // An unchecked box is kept as the string "false", not left out.
        assertEquals("false", stored().get("agree").getAsString());
        // Nothing has been signed yet, so the signature field has no entry.
        assertFalse(stored().has("sig"));
    }

    @Test
    public void fieldEditsAreStoredAsJsonAndASignatureIsAddedAndRemoved() throws Exception {
        PdfDocument document = openTemplate();
        TextFormElement name = (TextFormElement) document.getFormProvider().getFormElementWithName("name");
        name.setText("Bob Stone");
        // Each edit is stored at once, and later assertions read it from the transaction, not from
        // the open document.
        storeEdit(name, document);
        CheckBoxFormElement agree = (CheckBoxFormElement) document.getFormProvider().getFormElementWithName("agree");
        agree.select();
        storeEdit(agree, document);
        assertEquals("Bob Stone", stored().get("name").getAsString());
        assertEquals("true", stored().get("agree").getAsString());

        InkAnnotation ink = sign(document);
        JsonObject signature = stored().getAsJsonObject("sig");
        assertEquals(2f, signature.get("stroke").getAsFloat(), 0f);
        assertEquals(2, signature.getAsJsonArray("paths").get(0).getAsJsonArray().size());

        document.getAnnotationProvider().removeAnnotationFromPage(ink);
        // After the ink is removed, the signature fields are rescanned from the form provider: the
        // "sig" entry goes while the text value stays.
        managers.transactionManager.setSignatureFields(document.getFormProvider(), TEMPLATE_ID, MODULE_KEY);
        assertFalse(stored().has("sig"));
        assertEquals("Bob Stone", stored().get("name").getAsString());

        // A selected radio choice that is tapped again is cleared the same way.
        managers.transactionManager.removeFormField("agree", TEMPLATE_ID, document, MODULE_KEY);
        // The key is removed entirely rather than set back to "false".
        assertFalse(stored().has("agree"));
    }

    @Test
    public void requiredFieldsLeftEmptyBlockTheUpload() throws Exception {
        PdfDocument document = openTemplate();
        TextFormElement name = (TextFormElement) document.getFormProvider().getFormElementWithName("name");
        name.setText("Bob Stone");
        storeEdit(name, document);
        // The required name is filled but the required signature is not, so the PDF module's name
        // from WORKFLOW, "Contract", comes back as the first invalid form.
        assertEquals("Contract", managers.transactionManager.getFirstInvalidFormName());

        sign(document);
        // With both required fields filled, no form is invalid and null is returned.
        assertNull(managers.transactionManager.getFirstInvalidFormName());

        // A required check box left unchecked (stored as "false") blocks it too, until it is checked.
        try (PDDocument pdf = PDDocument.load(java.nio.file.Files.readAllBytes(pdfFile.toPath()))) {
            // Marks the check box required in the template file on disk; the next assertion
            // expects the validity check to see this change, while the document opened earlier is
            // still used for the edit.
            pdf.getDocumentCatalog().getAcroForm().getField("agree").setRequired(true);
            pdf.save(pdfFile);
        }
        // The stored "false" of an unchecked box counts as empty for a required check box.
        assertEquals("Contract", managers.transactionManager.getFirstInvalidFormName());
        CheckBoxFormElement agree = (CheckBoxFormElement) document.getFormProvider().getFormElementWithName("agree");
        agree.select();
        storeEdit(agree, document);
        assertNull(managers.transactionManager.getFirstInvalidFormName());
    }
}
