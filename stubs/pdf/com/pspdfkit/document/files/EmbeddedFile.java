// Plain stand-in for the PDF SDK.
package com.pspdfkit.document.files;

public class EmbeddedFile {
}
