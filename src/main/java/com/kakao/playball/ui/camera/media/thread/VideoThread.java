/*
 * Runs a Looper thread that serializes control of a video encoder: frame-available signals,
 * bitrate changes, stop and quit requests from other threads become ControllerEvent messages
 * handled in order on that thread. prepare() starts the encoder and returns its input Surface;
 * start() launches the thread and waits until its handler exists. stop() posts stop-recording and
 * then quit, and joins the thread, so end of stream and encoder stop run before the looper exits.
 * readyFence guards the ready and running flags and the handler reference.
 */
package com.kakao.playball.ui.camera.media.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.kakao.playball.ui.camera.media.core.VideoEncoder;

import java.lang.ref.WeakReference;

import timber.log.Timber;

public class VideoThread implements Runnable {
    public final String TAG = VideoThread.class.getSimpleName();

    public final Object readyFence = new Object();      // signaled when the encoder thread is ready
    public volatile ControllerEvent handler = null;

    public volatile boolean isReady = false;
    public volatile boolean isRunning = false;

    public Thread thread = null;
    public VideoEncoder encoder;

    public VideoThread(@NonNull VideoEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * Like the other internal_ methods, this is called only from ControllerEvent on the looper
     * thread.
     */
    private void internal_bitrate_changed(int bitrate) {
        encoder.updateBitrate(bitrate);
        Timber.d("internal_bitrate_changed: %d", bitrate);
    }

    /**
     * Each frame-available signal leads to one runOfStream call on the looper thread.
     */
    private void internal_drain() {
        encoder.runOfStream();
    }

    private void internal_quit() {
        // myLooper() resolves to this looper only because this runs on the looper thread.
        Looper looper = Looper.myLooper();
        if (null != looper) {
            looper.quit();
        }
    }

    private void internal_stop() {
        encoder.endOfStream();
        encoder.stop();
    }

    /**
     * Frame signals are dropped until the thread is ready. The handler is read once under the
     * lock and that reference is used outside it.
     */
    public void frameAvailable() {
        final ControllerEvent h;
        synchronized (readyFence) {
            if (!isReady) {
                return;
            }

            if (null == handler) {
                return;
            }
            h = handler;
        }

        h.sendEmptyMessage(ControllerEvent.MSG_FRAME_AVAILABLE);
    }

    public boolean isRunning() {
        synchronized (readyFence) {
            return isRunning;
        }
    }

    /**
     * Runs on the caller's thread, not the looper thread, and returns the Surface the encoder
     * takes its input from.
     */
    public Surface prepare(int width, int height, int bitrate) {
        encoder.start(width, height, bitrate);
        return encoder.getInputSurface();
    }

    @Override
    public void run() {
        Looper.prepare();
        synchronized (readyFence) {
            // The handler is created after Looper.prepare(), so it binds to this thread's looper.
            handler = new ControllerEvent(this);
            isReady = true;
            readyFence.notify();
        }

        Looper.loop();
        Timber.d("video encoder thread terminate -- done");

        // Clearing the flags and references lets a later start() launch a new thread.
        synchronized (readyFence) {
            isRunning = false;
            isReady = false;
            handler = null;
            thread = null;
        }
    }

    public void start() {
        synchronized (readyFence) {
            // A second call while running returns at once; the new thread waits for the fence
            // until wait() releases it.
            if (isRunning) {
                Timber.w("video encoder thread already running");
                return;
            }

            isRunning = true;
            thread = new Thread(this, TAG);
            thread.start();

            while (!isReady) {
                try {
                    this.readyFence.wait();
                } catch (final InterruptedException ignored) {
                    // ignore the interruption; loop handling the ready boolean and rewait
                }
            }
        }
    }

    public void stop() {
        synchronized (readyFence) {
            if (!isReady) {
                return;
            }

            if (null == handler) {
                return;
            }
        }

        // Messages on one handler are handled in send order, so the encoder is stopped before the
        // looper quits.
        handler.sendEmptyMessage(ControllerEvent.MSG_STOP_RECORDING);
        handler.sendEmptyMessage(ControllerEvent.MSG_QUIT);

        if (null != thread) {
            try {
                // join() waits until run() has left the loop and cleared the shared state.
                thread.join();
            } catch (InterruptedException ignored) {
            }
        }
    }

    public void updateBitrate(int bitrate) {
        final ControllerEvent h;
        synchronized (readyFence) {
            if (!isReady) {
                return;
            }

            if (null == handler) {
                return;
            }
            h = handler;
        }
        // The bitrate travels in arg1; arg2 is unused and set to -1.
        h.sendMessage(h.obtainMessage(
                ControllerEvent.MSG_BITRATE_CHANGED, bitrate, -1));
    }

    private static class ControllerEvent extends Handler {
        public static final int MSG_STOP_RECORDING = 0;
        public static final int MSG_FRAME_AVAILABLE = 1;
        public static final int MSG_BITRATE_CHANGED = 2;
        public static final int MSG_QUIT = 3;

        /**
         * If the VideoThread has been collected, messages are logged and dropped.
         */
        public final WeakReference<VideoThread> weakEvent;

        public ControllerEvent(VideoThread enc) {
            weakEvent = new WeakReference<>(enc);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoThread event = weakEvent.get();
            if (null == event) {
                Timber.w("videoHandler.handleMessage: encoder is null");
                return;
            }

            switch (msg.what) {
                case MSG_STOP_RECORDING:
                    event.internal_stop();
                    break;
                case MSG_FRAME_AVAILABLE:
                    event.internal_drain();
                    break;
                case MSG_BITRATE_CHANGED:
                    event.internal_bitrate_changed(msg.arg1);
                    break;
                case MSG_QUIT:
                    event.internal_quit();
                    break;
                default:
                    // An unknown code throws on the looper thread.
                    throw new RuntimeException("Unhandled msg what=" + msg.what);
            }
        }
    }
}
