// Plain stand-in for the PDF SDK: options of the signature picker.
package com.pspdfkit.ui.signatures;

import com.pspdfkit.configuration.save.AvailabilityPolicy;
import com.pspdfkit.configuration.save.SaveMode;
import com.pspdfkit.configuration.signatures.SignaturePickerOrientation;

import java.io.Serializable;

public class SignatureOptions implements Serializable {

    private final SaveMode saveMode;
    private final AvailabilityPolicy certificateSelection;
    private final SignaturePickerOrientation pickerOrientation;

    private SignatureOptions(Builder builder) {
        saveMode = builder.saveMode;
        certificateSelection = builder.certificateSelection;
        pickerOrientation = builder.pickerOrientation;
    }

    public SaveMode getSaveMode() {
        return saveMode;
    }

    public AvailabilityPolicy getCertificateSelection() {
        return certificateSelection;
    }

    public SignaturePickerOrientation getPickerOrientation() {
        return pickerOrientation;
    }

    public static class Builder {
        private SaveMode saveMode = SaveMode.NEVER_SAVE;
        private AvailabilityPolicy certificateSelection = AvailabilityPolicy.NEVER;
        private SignaturePickerOrientation pickerOrientation = SignaturePickerOrientation.AUTOMATIC;

        public Builder saveMode(SaveMode saveMode) {
            this.saveMode = saveMode;
            return this;
        }

        public Builder certificateSelection(AvailabilityPolicy certificateSelection) {
            this.certificateSelection = certificateSelection;
            return this;
        }

        public Builder pickerOrientation(SignaturePickerOrientation pickerOrientation) {
            this.pickerOrientation = pickerOrientation;
            return this;
        }

        public SignatureOptions build() {
            return new SignatureOptions(this);
        }
    }
}
