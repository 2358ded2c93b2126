/*
 * Signs a signature form field after showing an optional password prompt. The static show method
 * packs Options into fragment arguments and hands the listener and document straight to the
 * instance. onCreate reads the annotation reference back and looks up the signer by its
 * identifier, and onCreateDialog wraps a PasswordView in an AlertDialog. startSigning does nothing
 * until the password view, the document and the signer all exist, so setDocument, onCreateDialog
 * and a password entry each retry it. Once running, it optionally saves the document, signs into a
 * temporary file on a document scheduler, and reports the outcome on the main thread.
 */
package com.pspdfkit.ui.signatures;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.R;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.forms.SignatureFormField;
import com.pspdfkit.internal.DocumentInternal;
import com.pspdfkit.internal.InternalUtils;
import com.pspdfkit.internal.AnnotationReference;
import com.pspdfkit.internal.Preconditions;
import com.pspdfkit.internal.ui.dialog.signatures.PasswordView;
import com.pspdfkit.listeners.DocumentSigningListener;
import com.pspdfkit.signatures.BiometricSignatureData;
import com.pspdfkit.signatures.SignatureAppearance;
import com.pspdfkit.signatures.SignatureManager;
import com.pspdfkit.signatures.SignatureMetadata;
import com.pspdfkit.signatures.signers.PasswordProtectedSigner;
import com.pspdfkit.signatures.signers.Signer;
import com.pspdfkit.signatures.signers.SignerOptions;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A dialog that can be used to fill and sign a signature form.
 *
 * <p>Use {@link #show(FragmentManager, Options, DocumentSigningListener)} to show the
 * dialog.
 */
public class SignatureSignerDialog extends DialogFragment {

    /**
     * show, updateDocument and setDocumentSigningListener all find the dialog by this tag, and
     * show reuses a dialog found under it instead of adding a second one.
     */
    private static final String FRAGMENT_TAG = "com.pspdfkit.ui.dialog.SignatureSignerDialog.FRAGMENT_TAG";

    /**
     * Argument keys written by show and read back in onCreate. The signer is stored only as an
     * identifier string and is resolved again through SignatureManager.getSigners().
     */
    private static final String ARGS_ANNOTATION = "PSPDFKit.FormField";
    private static final String ARGS_BIOMETRIC_SIGNATURE_DATA = "PSPDFKit.BiometricSignatureData";
    private static final String ARGS_SIGNATURE_APPEARANCE = "PSPDFKit.SignatureAppearance";
    private static final String ARGS_SIGNATURE_METADATA = "PSPDFKit.SignatureMetadata";
    private static final String ARGS_SIGNER_IDENTIFIER = "PSPDFKit.SignerIdentifier";
    private static final String ARGS_SAVE_DOCUMENT_BEFORE_SIGNING = "PSPDFKit.SaveDocumentBeforeSigning";

    /**
     * Not kept in the arguments, so it is null until setDocument runs. After recreation it stays
     * null until updateDocument is called, and startSigning does nothing while it is null.
     */
    private DocumentInternal document;

    /**
     * Created in onCreateDialog. For password-protected signers, attachPasswordHandler replaces
     * the listener set there.
     */
    private PasswordView passwordDialog;

    /**
     * Resolved from parceledAnnotation the first time startSigning has a document, then cached for
     * later retries.
     */
    private SignatureFormField formField;
    @Nullable private Signer signer;

    /**
     * Parcelable reference to the signature field's widget annotation, rebuilt into an annotation
     * against the current document.
     */
    private AnnotationReference parceledAnnotation;
    @Nullable private SignatureAppearance signatureAppearance;
    @Nullable private BiometricSignatureData biometricSignatureData;
    @Nullable private SignatureMetadata signatureMetadata;
    private boolean saveDocumentBeforeSigning;

    /**
     * Every call site checks this for null, because it is lost on recreation until
     * setDocumentSigningListener runs again.
     */
    private DocumentSigningListener documentSigningListener;

    /**
     * True only between onStart and onStop; onDismiss reads it to decide whether to report a
     * cancellation.
     */
    private boolean isStarted = false;

    /**
     * Stays null until a signing chain is subscribed, so onDismiss reads null as meaning signing
     * never began.
     */
    @Nullable
    private Disposable signingDisposable = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Fails when the arguments lack the annotation, which only happens if the dialog was not
        // created through show.
        parceledAnnotation = Preconditions.requireNotNull(args.getParcelable(ARGS_ANNOTATION), "parceledAnnotation",
                "Make sure to only start this dialog using " + "SignatureSignerDialog#show(FragmentManager, Options, DocumentSigningListener)");

        // A missing entry for the stored identifier leaves signer null, and the dialog then
        // dismisses itself below.
        signer = (Signer) SignatureManager.getSigners().get(args.getString(ARGS_SIGNER_IDENTIFIER));
        biometricSignatureData = args.getParcelable(ARGS_BIOMETRIC_SIGNATURE_DATA);
        signatureAppearance = args.getParcelable(ARGS_SIGNATURE_APPEARANCE);
        signatureMetadata = args.getParcelable(ARGS_SIGNATURE_METADATA);

        // Nothing can be signed without a signer. dismissAllowingStateLoss avoids the exception a
        // plain dismiss throws once state has been saved.
        if (signer == null) {
            dismissAllowingStateLoss();
        }

        saveDocumentBeforeSigning = args.getBoolean(ARGS_SAVE_DOCUMENT_BEFORE_SIGNING);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Default listener: cancel dismisses the dialog and an entered password just retries
        // startSigning. attachPasswordHandler overrides it for password-protected signers.
        passwordDialog = new PasswordView(requireContext());
        passwordDialog.setListener(new PasswordView.OnPasswordListener() {
            @Override
            public void onPasswordCanceled() {
                dismiss();
            }

            @Override
            public void onPasswordEntered(String password) {
                startSigning();
            }
        });

        // In a fresh show, setDocument already ran before onCreate, when signer and passwordDialog
        // were still null, so this call is normally the one that starts signing.
        startSigning();

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setCancelable(true);
        builder.setTitle(R.string.pspdf__certificate);
        builder.setView(passwordDialog);

        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops an in-flight save or sign so that its callbacks do not reach a destroyed
        // fragment.
        InternalUtils.dispose(signingDisposable);
        signingDisposable = null;
    }

    private void startSigning() {
        // Each of the three values arrives on a different path: onCreateDialog, setDocument and
        // onCreate. Whichever call finds all three set proceeds.
        if (passwordDialog == null || document == null || signer == null) {
            return;
        }

        // blockingGet waits on the calling thread for the annotation to resolve. A widget with no
        // form element ends the dialog instead of signing.
        if (formField == null) {
            // Retrieve the field from the current document.
            FormElement field = ((WidgetAnnotation) parceledAnnotation.resolve(document).blockingGet()).getFormElement();
            if (field != null) {
                formField = (SignatureFormField) field.getFormField();
            } else {
                dismissAllowingStateLoss();
                return;
            }
        }

        try {
            // A null path is turned into an IOException so that the catch below reports it to the
            // listener.
            String tempFileName = Preconditions.getTemporaryFilePath(requireContext(), "pdf");
            if (tempFileName == null) {
                throw new IOException("Could not create temporary file for document signing.");
            }

            File outFile = new File(tempFileName);
            // The signer writes the signed output into this stream, and onDocumentSigned later
            // hands the listener a Uri for outFile.
            FileOutputStream outputStream = new FileOutputStream(outFile);

            // If the signer requires a password, install the required listeners.
            attachPasswordHandler();

            // Resolves to the save result when saving before signing is enabled, and to an
            // immediate true otherwise. Either way signing waits for it.
            Single<Boolean> saveOperation;
            if (saveDocumentBeforeSigning) {
                saveOperation = document.saveIfModifiedAsync();
            } else {
                saveOperation = Single.just(true);
            }

            // Initiate the signing process with the specified signer.
            SignerOptions.Builder signerBuilder = new SignerOptions.Builder(formField, outputStream);
            // These optional values come straight from the arguments and may be null.
            signerBuilder.setBiometricSignatureData(biometricSignatureData);
            signerBuilder.setSignatureAppearance(signatureAppearance);
            signerBuilder.setSignatureMetadata(signatureMetadata);

            final SignerOptions signerOptions = signerBuilder.build();
            // Save and sign run on the document's scheduler, while the result callbacks, including
            // dismiss, run on the main thread. Assigning the disposable also tells onDismiss that
            // signing has begun.
            signingDisposable =
                    saveOperation
                            .flatMapCompletable(saveSuccessful -> signDocument(signerOptions, saveSuccessful))
                            .subscribeOn(document.getScheduler(3))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> onDocumentSigned(outFile), error -> onDocumentSigningFailed(error));
        } catch (Exception e) {
            // Only synchronous setup failures, such as the temp file or the stream, land here.
            // They are reported without dismissing the dialog.
            if (documentSigningListener != null) {
                documentSigningListener.onDocumentSigningError(e);
            }
        }
    }

    /**
     * When show calls this, onCreate has not run yet, so startSigning returns at its guard;
     * updateDocument calls it for the dialog found by the tag.
     */
    private void setDocument(@NonNull DocumentInternal document) {
        this.document = document;
        startSigning();
    }

    /**
     * Runs only after saveOperation has emitted, so the signer sees the document as saved when
     * saving is enabled.
     */
    private CompletableSource signDocument(SignerOptions signerOptions, Boolean saveSuccessful) throws Exception {
        return signer.signFormFieldAsync(signerOptions);
    }

    /**
     * signingDisposable is already set, so the onDismiss triggered by dismiss here does not also
     * report a cancellation.
     */
    private void onDocumentSigned(File outFile) throws Exception {
        dismiss();
        if (documentSigningListener != null) {
            documentSigningListener.onDocumentSigned(Uri.fromFile(outFile));
        }
    }

    /**
     * Receives errors from either the save step or the signing step.
     */
    private void onDocumentSigningFailed(Throwable throwable) throws Exception {
        dismiss();
        if (documentSigningListener != null) {
            documentSigningListener.onDocumentSigningError(throwable);
        }
    }

    /**
     * Passes the document to the currently shown dialog, if there is one.
     */
    public static void updateDocument(@NonNull FragmentManager fragmentManager, @NonNull PdfDocument document) {
        // The cast throws ClassCastException for any PdfDocument that is not a DocumentInternal.
        SignatureSignerDialog dialog = (SignatureSignerDialog)fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (dialog != null) {
            dialog.setDocument((DocumentInternal)document);
        }
    }

    /**
     * Sets the listener on the currently shown dialog, if there is one.
     */
    public static void setDocumentSigningListener(
            @NonNull FragmentManager fragmentManager, @NonNull DocumentSigningListener documentSigningListener) {
        // The listener is not in the arguments, so a recreated dialog needs this call to report
        // results again.
        SignatureSignerDialog dialog = (SignatureSignerDialog)fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (dialog != null) {
            dialog.setDocumentSigningListener(documentSigningListener);
        }
    }

    private void setDocumentSigningListener(DocumentSigningListener listener) {
        this.documentSigningListener = listener;
    }

    /**
     * Binds a password handler to the current signer. Will only bind the handler if the current signer
     * is a {@link PasswordProtectedSigner}.
     */
    private void attachPasswordHandler() {
        // Other signers keep the default listener from onCreateDialog, which only retries
        // startSigning.
        if (this.signer instanceof PasswordProtectedSigner) {
            final PasswordProtectedSigner passwordSigner = (PasswordProtectedSigner)this.signer;

            passwordSigner.setPasswordListener(new PasswordProtectedSigner.PasswordListener() {});

            // Bind password handling.
            passwordDialog.setListener(new PasswordView.OnPasswordListener() {
                @Override
                public void onPasswordCanceled() {
                    dismiss();
                }

                @Override
                public void onPasswordEntered(String password) {
                    // With this listener, an entered password goes to the waiting signer instead
                    // of starting a new signing chain.
                    passwordSigner.providePassword(password);
                }
            });
        }
    }

    public static void show(
            @NonNull FragmentManager fragmentManager,
            @NonNull Options options,
            @NonNull DocumentSigningListener documentSigningListener) {
        // Reusing the existing dialog leaves its arguments, listener and document as they were,
        // and this call's options and listener are ignored.
        SignatureSignerDialog dialog = (SignatureSignerDialog)fragmentManager.findFragmentByTag(FRAGMENT_TAG);

        if (dialog == null) {
            dialog = new SignatureSignerDialog();
            Bundle args = new Bundle();
            // Stores the widget annotation behind the form field, not the field itself;
            // startSigning turns it back into a SignatureFormField.
            args.putParcelable(ARGS_ANNOTATION, new AnnotationReference(options.formField.getFormElement().getAnnotation()));
            args.putString(ARGS_SIGNER_IDENTIFIER, options.signerIdentifier);
            args.putParcelable(ARGS_BIOMETRIC_SIGNATURE_DATA, options.biometricSignatureData);
            args.putParcelable(ARGS_SIGNATURE_APPEARANCE, options.signatureAppearance);
            args.putParcelable(ARGS_SIGNATURE_METADATA, options.signatureMetadata);
            args.putBoolean(ARGS_SAVE_DOCUMENT_BEFORE_SIGNING, options.saveDocumentBeforeSigning);
            dialog.setArguments(args);
            // Set on the instance only, not in the arguments, so both are lost on recreation until
            // updateDocument and setDocumentSigningListener run.
            dialog.setDocumentSigningListener(documentSigningListener);
            dialog.setDocument((DocumentInternal)options.document);
        }

        // Skips show when the reused dialog is already added, so it is never shown twice.
        if (!dialog.isAdded()) {
            dialog.show(fragmentManager, FRAGMENT_TAG);
        }
    }

    // From Fragment.
    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Cancellation is reported only while started and before any signing chain exists, for
        // example when the field cannot be resolved. A dismissal after subscription, including a
        // cancel from the password prompt, reports nothing here.
        if (isStarted && signingDisposable == null && this.documentSigningListener != null) {
            this.documentSigningListener.onSigningCancelled();
        }
    }

    // From Fragment.
    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
    }

    // From Fragment.
    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
    }

    /** Options for creating  a {@link SignatureSignerDialog}. */
    public static class Options {

        /**
         * show copies every field except document into the dialog arguments; document is passed
         * directly to setDocument.
         */
        public final PdfDocument document;
        public final SignatureFormField formField;
        public final String signerIdentifier;
        @Nullable public final BiometricSignatureData biometricSignatureData;
        @Nullable public final SignatureAppearance signatureAppearance;
        @Nullable public final SignatureMetadata signatureMetadata;
        public final boolean saveDocumentBeforeSigning;

        /**
         * Private, so instances come only from Builder.build. The constructor checks the three
         * required values again.
         */
        private Options(
                PdfDocument document,
                SignatureFormField formField,
                @NonNull String signerIdentifier,
                @Nullable BiometricSignatureData biometricSignatureData,
                @Nullable SignatureAppearance signatureAppearance,
                @Nullable SignatureMetadata signatureMetadata,
                boolean saveDocumentBeforeSigning) {
            Preconditions.checkNotNull(document, "document");
            Preconditions.checkNotNull(formField, "formField");
            Preconditions.checkNotNull((Object) signerIdentifier, "signerIdentifier");
            this.document = document;
            this.formField = formField;
            this.signerIdentifier = signerIdentifier;
            this.biometricSignatureData = biometricSignatureData;
            this.signatureAppearance = signatureAppearance;
            this.signatureMetadata = signatureMetadata;
            this.saveDocumentBeforeSigning = saveDocumentBeforeSigning;
        }

        /** Builder for creating an {@link Options} instance. */
        public static class Builder {
            private final PdfDocument document;
            private final SignatureFormField formField;
            private final String signerIdentifier;
            @Nullable private BiometricSignatureData biometricSignatureData;
            @Nullable private SignatureAppearance signatureAppearance;
            @Nullable private SignatureMetadata signatureMetadata;
            /**
             * Defaults to true, so the document is saved if modified unless
             * setSaveDocumentBeforeSigning(false) is called.
             */
            private boolean saveDocumentBeforeSigning = true;

            public Builder(
                    @NonNull PdfDocument document, @NonNull SignatureFormField formField, @NonNull Signer signer) {
                Preconditions.checkNotNull(document, "document");
                Preconditions.checkNotNull(formField, "formField");
                Preconditions.checkNotNull(signer, "signer");
                // Only the signer's identifier is kept. requireNotNull fails when
                // getSignerIdentifier returns null, and the dialog later finds the signer again
                // through SignatureManager.getSigners().
                this.signerIdentifier =
                        Preconditions.requireNotNull(
                                InternalUtils.getSignerIdentifier(signer),
                                "signerIdentifier",
                                "The provided signer must be registered with the SignatureManager using"
                                        + " SignatureManager#addSigner().");
                this.document = document;
                this.formField = formField;
            }

            public Builder setBiometricSignatureData(
                    @Nullable BiometricSignatureData biometricSignatureData) {
                this.biometricSignatureData = biometricSignatureData;
                return this;
            }

            /**
             * Optional values left unset are passed as null, and saveDocumentBeforeSigning as its
             * default of true.
             */
            public Options build() {
                return new Options(
                        document,
                        formField,
                        signerIdentifier,
                        biometricSignatureData,
                        signatureAppearance,
                        signatureMetadata,
                        saveDocumentBeforeSigning);
            }

            public Builder setSaveDocumentBeforeSigning(boolean saveDocumentBeforeSigning) {
                this.saveDocumentBeforeSigning = saveDocumentBeforeSigning;
                return this;
            }

            public Builder setSignatureAppearance(@Nullable SignatureAppearance signatureAppearance) {
                this.signatureAppearance = signatureAppearance;
                return this;
            }

            public Builder setSignatureMetadata(@Nullable SignatureMetadata signatureMetadata) {
                this.signatureMetadata = signatureMetadata;
                return this;
            }
        }
    }
}
