/*
 * Wraps one TextToSpeech engine in a lazily created singleton built on the application context.
 * The engine starts asynchronously and switches to US English in onInit only when it starts
 * successfully. Both speak methods drop text while muted. mute also stops current speech, and
 * unmute only clears the flag.
 */
package com.fentavan.cardio.managers;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * The app's one text-to-speech voice, started with the application. While muted (the Me tab's
 * voice switch) nothing is spoken.
 */
public class SpeechManager implements TextToSpeech.OnInitListener {
    private static SpeechManager instance;
    private final TextToSpeech textToSpeech;
    private boolean muted;

    private SpeechManager(Context context) {
        textToSpeech = new TextToSpeech(context, this);
    }

    public static void init(Context context) {
        getInstance(context);
    }

    public static synchronized SpeechManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so an activity passed in is
            // not held for the app's life.
            instance = new SpeechManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.US);
        }
    }

    public void speak(String text) {
        if (!muted) {
            // QUEUE_FLUSH drops anything still queued, and the text doubles as the utterance id.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
        }
    }

    /** Speaks, then runs onDone when the voice has finished. */
    public void speakWithListener(String text, Bundle params, String utteranceId, Runnable onDone) {
        // The listener is set on the shared engine, so it replaces any earlier one, and its onDone
        // runs for any utterance that finishes, including those from speak.
        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String id) {
            }

            @Override
            public void onDone(String id) {
                onDone.run();
            }

            @Override
            public void onError(String id) {
            }
        });
        if (!muted) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, params, utteranceId == null ? text : utteranceId);
        }
    }

    public void stop() {
        textToSpeech.stop();
    }

    public void mute() {
        muted = true;
        stop();
    }

    public void unmute() {
        muted = false;
    }
}
