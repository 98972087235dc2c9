/*
 * Captures 44100 Hz stereo 16-bit PCM from the microphone on its own thread, scales each sample by
 * a gain, stamps each buffer with a presentation time derived from the bytes read so far, and
 * hands it to the audio encoder. start() launches the thread and blocks on readyFence until run()
 * has started recording and tried to enable the echo, gain and noise effects, or has failed to
 * start; stop() interrupts and joins the thread. readyFence guards the gain, the timestamp and the
 * running and ready flags shared between callers and the capture thread. Read buffers come from a
 * pool sized to the encoder's minimum buffer size and are returned after each read.
 */
package com.kakao.playball.ui.camera.media.thread;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AutomaticGainControl;
import android.media.audiofx.NoiseSuppressor;
import android.os.Process;

import androidx.annotation.NonNull;

import com.kakao.playball.ui.camera.media.common.ByteBufferPool;
import com.kakao.playball.ui.camera.media.core.AudioEncoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import timber.log.Timber;

public class AudioThread implements Runnable {
    /**
     * Bytes per 16-bit PCM sample, used both to step through buffers and to turn byte counts into
     * sample counts.
     */
    public static final int SIZEOF_SHORT = 2;
    public final String TAG = AudioThread.class.getSimpleName();

    public final Object readyFence = new Object();
    public boolean isReady = false;
    public boolean isRunning = false;

    public Thread thread = null;
    public AudioEncoder encoder;
    public double timeUs = 0;
    public float gain = 1.0f;

    public AcousticEchoCanceler echoCanceler;
    public AutomaticGainControl gainControl;
    public NoiseSuppressor noiseSuppressor;

    public AudioThread(@NonNull AudioEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * Returns true only if the platform reports the effect available, an instance exists or can be
     * created for this record session, setEnabled returns 0 (AudioEffect.SUCCESS) and getEnabled
     * then confirms it. A created instance is kept in the field and reused on later calls.
     */
    private boolean enableAutomaticGainControl(AudioRecord audio, boolean enable) {
        boolean ret;
        if (!AutomaticGainControl.isAvailable())
            return false;

        if (null != gainControl) {
            ret = (0 == gainControl.setEnabled(enable))
                    && gainControl.getEnabled();
            return ret;
        } else {
            gainControl = AutomaticGainControl.create(audio.getAudioSessionId());
            if (null == gainControl) {
                return false;
            }

            ret = (0 == gainControl.setEnabled(enable))
                    && gainControl.getEnabled();
            return ret;
        }
    }

    /**
     * Same pattern as the gain control: the platform must report the effect available, the
     * instance is created once per session and kept, and success needs both a 0 result and a
     * confirming getEnabled.
     */
    private boolean enableEchoCanceler(AudioRecord audio, boolean enable) {
        boolean ret;

        if (!AcousticEchoCanceler.isAvailable())
            return false;

        if (null != echoCanceler) {
            ret = (0 == echoCanceler.setEnabled(enable))
                    && echoCanceler.getEnabled();
            return ret;
        } else {
            echoCanceler = AcousticEchoCanceler.create(audio.getAudioSessionId());
            if (null == echoCanceler) {
                return false;
            }

            ret = (0 == echoCanceler.setEnabled(enable))
                    && echoCanceler.getEnabled();
            return ret;
        }
    }


    /**
     * Same pattern again for noise suppression; a null from create() means the effect could not be
     * bound to the session.
     */
    private boolean enableNoiseSuppressor(AudioRecord audio, boolean enable) {
        boolean ret;
        if (!NoiseSuppressor.isAvailable())
            return false;

        if (null != noiseSuppressor) {
            ret = (0 == noiseSuppressor.setEnabled(enable))
                    && noiseSuppressor.getEnabled();
            return ret;
        } else {
            noiseSuppressor = NoiseSuppressor.create(audio.getAudioSessionId());
            if (null == noiseSuppressor) {
                return false;
            }

            ret = (0 == noiseSuppressor.setEnabled(enable))
                    && noiseSuppressor.getEnabled();
            return ret;
        }
    }

    /**
     * Each effect is disabled, released and nulled, so a later run creates fresh instances bound
     * to the new record session.
     */
    private void releaseAudioEffect() {
        if (null != echoCanceler) {
            echoCanceler.setEnabled(false);
            echoCanceler.release();
            echoCanceler = null;
        }

        if (null != noiseSuppressor) {
            noiseSuppressor.setEnabled(false);
            noiseSuppressor.release();
            noiseSuppressor = null;
        }

        if (null != gainControl) {
            gainControl.setEnabled(false);
            gainControl.release();
            gainControl = null;
        }
    }

    public boolean isMicrophoneMute() {
        synchronized (readyFence) {
            // Any gain of zero or below counts as muted.
            return gain <= 0.0f;
        }
    }

    public boolean isRunning() {
        synchronized (readyFence) {
            return isRunning;
        }
    }

    public long presentationTimeUs() {
        synchronized (readyFence) {
            // The double microsecond value is truncated to a whole long.
            return (long) timeUs;
        }
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

        // The record buffer, each pool buffer and each read all use the encoder's minimum buffer
        // size.
        final AudioRecord audioInput = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                44100,
                AudioFormat.CHANNEL_IN_STEREO,
                AudioFormat.ENCODING_PCM_16BIT,
                encoder.getMinBufferSize());

        final ByteBufferPool bufferPool = new ByteBufferPool(encoder.getMinBufferSize());
        long totalBytesRead = 0;

        // The encoder starts before recording. If recording cannot start, everything is undone and
        // isRunning is cleared before notify, which ends start()'s wait because its loop also
        // checks isRunning.
        encoder.start();
        try {
            audioInput.startRecording();
        } catch (IllegalStateException e) {
            Timber.e(e, "Audio record failed to start");
            encoder.stop();
            audioInput.release();
            bufferPool.clear();
            synchronized (readyFence) {
                isRunning = false;
                thread = null;
                readyFence.notify();
            }
            return;
        }

        if (enableEchoCanceler(audioInput,true)) {
            Timber.d("enableEchoCanceler -- success");
        }

        if (enableAutomaticGainControl(audioInput,true)) {
            Timber.d("enableAutomaticGainControl -- success");
        }

        if (enableNoiseSuppressor(audioInput,true)) {
            Timber.d("enableNoiseSuppressor -- success");
        }

        // Ready is signaled only after the effects have been tried, so start() returns with
        // capture already running.
        synchronized (readyFence) {
            isReady = true;
            // let the start method know that we are ready.
            readyFence.notify();
        }

        // The loop reads at least one buffer and checks for interruption after each one; a read
        // returns a byte count or a negative error code.
        do {
            final ByteBuffer buffer = bufferPool.getBuffer();
            final long bytesRead = audioInput.read(buffer, encoder.getMinBufferSize());

            // Any negative error code skips the encoder. The buffer goes back to the pool in
            // every case.
            if (bytesRead >= 0) {

                synchronized (readyFence) {
                    if (bytesRead > 0) {
                        // The duplicate shares the same bytes but has native byte order, so the
                        // absolute putShort calls rewrite samples in place without touching the
                        // original buffer's order or position.
                        final ByteBuffer samples = buffer.duplicate().order(ByteOrder.nativeOrder());
                        // The i + 1 bound keeps a trailing odd byte from being read as half a
                        // sample; such a byte is left unscaled.
                        for (int i = 0; i + 1 < bytesRead; i += SIZEOF_SHORT) {
                            // The scaled value is clamped to the 16-bit range. For example, gain 2.0
                            // turns sample 20000 into 40000, which is clamped to 32767.
                            samples.putShort(i, (short) Math.min(Math.max((int) (samples.getShort(i) * gain), Short.MIN_VALUE), Short.MAX_VALUE));
                        }
                    }

                    // bytes -> samples per channel (16-bit, stereo)
                    long duration = ((totalBytesRead / SIZEOF_SHORT) / 2);
                    try {
                        // The stamp uses the bytes counted before this buffer, so it marks the
                        // buffer's start. For example, after 176400 bytes, 176400 / 2 / 2 = 44100
                        // frames, giving 44100 / 44100 * 1e6 = 1,000,000 µs; the first buffer gets
                        // 0.
                        timeUs = (double) duration / 44100 * 1e6;
                    } catch (Throwable throwable) {
                        throw new IllegalMonitorStateException();
                    }
                    if (timeUs < 0) {
                        timeUs = 0;
                    }

                    // The counter grows only after the stamp is computed, which keeps each stamp
                    // at the start of its buffer.
                    totalBytesRead += bytesRead;
                }
                // The encoder is called outside the lock, so setGain and the getters are not
                // blocked while encoding.
                encoder.runOfStream((long) timeUs, buffer);
            }

            // The pool gets the buffer back only after runOfStream has returned, and also when the
            // read failed.
            bufferPool.putBuffer(buffer);
        } while (!(thread.isInterrupted()));

        // After interruption the teardown order is: end of stream, encoder stop, effects,
        // recorder, pool, and then the shared state reset under the lock.
        encoder.endOfStream();
        encoder.stop();

        releaseAudioEffect();

        audioInput.stop();
        audioInput.release();

        bufferPool.clear();

        Timber.d("Audio read thread terminate");
        // Clearing isRunning and thread here is what allows a later start() to launch a new
        // capture thread.
        synchronized (readyFence) {
            timeUs = 0;
            isRunning = false;
            isReady = false;
            thread = null;
        }
    }

    public void setGain(float gain) {
        synchronized (readyFence) {
            this.gain = gain;
        }
    }

    /**
     * Blocks the caller until run() sets isReady or fails to start recording. wait() releases the fence meanwhile, and
     * interrupts are swallowed before waiting again.
     */
    public void start() {
        // A second call while running returns at once. The new thread cannot enter its
        // synchronized blocks until wait() releases the fence.
        synchronized (readyFence) {
            if (isRunning) {
                Timber.w("Audio read thread already running");
                return;
            }

            isRunning = true;
            thread = new Thread(this, TAG);
            thread.start();

            while (!isReady && isRunning) {
                try {
                    readyFence.wait();
                } catch (final InterruptedException ignored) {
                }
            }
        }
    }

    public void stop() {
        synchronized (readyFence) {
            // Before run() reports ready there is nothing to stop, so the call returns without
            // interrupting.
            if (!isReady) {
                return;
            }

            // just interrupt the thread that's blocked on a call to AudioRecord#read()
            // We clean up in the thread code itself.
        }
        if (null != thread) {
            try {
                thread.interrupt();
                // join() blocks the caller until run() has finished its teardown.
                thread.join();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
