// Stand-in for the capture SDK's credential settings: what the licence server answered.
package app.capture.model;

import app.capture.mode.ProcessingMode;

public class CredentialSettings {
    public boolean ozone = false;
    public ProcessingMode mode = ProcessingMode.Default;
    public boolean success = false;
    public boolean authorized = false;
}
