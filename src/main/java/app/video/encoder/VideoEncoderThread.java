/*
 * Runs a Looper on its own thread and lets other threads drive a VideoEncoderDrainer by posting
 * messages to the EncoderHandler created there. Each message is handled in turn on that thread:
 * what=1 drains pending output, 0 drains to end of stream and then stops and releases the codec, 2
 * applies a new bitrate, and 3 quits the looper. handler, ready, running and thread are shared
 * with other threads through lock. A caller must wait until ready is true before posting, because
 * handler is null until run() has prepared the looper.
 */
package app.video.encoder;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import media.encoder.VideoEncoderDrainer;

import java.lang.ref.WeakReference;

public class VideoEncoderThread implements Runnable {

    public final String tag = VideoEncoderThread.class.getSimpleName();

    /**
     * Guards the publication of handler and ready in run(), and their reset when the loop ends;
     * the notify() in run() wakes a thread that waits on this monitor for the handler.
     */
    public final Object lock = new Object();

    public VideoEncoderDrainer encoder;
    public volatile EncoderHandler handler = null;
    public volatile boolean ready = false;
    public volatile boolean running = false;
    public Thread thread = null;

    public VideoEncoderThread(VideoEncoderDrainer encoder) {
        this.encoder = encoder;
    }

    @Override
    public void run() {
        // Looper.prepare() must run before the Handler is built, because a Handler binds to the
        // current thread's Looper and its constructor throws if there is none.
        Looper.prepare();
        synchronized (lock) {
            handler = new EncoderHandler(this);
            ready = true;
            lock.notify(); // wake up a thread waiting for the handler
        }
        // Blocks here and dispatches messages until a what=3 message calls quit(); the code below
        // runs only after that.
        Looper.loop();
        m2.a.a.a("video encoder thread terminate -- done");
        synchronized (lock) {
            // The fields are reset under the same lock that published them, so another thread
            // never sees ready true with a null handler.
            ready = running = false;
            handler = null;
            thread = null;
        }
    }

    public static class EncoderHandler extends Handler {
        /**
         * The handler holds its owner only weakly, so a queued message does not keep the owner
         * alive; if the owner has been collected, the message is dropped.
         */
        public final WeakReference<VideoEncoderThread> ownerRef;

        public EncoderHandler(VideoEncoderThread owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override  // runs on encoder thread
        public void handleMessage(Message msg) {
            VideoEncoderThread owner = ownerRef.get();
            if (owner == null) {
                m2.a.a.h("videoHandler.handleMessage: encoder is null");
                return;
            }

            switch(msg.what) {
                case 1: { // drain pending output
                    owner.encoder.drainEncoder(false);
                    break;
                }
                // drainEncoder(true) comes before stop() and release(), so output up to end of
                // stream is taken first. Setting codec to null afterwards makes a later what=2 or
                // a repeated what=0 skip the codec.
                case 0: { // drain to end of stream, then stop and release the codec
                    owner.encoder.drainEncoder(true);
                    VideoEncoderDrainer encoder = owner.encoder;
                    MediaCodec codec = encoder.codec;
                    if (codec != null) {
                        codec.stop();
                        encoder.codec.release();
                        encoder.codec = null;
                    }
                    break;
                }
                case 3: { // quit the encoder thread's looper
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        looper.quit();
                    }
                    break;
                }
                case 2: { // arg1 is the new bitrate in kbps
                    int nextBr = msg.arg1;
                    try {
                        Bundle bundle = new Bundle();
                        // arg1 is in kbps and the key takes bits per second: for example, 2500
                        // becomes 2,500,000.
                        bundle.putInt("video-bitrate", nextBr * 1000);
                        MediaCodec codec = owner.encoder.codec;
                        if (codec != null) {
                            codec.setParameters(bundle);
                        }
                    } catch (IllegalStateException e) {
                        timber.log.Timber.e(e);
                    }
                    m2.a.a.a("internal_bitrate_changed: %d", nextBr);
                    break;
                }
                default: {
                    // Any other what value throws on the encoder thread instead of being ignored.
                    throw new RuntimeException("Unhandled msg what=" + msg.what);
                }
            }
        }

    }

}
