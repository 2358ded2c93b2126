/*
 * Shows one PDF form as a page of a cancellable view pager, fills its fields from stored
 * transaction data, and writes edits, signatures and removals back through the transaction
 * manager. newInstance packs the template id and module key into the arguments. onAttach injects
 * the managers, and onCreate reads the arguments back and builds the listeners that onResume
 * registers and onPause removes again. Tapping an empty signature field opens the signature
 * picker, and the picked signature becomes an ink annotation placed over that field. When the
 * pager tries to leave the page, shouldCancelPageChange checks the required fields and either adds
 * the module key or removes it and keeps the user on the page.
 */
package com.telvedex.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.UriAction;
import com.pspdfkit.annotations.configuration.AnnotationConfiguration;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.annotations.configuration.AnnotationProperty;
import com.pspdfkit.annotations.preferences.AnnotationPreferences;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.save.AvailabilityPolicy;
import com.pspdfkit.configuration.save.SaveMode;
import com.pspdfkit.configuration.signatures.SignaturePickerOrientation;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.ButtonFormElement;
import com.pspdfkit.forms.CheckBoxFormElement;
import com.pspdfkit.forms.ChoiceFormElement;
import com.pspdfkit.forms.FormChoiceOption;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.FormField;
import com.pspdfkit.forms.FormProvider;
import com.pspdfkit.forms.FormType;
import com.pspdfkit.forms.RadioButtonFormElement;
import com.pspdfkit.forms.RadioButtonFormField;
import com.pspdfkit.forms.SignatureFormElement;
import com.pspdfkit.forms.TextFormElement;
import com.pspdfkit.listeners.DocumentListener;
import com.pspdfkit.signatures.Signature;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.forms.manager.FormManager;
import com.pspdfkit.ui.signatures.SignatureOptions;
import com.pspdfkit.ui.signatures.SignaturePickerFragment;
import com.telvedex.sdk.R;
import com.telvedex.sdk.dagger.AppComponentHolder;
import com.telvedex.sdk.manager.PdfTemplateManager;
import com.telvedex.sdk.manager.RealmManager;
import com.telvedex.sdk.manager.TemplateConfigReader;
import com.telvedex.sdk.manager.TransactionManager;
import com.telvedex.sdk.model.User;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves as its own form-click listener and signature-picker listener, and answers the pager's
 * question of whether a page change may go ahead.
 */
public class Record360PdfFragment extends PdfFragment implements
        DocumentListener,
        CancellableViewPager.ViewPagerCancelInterface,
        FormManager.OnFormElementClickedListener,
        SignaturePickerFragment.OnSignaturePickedListener
{
    /**
     * Set by setSelected and cleared only when a page change is allowed; onDocumentLoaded prefills
     * fields only while it is true.
     */
    private boolean isSelected;
    /**
     * Page index and bounding box of the signature field last tapped; onFormElementClicked stores
     * them and onSignaturePicked reads them to place the ink over that field.
     */
    private RectF touchedBox;
    private int touchedPageIndex;
    /**
     * Read from the arguments in onCreate and passed, together with moduleKey, to every
     * transaction manager call to name the stored data.
     */
    private String pdfTemplateId;
    /**
     * Set directly by newInstance and again from the arguments in onCreate, so a fragment rebuilt
     * from its arguments still has it.
     */
    private String moduleKey;
    /**
     * Built once in onCreate; onResume adds these same instances and onPause removes them, so they
     * must not be replaced in between.
     */
    private DocumentListener documentListener;
    private AnnotationProvider.AnnotationProviderListener annotationUpdatedListener;
    private FormManager.OnFormElementUpdatedListener formElementUpdatedListener;
    /**
     * Filled by the component in onAttach, before super.onAttach, so they are ready when onCreate
     * opens the realm.
     */
    @Inject
    TransactionManager transactionManager;
    @Inject
    TemplateConfigReader templateManager;
    @Inject
    RealmManager realmManager;

    /**
     * The base PdfFragment.newInstance result is used only for its argument bundle. That bundle, plus the
     * template id and module key, is moved onto a fresh Record360PdfFragment.
     */
    public static Record360PdfFragment newInstance( final Uri documentUri, final PdfConfiguration configuration, final String password, final String templateId, final String moduleKey ) {
        final Fragment fragment = PdfFragment.newInstance( documentUri,
                null,
                password,
                configuration );

        final Record360PdfFragment instance = new Record360PdfFragment();
        // The field serves the new instance at once; the same key also goes into the arguments,
        // where onCreate reads it back.
        instance.moduleKey = moduleKey;

        final Bundle arguments = fragment.getArguments();
        arguments.putString( "com.telvedex.sdk.ui.pdf_template_id", templateId );
        // The module key is stored under the template-name key, and onCreate reads that key back
        // into moduleKey.
        arguments.putString( "com.telvedex.sdk.ui.pdf_template_name", moduleKey );
        instance.setArguments( arguments );

        return instance;
    }

    /**
     * Handles links tapped in the document: for a non-empty URI it acts and returns false, and for
     * any other action, or a null or empty URI, it returns true without doing anything.
     */
    private boolean handleAction( final Action action ) {

        if ( action instanceof UriAction ) {
            final UriAction linkAction = (UriAction) action;
            final String uri = linkAction.getUri();

            if ( uri != null && uri.length() > 0 ) {
                // Internal links name the module to switch to; any other link is opened externally
                if ( uri.startsWith( "record360://" ) ) {
                    final String[] parts = uri.split( "/" );
                    if ( parts.length == 4 ) {
                        ((TransactionActivity)getActivity()).goToModule( parts[3] );
                    }
                } else {
                    // Any other scheme is handed to the system as a view intent, built from the
                    // URI read again from the action.
                    startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( ( (UriAction) action ).getUri() ) ) );
                }
                return false;
            }
        }

        return true;
    }

    @Override
    public void onAttach( final Context context ) {
        // Injection has to come first, because onCreate uses realmManager straight away.
        AppComponentHolder.getComponent().injectRecord360PdfFragment( this );

        super.onAttach( context );
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fragment arguments survive re-creation, so the ids are taken from them rather than from
        // fields set in newInstance.
        final Bundle args = getArguments();
        if ( args != null ) {
            pdfTemplateId = args.getString( "com.telvedex.sdk.ui.pdf_template_id" );
            moduleKey = args.getString( "com.telvedex.sdk.ui.pdf_template_name" );
        }

        // The realm is opened only to read the current user and is closed in finally even if the
        // lookup throws; the username becomes the annotation creator later stamped on picked
        // signatures.
        final Realm realm = realmManager.openRealm();
        try {
            final User user = realmManager.getCurrentUser( realm );
            if ( user != null ) {
                AnnotationPreferences.get( this.getContext() ).setAnnotationCreator( user.getUsername() );
            }
        } finally {
            if ( realm != null ) {
                realm.close();
            }
        }

        // Every document action goes through handleAction.
        addDocumentActionListener( action -> handleAction( action ) );

        // Created or updated annotations are saved as signatures along with the current form
        // provider, and a removal re-saves the signature fields instead; every annotation passed
        // in is cast to InkAnnotation.
        annotationUpdatedListener = new AnnotationProvider.AnnotationProviderListener() {
            @Override
            public void onAnnotationCreated(@NonNull Annotation annotation) {
                final FormProvider formProvider = getDocument().getFormProvider();
                transactionManager.saveSignature( (InkAnnotation) annotation, formProvider, pdfTemplateId, moduleKey );
            }

            @Override
            public void onAnnotationUpdated(@NonNull Annotation annotation) {
                final FormProvider formProvider = getDocument().getFormProvider();
                transactionManager.saveSignature( (InkAnnotation) annotation, formProvider, pdfTemplateId, moduleKey );
            }

            @Override
            public void onAnnotationRemoved(@NonNull Annotation annotation) {
                final FormProvider formProvider = getDocument().getFormProvider();
                transactionManager.setSignatureFields( formProvider, pdfTemplateId, moduleKey );
            }

            @Override
            public void onAnnotationZOrderChanged(int i, @NonNull List<Annotation> list, @NonNull List<Annotation> list1) {
            }
        };

        // Selecting a form element is handled by a separate listener object that holds this
        // fragment.
        addOnFormElementSelectedListener( new Record360PdfFormListener( this ) );

        // Each edit to a form element is forwarded to saveFormElement.
        formElementUpdatedListener = formElement -> {
            saveFormElement( formElement );
        };

        // Only onDocumentLoaded and onDocumentLoadFailed do any work; the other callbacks return
        // false or do nothing.
        documentListener = new DocumentListener() {
            @Override
            public void onDocumentLoaded(@NonNull PdfDocument document) {
                // The list holds only INK, so the loop runs once and stops users from editing the
                // note, color, alpha, thickness and fill color of ink annotations.
                AnnotationConfigurationRegistry annotationConfiguration = getAnnotationConfiguration();
                List<AnnotationType> availableForEditing = Arrays.asList(
                        AnnotationType.INK
                );

                for ( AnnotationType type : availableForEditing ) {
                    AnnotationConfiguration.Builder builder = AnnotationConfiguration.builder(
                            getActivity(),
                            type
                    );

                    builder.disableProperty(AnnotationProperty.ANNOTATION_NOTE);
                    builder.disableProperty(AnnotationProperty.COLOR);
                    builder.disableProperty(AnnotationProperty.ANNOTATION_ALPHA);
                    builder.disableProperty(AnnotationProperty.THICKNESS);
                    builder.disableProperty(AnnotationProperty.FILL_COLOR);

                    annotationConfiguration.put( type, builder.build() );
                }

                // Prefill runs only for the selected page. fillFormFieldsWithPreviousData returns
                // false only for null data, so the second fill, with freshly read fields against
                // getDocument(), runs only when stored data existed and fillPdfForms() returns
                // true.
                if ( isSelected ) {
                    JsonObject formFields = transactionManager.getPdfFormFields( pdfTemplateId, moduleKey );

                    if ( fillFormFieldsWithPreviousData( formFields, document ) ) {
                        if (transactionManager.fillPdfForms()) {
                            fillFormFieldsWithPreviousData( transactionManager.getPdfFormFields( pdfTemplateId, moduleKey ), getDocument() );
                        }
                    }
                }
            }

            @Override
            public void onDocumentLoadFailed(@NonNull Throwable throwable) {
                timber.log.Timber.e( throwable );
            }

            @Override
            public boolean onDocumentSave(@NonNull PdfDocument document, @Nullable DocumentSaveOptions documentSaveOptions) {
                return false;
            }

            @Override
            public void onDocumentSaved(@NonNull PdfDocument document) {

            }

            @Override
            public void onDocumentSaveFailed(@NonNull PdfDocument document, @NonNull Throwable exception) {

            }

            @Override
            public void onDocumentSaveCancelled(@NonNull PdfDocument document) {

            }

            @Override
            public boolean onDocumentClick() {
                return false;
            }

            @Override
            public boolean onPageClick(@NonNull PdfDocument document, int pageIndex, @Nullable MotionEvent event, @Nullable PointF point, @Nullable Annotation clickedAnnotation) {
                return false;
            }

            @Override
            public void onPageUpdated(@NonNull PdfDocument document, int pageIndex) {

            }

            @Override
            public void onPageChanged(@NonNull PdfDocument document, int pageIndex) {

            }

            @Override
            public void onDocumentZoomed(@NonNull PdfDocument document, int pageIndex, float scaleFactor) {

            }
        };
    }

    @Override
    public void onDismiss() {

    }

    /**
     * Turns the picked signature into an ink annotation on the page and box saved by the last
     * signature-field click; it does nothing when no document is loaded.
     */
    @Override
    public void onSignaturePicked(@NonNull Signature signature ) {
        if ( getDocument() == null ) {
            return;
        }
        final Annotation annotation = signature.toInkAnnotation(
                getDocument(),
                touchedPageIndex,
                touchedBox
        );

        // The author is the annotation creator set from the current user in onCreate, if one was
        // set.
        if ( getAnnotationPreferences().isAnnotationCreatorSet() ) {
            annotation.setAuthor( getAnnotationPreferences().getAnnotationCreator() );
        }

        addAnnotationToPage( annotation, true );
    }

    /**
     * Only delegates to zoomToFormElement.
     */
    public void focusFormElement( final FormElement element ) {
        zoomToFormElement( element );
    }

    /**
     * Centres vertically on the field and horizontally a quarter of its width left of centre, at
     * scale 2.25. Both terms are cast to int before subtracting, so a centre x of 300.7 and a
     * width of 203.9 give 300 − 203/4 = 300 − 50 = 250.
     */
    private void zoomToFormElement( FormElement formElement ) {
        final Annotation annotation = formElement.getAnnotation();
        zoomTo(
                (int) annotation.getBoundingBox().centerX() - (int) annotation.getBoundingBox().width() / 4,
                (int) annotation.getBoundingBox().centerY(),
                annotation.getPageIndex(),
                2.25f,
                200 );
    }

    /**
     * Marks this page as the current one; shouldCancelPageChange clears the flag again once a page
     * change is allowed.
     */
    void setSelected() {
        this.isSelected = true;
    }

    /**
     * Writes one edited field into the stored data under its base name; a null value from
     * getFormElementValue means nothing is written.
     */
    private void saveFormElement( final FormElement formElement ) {
        final String value = PdfTemplateManager.getFormElementValue( formElement );

        if ( value != null ) {
            transactionManager.fillPdfDocument(
                    PdfTemplateManager.getFieldBaseName( formElement.getName() ),
                    value,
                    pdfTemplateId,
                    moduleKey,
                    getDocument()
            );
        }
    }

    /**
     * Copies stored values into matching form elements and returns false only when data is null,
     * otherwise true, even if no key matched. Each key is looked up first as an element name and
     * then as a fully qualified field name, and keys with no match are skipped. A
     * ConcurrentModificationException on one entry is logged and the loop moves on to the next;
     * any other exception leaves the method.
     */
    public boolean fillFormFieldsWithPreviousData( final JsonObject data, final PdfDocument document ) {
        if ( data == null ) {
            return false;
        }
        final FormProvider formProvider = document.getFormProvider();

        for ( Map.Entry<String, JsonElement> entry : data.entrySet() ) {
            try {
                FormElement element = formProvider.getFormElementWithName( entry.getKey() );
                if ( element == null ) {
                    final FormField field = formProvider.getFormFieldWithFullyQualifiedName( entry.getKey() );
                    if ( field != null ) {
                        element = field.getFormElement();
                    }
                }

                // A new Gson is built for each entry; only the signature and choice cases use it.
                final Gson gson = new Gson();

                if ( element != null ) {
                    // Element types without a case here are left unchanged.
                    switch ( element.getType() ) {
                        case TEXT:
                            final String text = entry.getValue().getAsString();
                            final TextFormElement textElement = (TextFormElement) element;
                            textElement.setText( text );
                            break;
                        case CHECKBOX:
                            // Only the string true, in any case, selects the box; any other string
                            // deselects it, so "TRUE" selects and "yes" deselects.
                            if ( entry.getValue().getAsString().equalsIgnoreCase( "true" ) ) {
                                ((CheckBoxFormElement) element).select();
                            } else {
                                ((CheckBoxFormElement) element).deselect();
                            }
                            break;
                        case RADIOBUTTON:
                            // The stored value is compared, ignoring case, with the value of every
                            // button in the group, not only the element found by name; with no
                            // match the group keeps its current selection.
                            final String value = entry.getValue().getAsString();
                            final RadioButtonFormElement button = (RadioButtonFormElement) element;
                            final RadioButtonFormField group = button.getFormField();
                            final List<RadioButtonFormElement> options = group.getFormElements();
                            final List<RadioButtonFormElement> selectedOptions = new ArrayList<>();

                            for (final RadioButtonFormElement option : options) {
                                if (value.equalsIgnoreCase(option.getValue())) {
                                    selectedOptions.add(option);
                                }
                            }

                            if (selectedOptions.size() > 0) {
                                group.setSelectedElements(selectedOptions);
                            }
                            break;
                        case SIGNATURE:
                            final SignatureFormElement signatureElement = (SignatureFormElement) element;
                            // An ink signature already lying over the field is kept and nothing
                            // new is drawn, so filling twice does not add a second one.
                            if (signatureElement.getOverlappingInkSignature() != null) {
                                timber.log.Timber.i("Matching signature found");
                            } else {
                                final Annotation signatureAnnotation = signatureElement.getAnnotation();
                                final RectF boundingBox = signatureAnnotation.getBoundingBox();
                                final int pageIndex = signatureAnnotation.getPageIndex();

                                // The stored value may be a JSON object or a string holding one;
                                // either way it needs "paths" and "stroke".
                                final JsonObject jsonObject;
                                if (entry.getValue().isJsonObject()) {
                                    jsonObject = entry.getValue().getAsJsonObject();
                                } else {
                                    jsonObject = gson.fromJson(entry.getValue().getAsString(), JsonObject.class);
                                }

                                // PdfTemplateManager converts the paths, which are then parsed as
                                // a list of point lists, one list per ink line.
                                JsonElement jPoints = PdfTemplateManager.toJsonPoints(jsonObject.get("paths").getAsJsonArray());
                                final List<List<PointF>> paths =
                                        gson.fromJson(jPoints, new TypeToken<List<List<PointF>>>() {}.getType());

                                final float stroke = jsonObject.get("stroke").getAsFloat();

                                timber.log.Timber.i("No matching annotation; drawing");
                                // The new ink takes the page and bounding box of the signature
                                // field, so it lands over it, and it is added through the
                                // document's annotation provider.
                                InkAnnotation newInk = new InkAnnotation(pageIndex);
                                newInk.setLines(paths);
                                newInk.setBoundingBox(boundingBox);
                                newInk.setLineWidth(stroke);

                                document.getAnnotationProvider().addAnnotationToPage(newInk);
                            }
                            break;
                        case COMBOBOX:
                        case LISTBOX:
                            // Only a non-empty primitive value is applied; any other value leaves
                            // the choice as it was.
                            if (entry.getValue() != null && entry.getValue().isJsonPrimitive()) {
                                String val = entry.getValue().getAsString();
                                if (val != null && val.length() > 0) {
                                    final ChoiceFormElement choiceElement = (ChoiceFormElement) element;
                                    final List<FormChoiceOption> choiceOptions = choiceElement.getOptions();
                                    final List<Integer> selected = new ArrayList<>();
                                    // When multi-select is enabled and the value contains "[", it is parsed as
                                    // a JSON string list, and every option whose label is listed
                                    // gets selected.
                                    if (choiceElement.isMultiSelectEnabled() && val.contains("[")) {
                                        ArrayList<String> all =
                                                gson.fromJson(val, new TypeToken<List<String>>(){}.getType());
                                        for (int i = 0; i < choiceOptions.size(); i++) {
                                            if (all.contains(choiceOptions.get(i).getLabel())) {
                                                selected.add(i);
                                            }
                                        }
                                    } else {
                                        // Otherwise an option whose label equals the value is selected.
                                        // Failing that, only the first option whose label is a substring
                                        // of the value is selected. Given "Red Car" and options
                                        // "Car", "Red", index 0 wins.
                                        for (int i = 0; i < choiceOptions.size(); i++) {
                                            if (val.equals(choiceOptions.get(i).getLabel())) {
                                                selected.add(i);
                                                break;
                                            }
                                        }
                                        for (int i = 0; selected.isEmpty() && i < choiceOptions.size(); i++) {
                                            if (val.contains(choiceOptions.get(i).getLabel())) {
                                                selected.add(i);
                                                break;
                                            }
                                        }
                                    }
                                    // When nothing matched, an empty list is still passed.
                                    choiceElement.setSelectedIndexes( selected );
                                }
                            }
                            break;
                    }
                }
            } catch ( ConcurrentModificationException exception ) {
                timber.log.Timber.e( exception, "Error getting pdf form element" );
            }
        }

        return true;
    }

    @Override
    public void onResume() {
        // Each listener added here has a matching removal in onPause; the activity also receives
        // this fragment so it can attach its own PDF listeners.
        addDocumentListener( documentListener );
        addOnFormElementClickedListener( this );
        addOnAnnotationUpdatedListener( annotationUpdatedListener );
        addOnFormElementUpdatedListener( formElementUpdatedListener );
        if ( getActivity() != null ) {
            ((TransactionActivity)getActivity()).setupPdfListeners( this );
        }
        super.onResume();
    }

    @Override
    public boolean isFormElementClickable( final FormElement element ) {
        // Uses the interface default for every element.
        return FormManager.OnFormElementClickedListener.super.isFormElementClickable( element );
    }

    /**
     * Returns true only when it handles the click itself, by opening the signature picker or by
     * clearing a selected radio button; otherwise it returns false.
     */
    @Override
    public boolean onFormElementClicked( final FormElement element ) {
        // The signature picker opens only for a signature element with no ink over it, and only
        // while attached to an activity.
        if ( element.getType() == FormType.SIGNATURE &&
                getActivity() != null &&
                ((SignatureFormElement) element).getOverlappingInkSignature() == null) {
            final SignatureOptions.Builder optionsBuilder = new SignatureOptions.Builder();
            // Picked signatures are never saved for reuse, and no certificate can be selected.
            optionsBuilder.saveMode( SaveMode.NEVER_SAVE );
            optionsBuilder.certificateSelection( AvailabilityPolicy.NEVER );

            // In portrait on a screen smaller than extra-large, the picker is locked to portrait;
            // in landscape or on an extra-large screen it follows the device.
            if ( getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT &&
                    (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) !=
                            Configuration.SCREENLAYOUT_SIZE_XLARGE ) {
                optionsBuilder.pickerOrientation( SignaturePickerOrientation.LOCKED_PORTRAIT );
            } else {
                optionsBuilder.pickerOrientation( SignaturePickerOrientation.AUTOMATIC );
            }

            // Stored before the picker opens, because onSignaturePicked needs them once the picker
            // returns.
            touchedPageIndex = element.getAnnotation().getPageIndex();
            touchedBox = element.getAnnotation().getBoundingBox();

            SignaturePickerFragment.show(
                    getActivity().getSupportFragmentManager(),
                    this,
                    optionsBuilder.build() );
            return true;
        } else if (element instanceof RadioButtonFormElement) {
            final ButtonFormElement button = (RadioButtonFormElement) element;
            // Clicking a selected radio button deselects it and clears the stored value. The click is
            // consumed only in that case.
            if (button.isSelected()) {
                button.deselect();
                // The stored value is cleared under the field's base name, the same key
                // saveFormElement writes to.
                transactionManager.removeFormField( PdfTemplateManager.getFieldBaseName( element.getName() ),
                        pdfTemplateId,
                        getDocument(),
                        moduleKey
                );
                return true;
            }
        }
        return false;
    }

    @Override
    public void onSignatureCreated(@NonNull Signature signature, boolean addSignatureToPage) {
        // This callback and onSignatureUiDataCollected only run the interface defaults.
        SignaturePickerFragment.OnSignaturePickedListener.super.onSignatureCreated(signature, addSignatureToPage);
    }

    @Override
    public void onSignatureUiDataCollected(Signature signature, SignaturePickerFragment.SignatureUiData uiData) {
        SignaturePickerFragment.OnSignaturePickedListener.super.onSignatureUiDataCollected(signature, uiData);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removal mirrors onResume; the annotation selection is cleared and the activity's
        // listeners are dropped only while an activity is still attached.
        removeOnAnnotationUpdatedListener( annotationUpdatedListener );
        removeOnFormElementUpdatedListener( formElementUpdatedListener );
        if ( getActivity() != null ) {
            clearSelectedAnnotations();
            ((TransactionActivity)getActivity()).removePdfListeners(this);
        }
        removeOnFormElementClickedListener( this );
        removeDocumentListener( documentListener );
    }

    @Override
    public boolean shouldCancelPageChange() {
        // Returning true cancels the page change. Validation runs only when a module key and a
        // template reader are present and the template does not put validation off until upload;
        // otherwise the change goes through without touching the module key.
        if ( moduleKey != null && templateManager != null ) {
            if ( !templateManager.onlyValidateOnUpload( moduleKey ) ) {
                // With no document loaded the check finds nothing to fail, and the module is still
                // added.
                if ( getDocument() != null ) {
                    final List<FormElement> fields = getDocument().getFormProvider().getFormElements();
                    for ( final FormElement element : fields ) {
                        // Only required elements are validated. The first failing one is
                        // selected, the module is marked incomplete, and the page change is
                        // cancelled.
                        if (element.isRequired()) {
                            if (element instanceof SignatureFormElement) {
                                if (((SignatureFormElement) element).getOverlappingInkSignature() == null) {
                                    setSelectedFormElement( element );
                                    transactionManager.removeModuleKey( moduleKey );
                                    return true;
                                }
                            } else if (element instanceof RadioButtonFormElement) {
                                final RadioButtonFormElement button = (RadioButtonFormElement) element;
                                final List<RadioButtonFormElement> options = button.getRadioButtons();
                                // A radio group with no buttons passes; otherwise it passes when
                                // any button yields a non-empty value.
                                if (options != null && options.size() > 0) {
                                    boolean selectedAny = false;
                                    for (final RadioButtonFormElement option : options) {
                                        final String value = PdfTemplateManager.getFormElementValue(option);
                                        if (value != null && value.length() > 0) {
                                            selectedAny = true;
                                        }
                                    }
                                    if (!selectedAny) {
                                        setSelectedFormElement(element);
                                        transactionManager.removeModuleKey(moduleKey);
                                        return true;
                                    }
                                }
                            } else {
                                final String value = PdfTemplateManager.getFormElementValue( element );
                                if (value == null || value.length() == 0) {
                                    setSelectedFormElement( element );
                                    transactionManager.removeModuleKey( moduleKey );
                                    return true;
                                } else if (element instanceof CheckBoxFormElement) {
                                    // A required checkbox must also hold the string_true resource
                                    // text after lowercasing.
                                    if (!value.toLowerCase().equals( getString( R.string.string_true ) )) {
                                        setSelectedFormElement( element );
                                        transactionManager.removeModuleKey( moduleKey );
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when no required element failed.
                transactionManager.addModule( moduleKey );
            }
        }

        // Only an allowed change resets isSelected and clears the annotation selection; a
        // cancelled change keeps the failing element selected.
        isSelected = false;
        clearSelectedAnnotations();

        return false;
    }

}
