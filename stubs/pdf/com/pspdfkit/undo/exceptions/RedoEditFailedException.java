// Plain stand-in for the PDF SDK: a redo that could not be done.
package com.pspdfkit.undo.exceptions;

public class RedoEditFailedException extends RuntimeException {

    public RedoEditFailedException(String message) {
        super(message);
    }
}
