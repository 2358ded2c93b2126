// Plain stand-in for the PDF SDK: an undo that could not be done.
package com.pspdfkit.undo.exceptions;

public class UndoEditFailedException extends RuntimeException {

    public UndoEditFailedException(String message) {
        super(message);
    }
}
