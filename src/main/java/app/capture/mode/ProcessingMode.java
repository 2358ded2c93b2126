/*
 * Enumerates three processing modes: Default, DataCapture and Authentication.
 */
package app.capture.mode;

public enum ProcessingMode {
    Default,
    DataCapture,
    Authentication;
}
