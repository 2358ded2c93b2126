/*
 * Callback interface with one method receiving a String.
 */
package app.capture.callback.text;

public interface TextCallback {
    void onText(String text);
}
