// Plain stand-in for the PDF SDK.
package com.pspdfkit.document;

public enum PdfVersion {
    PDF_1_7
}
