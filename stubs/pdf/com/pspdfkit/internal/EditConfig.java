// Plain stand-in for the PDF SDK: where the viewer's edits are recorded for undo (the stand-in keeps no undo history).
package com.pspdfkit.internal;

import com.pspdfkit.undo.Edit;

public class EditConfig {

    /** The stand-in's undo manager never undoes, so recorded edits are dropped. */
    public void recordEdit(Edit edit) {
    }
}
