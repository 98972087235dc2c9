package com.kakao.playball.ui.camera.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/**
 * A donation is read aloud through Android's TextToSpeech once the engine has started with Korean,
 * queued after what is being read; nothing is read before the engine is ready or after release.
 */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechImplTest {

    @Test
    public void aDonationIsReadAloudOnlyByAReadyKoreanEngine() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.KOREA);
        TextToSpeechImpl speech = new TextToSpeechImpl(RuntimeEnvironment.getApplication());
        ShadowTextToSpeech engine = shadowOf(speech.tts);

        speech.speakAdd("too early");
        assertNull(engine.getLastSpokenText());

        speech.onInit(TextToSpeech.SUCCESS);
        speech.speakAdd("Mina donated 1000 cookies: great soup");
        assertEquals("Mina donated 1000 cookies: great soup", engine.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_ADD, engine.getQueueMode());

        speech.release();
        speech.speakAdd("after release");
        assertEquals("Mina donated 1000 cookies: great soup", engine.getLastSpokenText());
    }
}
