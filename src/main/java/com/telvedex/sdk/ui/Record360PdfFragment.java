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
import com.pspdfkit.a.o0.z;
import com.pspdfkit.a.q0.o;
import com.pspdfkit.annotations.r;
import com.pspdfkit.c.b0;
import com.pspdfkit.c.c0;
import com.pspdfkit.c.f0;
import com.pspdfkit.c.k0;
import com.pspdfkit.c.l;
import com.pspdfkit.c.l0;
import com.pspdfkit.c.m0;
import com.pspdfkit.c.n;
import com.pspdfkit.c.o0;
import com.pspdfkit.c.v;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.listeners.b_2;
import com.pspdfkit.signatures.Signature;
import com.pspdfkit.ui.h4;
import com.pspdfkit.ui.signatures.SignatureOptions;
import com.pspdfkit.ui.signatures.s;
import com.pspdfkit.ui.mode.listeners.d_2;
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
 * PDF fragment bound to one template and module. Form edits, ink annotations and signatures are
 * written through transactionManager under pdfTemplateId and moduleKey, and the fragment can veto
 * a page change while fields are incomplete.
 */
public class Record360PdfFragment extends h4 implements
        b_2,
        CancellableViewPager.ViewPagerCancelInterface,
        d_2.a,
        s.a
{
    private boolean isSelected;
    private RectF touchedBox;
    private int touchedPageIndex;
    private String pdfTemplateId;
    private String moduleKey;
    private b_2 documentListener;
    private com.pspdfkit.a.e_2.a annotationUpdatedListener;
    private d_2.e_2 formElementUpdatedListener;
    @Inject
    TransactionManager transactionManager;
    @Inject
    TemplateConfigReader templateManager;
    @Inject
    RealmManager realmManager;

    /**
     * The base h4.newInstance result is used only for its argument bundle. That bundle, plus the
     * template id and module key, is moved onto a fresh Record360PdfFragment.
     */
    public static Record360PdfFragment newInstance( final Uri documentUri, final PdfConfiguration configuration, final String password, final String templateId, final String moduleKey ) {
        final Fragment fragment = h4.newInstance( documentUri,
                null,
                password,
                configuration );

        final Record360PdfFragment instance = new Record360PdfFragment();
        // Set directly for the new instance. onCreate overwrites it from the arguments, which is
        // how it survives re-creation.
        instance.moduleKey = moduleKey;

        final Bundle arguments = fragment.getArguments();
        arguments.putString( "com.telvedex.sdk.ui.pdf_template_id", templateId );
        arguments.putString( "com.telvedex.sdk.ui.pdf_template_name", moduleKey );
        instance.setArguments( arguments );

        return instance;
    }

    /**
     * Returns false once a non-empty link URI has been handled here, and true for every other
     * action, including links with a null or empty URI.
     */
    private boolean handleAction( final com.pspdfkit.a.o0.g action ) {

        if ( action instanceof z ) {
            final z linkAction = (z) action;
            final String uri = linkAction.c();

            if ( uri != null && uri.length() > 0 ) {
                // Internal links name the module to switch to; any other link is opened externally
                if ( uri.startsWith( "record360://" ) ) {
                    final String[] parts = uri.split( "/" );
                    if ( parts.length == 4 ) {
                        ((TransactionActivity)getActivity()).goToModule( parts[3] );
                    }
                } else {
                    startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( ( (z) action ).c() ) ) );
                }
                return false;
            }
        }

        return true;
    }

    @Override
    public void onAttach( final Context context ) {
        // Injection runs before anything else in the lifecycle, because onCreate already needs
        // realmManager and the listeners use transactionManager.
        AppComponentHolder.getComponent().inject( this );

        super.onAttach( context );
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // pdfTemplateId is only ever set here, so a fragment created without arguments keeps it
        // null.
        final Bundle args = getArguments();
        if ( args != null ) {
            pdfTemplateId = args.getString( "com.telvedex.sdk.ui.pdf_template_id" );
            moduleKey = args.getString( "com.telvedex.sdk.ui.pdf_template_name" );
        }

        final Realm realm = realmManager.openRealm();
        // The finally block closes the realm even if getCurrentUser throws.
        try {
            final User user = realmManager.getCurrentUser( realm );
            if ( user != null ) {
                com.pspdfkit.e.a.a( this.getContext() ).g( user.getUsername() );
            }
        } finally {
            if ( realm != null ) {
                realm.close();
            }
        }

        addDocumentActionListener( action -> handleAction( action ) );

        // Create and update both store the annotation through saveSignature with the current form
        // provider. Removal clears by template and module, not by the removed annotation.
        annotationUpdatedListener = new com.pspdfkit.a.e_2.a() {
            @Override
            public void onAnnotationCreated(@NonNull com.pspdfkit.a.c_2 annotation) {
                final c0 formProvider = getDocument().getFormProvider();
                transactionManager.saveSignature( (r) annotation, formProvider, pdfTemplateId, moduleKey );
            }

            @Override
            public void onAnnotationUpdated(@NonNull com.pspdfkit.a.c_2 annotation) {
                final c0 formProvider = getDocument().getFormProvider();
                transactionManager.saveSignature( (r) annotation, formProvider, pdfTemplateId, moduleKey );
            }

            @Override
            public void onAnnotationRemoved(@NonNull com.pspdfkit.a.c_2 annotation) {
                final c0 formProvider = getDocument().getFormProvider();
                transactionManager.removeSignature( formProvider, pdfTemplateId, moduleKey );
            }

            @Override
            public void onAnnotationZOrderChanged(int i, @NonNull List<com.pspdfkit.a.c_2> list, @NonNull List<com.pspdfkit.a.c_2> list1) {
            }
        };

        // Registered once for the fragment's life. The listeners built below are added in onResume
        // and removed in onPause instead.
        addOnFormElementSelectedListener( new Record360PdfFormListener( this ) );

        formElementUpdatedListener = formElement -> {
            saveFormElement( formElement );
        };

        documentListener = new b_2() {
            @Override
            public void onDocumentLoaded(@NonNull PdfDocument document) {
                com.pspdfkit.a.q0.g annotationConfiguration = getAnnotationConfiguration();
                // Only INK is configured. The disabled properties below leave ink annotations
                // without note, colour, alpha, thickness or fill controls.
                List<com.pspdfkit.a.f> availableForEditing = Arrays.asList(
                        com.pspdfkit.a.f.INK
                );

                for ( com.pspdfkit.a.f type : availableForEditing ) {
                    com.pspdfkit.a.q0.f.a<? extends com.pspdfkit.a.q0.f.a> builder = com.pspdfkit.a.q0.e_2.a(
                            getActivity(),
                            type
                    );

                    builder.disableProperty(o.ANNOTATION_NOTE);
                    builder.disableProperty(o.COLOR);
                    builder.disableProperty(o.ANNOTATION_ALPHA);
                    builder.disableProperty(o.THICKNESS);
                    builder.disableProperty(o.FILL_COLOR);

                    annotationConfiguration.put( type, builder.build() );
                }

                // Prefill runs only after setSelected() and until shouldCancelPageChange clears
                // the flag.
                if ( isSelected ) {
                    JsonObject formFields = transactionManager.getPdfFormFields( pdfTemplateId, moduleKey );

                    // The second pass runs only if the first had non-null data and fillPdfForms()
                    // returns true. It re-reads the stored fields, since that call may have
                    // changed them.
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
            public boolean onDocumentSave(@NonNull PdfDocument document, @Nullable com.pspdfkit.document.i documentSaveOptions) {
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
            public boolean onPageClick(@NonNull PdfDocument document, int pageIndex, @Nullable MotionEvent event, @Nullable PointF point, @Nullable com.pspdfkit.a.c_2 clickedAnnotation) {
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

    @Override
    public void onSignaturePicked(@NonNull Signature signature ) {
        // touchedPageIndex and touchedBox come from the last signature click in
        // onFormElementClicked, so they must be set before the picker is shown.
        if ( getDocument() == null ) {
            return;
        }
        final com.pspdfkit.a.c_2 annotation = signature.p(
                getDocument(),
                touchedPageIndex,
                touchedBox
        );

        // The creator is passed to the annotation only when preferences report one is set.
        if ( getAnnotationPreferences().isAnnotationCreatorSet() ) {
            annotation.q0( getAnnotationPreferences().getAnnotationCreator() );
        }

        addAnnotationToPage( annotation, true );
    }

    public void focusFormElement( final com.pspdfkit.c.t element ) {
        zoomToFormElement( element );
    }

    private void zoomToFormElement( com.pspdfkit.c.t formElement ) {
        final com.pspdfkit.a.c_2 annotation = formElement.c();
        // X is shifted left of centre by a quarter of the width, truncated twice. For example,
        // centerX 300.7 and width 201 give 300 - 50 = 250.
        zoomTo(
                (int) annotation.B().centerX() - (int) annotation.B().width() / 4,
                (int) annotation.B().centerY(),
                annotation.O(),
                2.25f,
                200 );
    }

    /**
     * One-way set. Only shouldCancelPageChange resets it.
     */
    void setSelected() {
        this.isSelected = true;
    }

    /**
     * A null value is skipped, but an empty string is still saved. The field name is reduced to
     * its base name first.
     */
    private void saveFormElement( final com.pspdfkit.c.t formElement ) {
        final String value = PdfTemplateManager.getFormElementValue( formElement );

        if ( value != null ) {
            transactionManager.fillPdfDocument(
                    PdfTemplateManager.getFieldBaseName( formElement.e() ),
                    value,
                    pdfTemplateId,
                    moduleKey,
                    getDocument()
            );
        }
    }

    /**
     * Returns false only for null data. Any non-null object returns true, even if no key matched a
     * form element.
     */
    public boolean fillFormFieldsWithPreviousData( final JsonObject data, final PdfDocument document ) {
        if ( data == null ) {
            return false;
        }
        final c0 formProvider = document.getFormProvider();

        for ( Map.Entry<String, JsonElement> entry : data.entrySet() ) {
            // Only ConcurrentModificationException is caught per entry. Any other exception, such
            // as a missing "paths" key or a non-string value, aborts the remaining entries.
            try {
                // Lookup tries the element name first, then the fully qualified field name.
                com.pspdfkit.c.t element = formProvider.getFormElementWithName( entry.getKey() );
                if ( element == null ) {
                    final v field = formProvider.getFormFieldWithFullyQualifiedName( entry.getKey() );
                    if ( field != null ) {
                        element = field.m();
                    }
                }

                final Gson gson = new Gson();

                if ( element != null ) {
                    switch ( element.i() ) {
                        case TEXT:
                            final String text = entry.getValue().getAsString();
                            final o0 textElement = (o0) element;
                            textElement.x( text );
                            break;
                        case CHECKBOX:
                            // Only a case-insensitive "true" takes p(). Any other string,
                            // including "" or "false", takes n().
                            if ( entry.getValue().getAsString().equalsIgnoreCase( "true" ) ) {
                                ((l) element).p();
                            } else {
                                ((l) element).n();
                            }
                            break;
                        case RADIOBUTTON:
                            final String value = entry.getValue().getAsString();
                            final k0 button = (k0) element;
                            final l0 group = button.d();
                            final List<k0> options = group.n();
                            final List<k0> selectedOptions = new ArrayList<>();

                            // Matching is case-insensitive against every option in the group. If
                            // nothing matches, the group is left unchanged.
                            for (final k0 option : options) {
                                if (value.equalsIgnoreCase(option.r())) {
                                    selectedOptions.add(option);
                                }
                            }

                            if (selectedOptions.size() > 0) {
                                group.v(selectedOptions);
                            }
                            break;
                        case SIGNATURE:
                            final m0 signatureElement = (m0) element;
                            // Strokes are drawn only when o() is null. The new ink takes the page
                            // index and bounding box of the element's own annotation.
                            if (signatureElement.o() != null) {
                                timber.log.Timber.i("Matching signature found");
                            } else {
                                final com.pspdfkit.a.c_2 signatureAnnotation = signatureElement.c();
                                final RectF boundingBox = signatureAnnotation.B();
                                final int pageIndex = signatureAnnotation.O();

                                final JsonObject jsonObject;
                                // The stored value may be a JSON object or a string holding JSON.
                                // Either way it needs a "paths" array and a numeric "stroke".
                                if (entry.getValue().isJsonObject()) {
                                    jsonObject = entry.getValue().getAsJsonObject();
                                } else {
                                    jsonObject = gson.fromJson(entry.getValue().getAsString(), JsonObject.class);
                                }

                                JsonElement jPoints = PdfTemplateManager.toJsonPoints(jsonObject.get("paths").getAsJsonArray());
                                final List<List<PointF>> paths =
                                        gson.fromJson(jPoints, new TypeToken<List<List<PointF>>>() {}.getType());

                                final float stroke = jsonObject.get("stroke").getAsFloat();

                                timber.log.Timber.i("No matching annotation; drawing");
                                r newInk = new r(pageIndex);
                                newInk.B0(paths);
                                newInk.m0(boundingBox);
                                newInk.A0(stroke);

                                document.getAnnotationProvider().addAnnotationToPage(newInk);
                            }
                            break;
                        case COMBOBOX:
                        case LISTBOX:
                            // Non-primitive and empty values are skipped.
                            if (entry.getValue() != null && entry.getValue().isJsonPrimitive()) {
                                String val = entry.getValue().getAsString();
                                if (val != null && val.length() > 0) {
                                    final n choiceElement = (n) element;
                                    final List<b0> choiceOptions = choiceElement.p();
                                    final List<Integer> selected = new ArrayList<>();
                                    // When r() is true and the value contains "[", it is parsed as
                                    // a JSON string list, and every option whose a() is listed
                                    // gets selected.
                                    if (choiceElement.r() && val.contains("[")) {
                                        ArrayList<String> all =
                                                gson.fromJson(val, new TypeToken<List<String>>(){}.getType());
                                        for (int i = 0; i < choiceOptions.size(); i++) {
                                            if (all.contains(choiceOptions.get(i).a())) {
                                                selected.add(i);
                                            }
                                        }
                                    } else {
                                        // Otherwise only the first option whose a() is a substring
                                        // of the value is selected. Given "Red Car" and options
                                        // "Car", "Red", index 0 wins.
                                        for (int i = 0; i < choiceOptions.size(); i++) {
                                            if (val.contains(choiceOptions.get(i).a())) {
                                                selected.add(i);
                                                break;
                                            }
                                        }
                                    }
                                    choiceElement.s( selected );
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
        // Each add here is paired with a remove in onPause, so listeners are not registered twice
        // across resume cycles.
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
    public boolean isFormElementClickable( final com.pspdfkit.c.t element ) {
        return com.pspdfkit.ui.z4.a.c_2.a( this, element );
    }

    @Override
    public boolean onFormElementClicked( final com.pspdfkit.c.t element ) {
        // The signature picker opens only for a signature element whose o() is null, and only
        // while attached to an activity.
        if ( element.i() == f0.SIGNATURE &&
                getActivity() != null &&
                ((m0) element).o() == null) {
            final SignatureOptions.a optionsBuilder = new SignatureOptions.a();
            optionsBuilder.e( com.pspdfkit.configuration.g.b_2.NEVER_SAVE );
            optionsBuilder.c( com.pspdfkit.configuration.g.a.NEVER );

            // Portrait on anything smaller than XLARGE locks the picker to portrait. Landscape, or
            // an XLARGE screen, uses AUTOMATIC.
            if ( getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT &&
                    (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) !=
                            Configuration.SCREENLAYOUT_SIZE_XLARGE ) {
                optionsBuilder.d( com.pspdfkit.configuration.b.a.LOCKED_PORTRAIT );
            } else {
                optionsBuilder.d( com.pspdfkit.configuration.b.a.AUTOMATIC );
            }

            // Recorded before the dialog opens, because onSignaturePicked reads them once the user
            // finishes.
            touchedPageIndex = element.c().O();
            touchedBox = element.c().B();

            s.A(
                    getActivity().getSupportFragmentManager(),
                    this,
                    optionsBuilder.a(),
                    null );
            return true;
        } else if (element instanceof k0) {
            final com.pspdfkit.c.r button = (k0) element;
            // Clicking a k0 whose o() is true calls n() and clears the stored value. The click is
            // consumed only in that case.
            if (button.o()) {
                button.n();
                transactionManager.clearFormElementValue( PdfTemplateManager.getFieldBaseName( element.e() ),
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
        com.pspdfkit.ui.signatures.r.a(this, signature, addSignatureToPage);
    }

    @Override
    public void onSignatureUiDataCollected(Signature signature, s.b_2 uiData) {
        com.pspdfkit.ui.signatures.r.b(this, signature, uiData);
    }

    @Override
    public void onPause() {
        // The teardown mirrors onResume, but runs after super.onPause.
        super.onPause();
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
        // With no module key, no template reader, or validation deferred to upload, nothing is
        // checked and the module is marked neither complete nor incomplete.
        if ( moduleKey != null && templateManager != null ) {
            if ( !templateManager.onlyValidateOnUpload( moduleKey ) ) {
                // With no document loaded, no elements are checked and the module is marked
                // complete.
                if ( getDocument() != null ) {
                    final List<com.pspdfkit.c.t> fields = getDocument().getFormProvider().getFormElements();
                    for ( final com.pspdfkit.c.t element : fields ) {
                        // Only elements with k() true are validated. The first failing one is
                        // selected, the module is marked incomplete, and the page change is
                        // cancelled.
                        if (element.k()) {
                            if (element instanceof m0) {
                                if (((m0) element).o() == null) {
                                    setSelectedFormElement( element );
                                    transactionManager.markModuleIncomplete( moduleKey );
                                    return true;
                                }
                            } else if (element instanceof k0) {
                                final k0 button = (k0) element;
                                final List<k0> options = button.t();
                                // A null or empty option list passes. Otherwise at least one
                                // option must have a non-empty value.
                                if (options != null && options.size() > 0) {
                                    boolean selectedAny = false;
                                    for (final k0 option : options) {
                                        final String value = PdfTemplateManager.getFormElementValue(option);
                                        if (value != null && value.length() > 0) {
                                            selectedAny = true;
                                        }
                                    }
                                    if (!selectedAny) {
                                        setSelectedFormElement(element);
                                        transactionManager.markModuleIncomplete(moduleKey);
                                        return true;
                                    }
                                }
                            } else {
                                final String value = PdfTemplateManager.getFormElementValue( element );
                                if (value == null || value.length() == 0) {
                                    setSelectedFormElement( element );
                                    transactionManager.markModuleIncomplete( moduleKey );
                                    return true;
                                } else if (element instanceof l) {
                                    // A checkbox value must also equal string_true after
                                    // lower-casing, so a non-empty "false" still fails.
                                    if (!value.toLowerCase().equals( getString( R.string.string_true ) )) {
                                        setSelectedFormElement( element );
                                        transactionManager.markModuleIncomplete( moduleKey );
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                transactionManager.markModuleComplete( moduleKey );
            }
        }

        // Reached only when the change is allowed. A cancelled change keeps isSelected and the
        // current selection.
        isSelected = false;
        clearSelectedAnnotations();

        return false;
    }

}
