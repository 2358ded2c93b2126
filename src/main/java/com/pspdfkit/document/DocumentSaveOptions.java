package com.pspdfkit.document;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.internal.FontManager;

import java.util.EnumSet;

/**
 * Contains the specifications for saving a document a certain way.
 */
public class DocumentSaveOptions {

    private String              password;
    private EnumSet<DocumentPermissions> permissions;
    private boolean             encrypted;
    private PdfVersion          pdfVersion;
    private boolean             redactionEnabled;
    private boolean linearized;

    /**
     * Specifies the information and options to save a document with.
     *
     * @param password The password used to encrypt the document.
     * @param permissions The permissions that should be set with the encryption. If null, no permissions are set.
     * @param encrypted Whether the document should be encrypted or not.
     * @param pdfVersion The PDF specification that you want to use. If null, PDF 1.7 is used.
     */
    public DocumentSaveOptions(final String password, final EnumSet<DocumentPermissions> permissions, final boolean encrypted, final PdfVersion pdfVersion) {
        this.password = password;
        // A null set becomes an empty set, so getPermissions never returns null.
        this.permissions = permissions != null ? permissions : EnumSet.noneOf(DocumentPermissions.class);
        this.encrypted = encrypted;
        // A null version falls back to PDF 1.7, so getPdfVersion never returns null.
        this.pdfVersion = pdfVersion != null ? pdfVersion : PdfVersion.PDF_1_7;
    }

    /**
     * The password that should be used to save the document with.
     */
    @Nullable
    public String getPassword() {
        return password;
    }

    /**
     * The PDF specification that was passed in.
     */
    @NonNull
    public PdfVersion getPdfVersion() {
        return pdfVersion;
    }

    /**
     * Gets the permissions that should be set.
     */
    @NonNull
    public EnumSet<DocumentPermissions> getPermissions() {
        // Returns the caller's set as passed to the constructor, not a copy, so changes to it
        // change these options.
        return permissions;
    }

    /**
     * Whether the document should be encrypted or not.
     */
    public boolean isEncrypted() {
        return encrypted;
    }

    /**
     * Sets whether the document should be redacted on save.
     * Throws {@link InvalidPSPDFKitLicenseException} if the license does not include redaction.
     */
    public void setRedactionEnabled(boolean redactionEnabled) {
        // The license is checked even when disabling redaction, so without a redaction license
        // every call throws and the flag stays false.
        if (FontManager.getLicense().hasRedactionLicense()) {
            this.redactionEnabled = redactionEnabled;
        } else {
            throw new InvalidPSPDFKitLicenseException("Redacting requires Redaction License.");
        }
    }

    /**
     * Turning encryption off later does not restore a linearized flag that was cleared here.
     */
    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;

        // Encrypted documents are not linearized.
        if (this.encrypted) {
            this.linearized = false;
        }
    }

    public boolean isRedactionEnabled() {
        return redactionEnabled;
    }

    public boolean isLinearized() {
        return linearized;
    }


}
