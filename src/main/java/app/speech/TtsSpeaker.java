/*
 * Queues text for speech through the platform text-to-speech engine once it has initialised with
 * Korean. The constructor starts the engine, onInit later sets ready, and speak silently drops
 * text while ready is false.
 */
package app.speech;

import android.annotation.TargetApi;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class TtsSpeaker implements TextToSpeech.OnInitListener {
    public boolean ready;
    public TextToSpeech tts;

    public TtsSpeaker(Context context) {
        tts = new TextToSpeech(context, this);
    }

    @TargetApi(21)
    public void speak(String text) {
        if ((tts != null) && ready) {
            // Every utterance uses this object's hash code as its id, and QUEUE_ADD appends the
            // text after any speech already in progress instead of interrupting it.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(hashCode()));
        }
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int available = tts.isLanguageAvailable(Locale.KOREAN);
            // Only an exact LANG_AVAILABLE result continues; any other availability code leaves
            // ready unchanged.
            if (available == TextToSpeech.LANG_AVAILABLE) {
                int result = tts.setLanguage(Locale.KOREAN);
                ready = (result != TextToSpeech.LANG_MISSING_DATA) && (result != TextToSpeech.LANG_NOT_SUPPORTED);
            }
        } else if (status == TextToSpeech.ERROR) {
            ready = false;
        } else {
            ready = false;
        }
    }
}
