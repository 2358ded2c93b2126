// Stand-in for PocketSphinx's RecognitionListener (pocketsphinx-android is not served).
package edu.cmu.pocketsphinx;

public interface RecognitionListener {
    void onBeginningOfSpeech();

    void onEndOfSpeech();

    void onPartialResult(Hypothesis hypothesis);
}
