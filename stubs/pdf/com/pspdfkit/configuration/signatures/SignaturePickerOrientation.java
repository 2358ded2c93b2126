// Plain stand-in for the PDF SDK.
package com.pspdfkit.configuration.signatures;

public enum SignaturePickerOrientation {
    AUTOMATIC, LOCKED_PORTRAIT, LOCKED_LANDSCAPE
}
