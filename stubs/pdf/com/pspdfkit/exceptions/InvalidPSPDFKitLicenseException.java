// Plain stand-in for the PDF SDK: thrown when a feature is used that the licence does not include.
package com.pspdfkit.exceptions;

public class InvalidPSPDFKitLicenseException extends RuntimeException {

    public InvalidPSPDFKitLicenseException(String message) {
        super(message);
    }
}
