/*
 * Wraps an optional string value, left null by the one-argument constructor.
 */
package app.capture.model;

public class ResultInfo {
    public String value;

    public ResultInfo(int type) {
    }

    public ResultInfo(int type, String value) {
        this.value = value;
    }
}
