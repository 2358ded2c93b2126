// Stand-in for PocketSphinx's SpeechRecognizerSetup: builds a Config from the model files (pocketsphinx-android is not served).
package edu.cmu.pocketsphinx;

import java.io.File;

public class SpeechRecognizerSetup {
    private final Config config = new Config();

    public static SpeechRecognizerSetup defaultSetup() {
        return new SpeechRecognizerSetup();
    }

    public SpeechRecognizerSetup setAcousticModel(File model) {
        config.setString("-hmm", model.getPath());
        return this;
    }

    public SpeechRecognizerSetup setDictionary(File dictionary) {
        config.setString("-dict", dictionary.getPath());
        return this;
    }

    public Config getConfig() {
        return config;
    }
}
