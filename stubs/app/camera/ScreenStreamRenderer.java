// Stand-in for the camera screen's GL stream renderer (app.camera.ScreenStreamRenderer): the GL
// preview/encoder pipeline is not rebuilt (Robolectric has no GL or camera). It keeps the state the
// camera screen reads and writes, runs queued tasks at once and records the stream calls on NppCaster.
// An attached surface gets a window surface of its size (blank frames); a task left for the next frame
// (pendingTasks) runs when that frame comes, posted to the main looper, as the drawing thread would.
package app.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Display;
import android.view.SurfaceHolder;

import app.camera.gl.FrameCapturer;
import app.camera.gl.TextureDrawer;
import app.camera.gl.filter.GlFilter;
import app.data.AuthPrefs;
import android.os.Handler;
import app.video.model.VideoConfig;
import com.kakao.nppparserandroid.NppCaster;
import device.quirks.ModelQuirks;

import java.util.ArrayList;
import java.util.List;

public class ScreenStreamRenderer {
    /** The audio reader: its thread only reports ready (there is no microphone here). */
    public static class AudioEncoder implements Runnable {
        public final Object lock = new Object();
        public final String threadName = "AudioEncoder";
        public Thread thread;
        public boolean isRunning;
        public boolean isReady;
        public boolean isRecording;
        public float volume = 1f;

        @Override
        public void run() {
            synchronized (lock) {
                isReady = true;
                isRecording = true;
                lock.notifyAll();
            }
        }
    }

    /** The video encoder thread's state: its handler takes a new bitrate (message 2, arg1). */
    public static class VideoEncoder {
        public final Object lock = new Object();
        public boolean running;
        public boolean ready;
        public Handler handler;
    }

    public final Context context;
    public final Display display;
    public final AuthPrefs authPref;
    public final NppCaster streamer;
    public CameraController cameraController;
    public VideoConfig videoConfig = new VideoConfig();
    public VideoEncoder videoEncoder;
    public AudioEncoder audioEncoder;
    public TextureDrawer textureDrawer;
    public GlFilter transformDrawer;
    public FrameCapturer windowSurface;
    public SurfaceTexture surfaceTexture;
    public ModelQuirks modelQuirks;
    public final List<Runnable> pendingTasks = new ArrayList<Runnable>() {
        @Override
        public boolean add(Runnable task) {
            frames.post(ScreenStreamRenderer.this::drawFrame);
            return super.add(task);
        }
    };
    private final Handler frames = new Handler(android.os.Looper.getMainLooper());
    public final Object surfaceLock = new Object();
    public boolean surfaceReady;
    public int surfaceWidth;
    public int surfaceHeight;
    public boolean flipEnabled;
    public boolean mosaicEnabled;
    public boolean flashEnabled;
    public boolean muted;
    public long startTime;
    public int frameIndex;

    public ScreenStreamRenderer(Context context, Display display, AuthPrefs authPref, NppCaster streamer) {
        this.context = context;
        this.display = display;
        this.authPref = authPref;
        this.streamer = streamer;
    }

    /** Runs the task at once (there is no GL thread here). */
    public void queueEvent(Runnable task) {
        task.run();
    }

    public void attachSurface(SurfaceHolder holder, boolean created) {
        android.graphics.Rect frame = holder.getSurfaceFrame();
        windowSurface = frame == null ? new FrameCapturer(1, 1)
                : new FrameCapturer(Math.max(1, frame.width()), Math.max(1, frame.height()));
    }

    /** One frame: the tasks waiting for it run (the preview itself draws nothing here). */
    public void drawFrame() {
        List<Runnable> tasks;
        synchronized (pendingTasks) {
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void updateViewport() {
        if (windowSurface != null && surfaceWidth > 0 && surfaceHeight > 0) {
            windowSurface = new FrameCapturer(surfaceWidth, surfaceHeight);
        }
    }

    public void release() {
    }

    public void releaseSurface() {
        windowSurface = null;
    }

    public void setFlash(boolean enabled) {
        flashEnabled = enabled;
    }

    /** Starts drawing and encoding frames into the stream (there are no frames here). */
    public void start() {
    }

    public void stopStreaming() {
        streamer.destroyStream(false);
    }

    public void stopPreview() {
        if (cameraController != null) {
            cameraController.release();
        }
    }
}
