// Plain stand-in for the PDF SDK: what to sign, where to write the signed document, and how the signature looks.
package com.pspdfkit.signatures.signers;

import com.pspdfkit.forms.SignatureFormField;
import com.pspdfkit.signatures.BiometricSignatureData;
import com.pspdfkit.signatures.SignatureAppearance;
import com.pspdfkit.signatures.SignatureMetadata;

import java.io.OutputStream;

public class SignerOptions {

    public final SignatureFormField formField;
    public final OutputStream outputStream;
    public final BiometricSignatureData biometricSignatureData;
    public final SignatureAppearance signatureAppearance;
    public final SignatureMetadata signatureMetadata;

    private SignerOptions(Builder builder) {
        formField = builder.formField;
        outputStream = builder.outputStream;
        biometricSignatureData = builder.biometricSignatureData;
        signatureAppearance = builder.signatureAppearance;
        signatureMetadata = builder.signatureMetadata;
    }

    public static class Builder {
        private final SignatureFormField formField;
        private final OutputStream outputStream;
        private BiometricSignatureData biometricSignatureData;
        private SignatureAppearance signatureAppearance;
        private SignatureMetadata signatureMetadata;

        public Builder(SignatureFormField formField, OutputStream outputStream) {
            this.formField = formField;
            this.outputStream = outputStream;
        }

        public Builder setBiometricSignatureData(BiometricSignatureData biometricSignatureData) {
            this.biometricSignatureData = biometricSignatureData;
            return this;
        }

        public Builder setSignatureAppearance(SignatureAppearance signatureAppearance) {
            this.signatureAppearance = signatureAppearance;
            return this;
        }

        public Builder setSignatureMetadata(SignatureMetadata signatureMetadata) {
            this.signatureMetadata = signatureMetadata;
            return this;
        }

        public SignerOptions build() {
            return new SignerOptions(this);
        }
    }
}
