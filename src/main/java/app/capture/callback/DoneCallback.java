/*
 * Callback interface with a single no-argument onDone method.
 */
package app.capture.callback;

public interface DoneCallback {
    void onDone();
}
