// Plain stand-in for the PDF SDK: an app that a document or text can be shared to.
package com.pspdfkit.document.sharing;

public class ShareTarget {
}
