package com.kakao.playball.ui.camera.tts;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * 안드로이드에서 제공하는 TTS를 구현한 클래스 입니다.
 * <p>
 * TTS 엔진이 한국어를 지원하는 경우에만 음성을 출력합니다.
 *
 * @see TextToSpeech
 */
public class TextToSpeechImpl
        implements TextToSpeech.OnInitListener {

    public TextToSpeech tts;

    public boolean isSupported;

    /**
     * {@link TextToSpeechImpl} 구현체를 초기화 합니다.
     *
     * @param context 컨텍스트
     */
    public TextToSpeechImpl(@NonNull Context context) {
        // The engine starts asynchronously. isSupported stays false until onInit reports success,
        // so speak and delay calls made before then are silently dropped.
        tts = new TextToSpeech(context, this);
    }

    /**
     * 음성 출력 대기열 끝에 지연 시간(ms) 값 만큼 무음 구간을 추가합니다.
     *
     * @param timeInMillis 무음 지연 시간(ms)
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void delayAdd(long timeInMillis) {
        if (tts != null && isSupported) {
            // Every utterance from this instance uses the same id, its hashCode. The four-argument
            // speak and playSilentUtterance exist from API 21, and @TargetApi adds no runtime
            // check.
            tts.playSilentUtterance(timeInMillis, TextToSpeech.QUEUE_ADD, String.valueOf(hashCode()));
        }
    }

    /**
     * 음성 출력 대기열을 비운 후, 지연 시간(ms) 값 만큼 무음 구간을 출력합니다.
     *
     * @param timeInMillis 무음 지연 시간(ms)
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void delayFlush(long timeInMillis) {
        if (tts != null && isSupported) {
            tts.playSilentUtterance(timeInMillis, TextToSpeech.QUEUE_FLUSH, String.valueOf(hashCode()));
        }
    }

    /**
     * 엔진 초기화 리스너 입니다.
     *
     * @param status 초기화 성공 여부
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Only an exact LANG_AVAILABLE result goes on. Any other availability result leaves
            // isSupported at its previous value, which is false by default.
            if (tts.isLanguageAvailable(Locale.KOREAN) == TextToSpeech.LANG_AVAILABLE) {
                int result = tts.setLanguage(Locale.KOREAN);

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                    // Language data is missing or language is not supported
                    isSupported = false;
                } else {
                    // Language is available for use
                    isSupported = true;
                }
            }
        } else if (status == TextToSpeech.ERROR) {
            isSupported = false;
        } else {
            isSupported = false;
        }
    }

    /**
     * {@link TextToSpeechImpl} 구현체에서 사용한 자원을 해제합니다.
     */
    public void release() {
        if (tts != null) {
            tts.stop();  // Stops the speech
            tts.shutdown();
            // After release, every speak and delay call is a no-op, and a second release does
            // nothing.
            tts = null;
        }
    }

    /**
     * 음성 출력 대기열에 이전 Speech 작업 취소 후, 현재 Speech 작업이 우선 출력 되도록 한다.
     *
     * @param message 음성으로 출력할 메시지
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void speakFlush(String message) {
        if (tts != null && isSupported) {
            tts.speak(message, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(hashCode()));
        }
    }

    /**
     * 음성 출력 대기열에 이전 Speech 작업 다음으로, 현재 Speech 작업이 출력 되도록 한다.
     *
     * @param message 음성으로 출력할 메시지
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void speakAdd(String message) {
        if (tts != null && isSupported) {
            tts.speak(message, TextToSpeech.QUEUE_ADD, null, String.valueOf(hashCode()));
        }
    }
}
