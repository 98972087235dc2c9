/*
 * Combines encoded video and audio into one MPEG-4 file on a dedicated Looper thread driven by
 * MuxerHandler messages. start() picks a timestamped file path under the public Movies directory,
 * launches the thread and blocks until its handler exists; producers then send track formats,
 * encoded frames and end-of-stream markers through the handler. The muxer starts only after both a
 * video and an audio track have been added, and frames that arrive before then are dropped. The
 * looper quits once both end markers have arrived, after which run() stops and releases the muxer
 * and clears the shared state.
 */
package com.kakao.playball.ui.camera.media.thread;

import android.annotation.TargetApi;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.kakao.playball.ui.camera.model.Frame;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MuxerThread implements Runnable {
    public final String TAG = MuxerThread.class.getSimpleName();

    public final Object readyFence = new Object();      // signaled when the muxer thread is ready
    public volatile MuxerHandler handler;
    public Thread thread;

    /**
     * Both indexes stay -1 until their track is added; a frame is written only after both tracks
     * exist, so -1 is never passed to the muxer.
     */
    public AtomicInteger videoTrackIndex = new AtomicInteger(-1);
    public AtomicInteger audioTrackIndex = new AtomicInteger(-1);

    public String path;
    public AtomicBoolean checkAudio = new AtomicBoolean(false);
    public AtomicBoolean checkVideo = new AtomicBoolean(false);
    public AtomicBoolean lastAudio = new AtomicBoolean(false);
    public AtomicBoolean lastVideo = new AtomicBoolean(false);
    public AtomicBoolean started = new AtomicBoolean(false);
    public AtomicBoolean isRunning = new AtomicBoolean(false);
    public AtomicBoolean ready = new AtomicBoolean(false);

    public MediaMuxer muxer = null;

    /**
     * Whichever of the two add methods runs second starts the muxer. Both run on the muxer thread,
     * so the two checks cannot interleave.
     */
    private void addAudioTrack(@NonNull final MediaFormat format) {
        audioTrackIndex.set(muxer.addTrack(format));
        Timber.d("addAudioTrack idx: %d", audioTrackIndex.get());
        checkAudio.set(true);
        if (checkVideo.get()) {
            muxer.start();
            started.set(true);
            Timber.d("Muxer start by audio track");
        }
    }

    /**
     * Frames that arrive before the muxer has started are discarded, not queued.
     */
    private void addEncodingData(int trackId, @NonNull final Frame frame) {
        if (started.get()) {
            muxer.writeSampleData(trackId, frame.getBuffer(), frame.getBufferInfo());
        }
    }

    private void addVideoTrack(@NonNull MediaFormat format) {
        videoTrackIndex.set(muxer.addTrack(format));
        Timber.d("addVideoTrack idx: %d", videoTrackIndex.get());
        checkVideo.set(true);
        if (checkAudio.get()) {
            muxer.start();
            started.set(true);
            Timber.d("Muxer start by video track");
        }
    }

    @NonNull
    private File createMP4File() {
        // Locale.US keeps the timestamp digits ASCII whatever the device locale is.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String mp4FileName = "SyriNia_Live_" + timeStamp + ".mp4";
        File savedDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "SyriNia");

        if (!savedDir.exists()) {
            savedDir.mkdirs();
        }
        return new File(savedDir, mp4FileName);
    }

    /**
     * Looper.myLooper() only resolves to this thread's looper when called on the muxer thread,
     * which is where run() and the handler call it.
     */
    private void quit() {
        Timber.d("mux stop!!!!");
        Looper looper = Looper.myLooper();
        if (null != looper) {
            looper.quit();
        }
    }

    private void release() {
        Timber.d("releasing encoder objects");
        checkVideo.set(false);
        checkAudio.set(false);
        lastVideo.set(false);
        lastAudio.set(false);
        // MediaMuxer.stop() throws if the muxer never started, so it is called only when both
        // tracks had been added; release() runs either way.
        boolean wasStarted = started.getAndSet(false);

        if (null != muxer) {
            if (wasStarted) {
                muxer.stop();
            }
            muxer.release();
            muxer = null;
        }
    }

    /**
     * Returns null until run() has created the handler and again after the thread has exited.
     */
    public MuxerHandler getHandler() {
        synchronized (readyFence) {
            if (!ready.get()) {
                return null;
            }
        }
        return handler;
    }

    public boolean isMuxing() {
        synchronized (readyFence) {
            return ready.get();
        }
    }

    public void prepare(@NonNull final String path) {
        // start() overwrites this with a newly created file path.
        this.path = path;
    }

    @Override
    public void run() {
        Looper.prepare();

        handler = new MuxerHandler(this);
        synchronized (this.readyFence) {
            // Ready is signaled before the muxer is created, but queued messages are handled only
            // once loop() runs, after the creation attempt.
            this.ready.set(true);
            readyFence.notify();
        }

        try {
            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            Timber.e(e);
            // Quitting before loop() makes loop() return at once, so the thread goes straight to
            // cleanup with muxer still null.
            quit();
        }

        Looper.loop();

        Timber.d("Muxer thread exiting");
        release();
        // The reset under the lock lets a later start() launch a new muxer thread.
        synchronized (this.readyFence) {
            isRunning.set(false);
            ready.set(false);
            handler = null;
            thread = null;
        }
    }

    public void start() {
        synchronized (this.readyFence) {
            // If already running, it returns before a new path is chosen.
            if (isRunning.get()) {
                Timber.w("video encoder thread already running");
                return;
            }
            path = createMP4File().getAbsolutePath();

            isRunning.set(true);
            thread = new Thread(this, TAG);
            thread.start();

            while (!this.ready.get()) {
                try {
                    this.readyFence.wait();
                } catch (final InterruptedException ignored) {
                    // ignore the interruption; loop handling the ready boolean and re-wait
                }
            }
        }
    }

    /**
     * Every message is handled in order on the muxer thread, so the format, frame and end handling
     * needs no further locking.
     */
    public static class MuxerHandler extends Handler {
        public static final int MSG_FRAME_VIDEO = 0;
        public static final int MSG_FRAME_AUDIO  = 1;

        public static final int MSG_VIDEO_FORMAT = 2;
        public static final int MSG_AUDIO_FORMAT = 3;

        public static final int MSG_END_VIDEO    = 4;
        public static final int MSG_END_AUDIO    = 5;

        /**
         * If the MuxerThread has been collected, messages are logged and dropped.
         */
        public WeakReference<MuxerThread> mWeakMuxer;

        public MuxerHandler(@NonNull final MuxerThread mux) {
            mWeakMuxer = new WeakReference<>(mux);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            int what = msg.what;
            Object obj = msg.obj;

            MuxerThread mux = mWeakMuxer.get();
            if (null == mux) {
                Timber.w("MuxerHandler.handleMessage: muxer is null");
                return;
            }

            switch (what) {
                case MSG_FRAME_VIDEO:
                    mux.addEncodingData(mux.videoTrackIndex.get(), (Frame) obj);
                    break;

                case MSG_FRAME_AUDIO:
                    mux.addEncodingData(mux.audioTrackIndex.get(), (Frame) obj);
                    break;

                case MSG_VIDEO_FORMAT:
                    mux.addVideoTrack((MediaFormat) obj);
                    break;

                case MSG_AUDIO_FORMAT:
                    mux.addAudioTrack((MediaFormat) obj);
                    break;

                // The two end markers may come in either order; whichever arrives second quits the
                // looper.
                case MSG_END_VIDEO:
                    mux.lastVideo.set(true);
                    if (mux.lastAudio.get()) {
                        mux.quit();
                    }
                    break;

                case MSG_END_AUDIO:
                    mux.lastAudio.set(true);
                    if (mux.lastVideo.get()) {
                        mux.quit();
                    }
                    break;

                default:
                    // An unknown code throws on the muxer thread.
                    throw new RuntimeException("Unhandled msg what=" + what);
            }
        }
        /**
         * Each send helper puts the code in what and any payload in obj, matching what
         * handleMessage casts.
         */
        public void onSendFrame(int what, Frame frame) {
            sendMessage(obtainMessage(what, frame));
        }

        public void onSendFormat(int what, MediaFormat format) {
            sendMessage(obtainMessage(what, format));
        }

        public void onSendMessage(int what) {
            sendMessage(obtainMessage(what));
        }
    }
}
