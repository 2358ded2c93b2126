// Plain stand-in for the PDF SDK: reads text aloud through the platform's text-to-speech.
package com.pspdfkit.internal;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public final class SpeechController {

    private static TextToSpeech textToSpeech;

    private SpeechController() {
    }

    /** Starts the engine on first use and speaks the text once it is ready, in place of any speech running. */
    public static synchronized void speak(Context context, String text) {
        stop();
        final TextToSpeech[] engine = new TextToSpeech[1];
        engine[0] = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS) engine[0].speak(text, TextToSpeech.QUEUE_FLUSH, null, "pspdfkit_speech");
        });
        textToSpeech = engine[0];
    }

    public static synchronized void stop() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
    }
}
