// Stand-in for PocketSphinx's decoder Config: named options, "-samprate" defaulting to 16000 Hz (pocketsphinx-android is not served).
package edu.cmu.pocketsphinx;

import java.util.HashMap;
import java.util.Map;

public class Config {
    private final Map<String, String> options = new HashMap<>();

    public Config() {
        options.put("-samprate", "16000");
    }

    public void setString(String key, String value) {
        options.put(key, value);
    }

    public String getString(String key) {
        return options.get(key);
    }

    public double getFloat(String key) {
        return Double.parseDouble(options.get(key));
    }
}
