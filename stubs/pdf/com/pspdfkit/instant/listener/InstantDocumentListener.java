// Plain stand-in for the PDF SDK: told about an Instant document's sync.
package com.pspdfkit.instant.listener;

public interface InstantDocumentListener {
}
