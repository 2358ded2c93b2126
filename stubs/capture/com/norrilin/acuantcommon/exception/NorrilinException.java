// Stand-in for the capture SDK's checked exception.
package com.norrilin.acuantcommon.exception;

public class NorrilinException extends Exception {
    public NorrilinException(String message) {
        super(message);
    }
}
