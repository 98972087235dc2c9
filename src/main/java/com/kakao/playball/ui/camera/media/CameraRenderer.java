/*
 * Draws camera frames with OpenGL ES onto the view's surface and, while casting, onto a video
 * encoder's input surface, alongside audio, video and muxer worker threads. Expected order:
 * `bindView` creates the `CameraManager`, and `onResume` builds the `EGLCore` and opens the
 * camera. `surfaceCreated` and `surfaceChanged` then build the GL objects and set `readySurface`;
 * `surfaceDestroyed`, `onPause` and `unbindView` tear down in reverse. Each frame runs in
 * `onFrameAvailable`. Settings changed from other threads (flash, filter, mirror, snapshots) are
 * queued as `Runnable`s in `runOnDrawBefore`/`runOnDrawAfter` and executed there, so GL work stays
 * on the drawing thread. A frame rate measured every 30 frames is posted on the event bus.
 */
package com.kakao.playball.ui.camera.media;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.kakao.nppparserandroid.NppCaster;
import com.kakao.nppparserandroid.NppParser;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.ui.camera.media.common.BroadcastConstants;
import com.kakao.playball.ui.camera.media.event.FrameRate;
import com.kakao.playball.ui.camera.media.gles.EGLCore;
import com.kakao.playball.ui.camera.media.gles.GLCameraFilter;
import com.kakao.playball.ui.camera.media.gles.GLEncoderFilter;
import com.kakao.playball.ui.camera.media.gles.WindowSurface;
import com.kakao.playball.ui.camera.media.gles.filters.GLLegoFilter;
import com.kakao.playball.ui.camera.media.thread.AudioThread;
import com.kakao.playball.ui.camera.media.thread.MuxerThread;
import com.kakao.playball.ui.camera.media.thread.VideoThread;
import com.kakao.playball.ui.camera.model.Function2;
import com.kakao.playball.ui.camera.model.VideoConfig;
import com.squareup.otto.Bus;

import java.util.Queue;

import timber.log.Timber;

@TargetApi(21)
public class CameraRenderer implements SurfaceTexture.OnFrameAvailableListener {

    public Context context;

    public Bus bus;

    public NppCaster nppCaster;

    public MuxerThread muxerThread;

    public VideoThread videoThread;

    public AudioThread audioThread;

    public Display display;

    public VideoConfig videoConfig;

    public SettingPref settingPref;

    public CameraManager cameraManager;

    public GLCameraFilter cameraFilter;

    public GLEncoderFilter encoderFilter;

    public EGLCore eglCore;

    public SurfaceTexture cameraTexture;

    public WindowSurface cameraSurface;

    public WindowSurface encoderSurface;

    /**
     * Zero means the next frame starts a new measurement window; `onResume` resets it.
     */
    public long fpsCountStartNanos;

    public int fpsCountFrame;

    /**
     * Last timestamp read from the audio thread, used to keep video timestamps moving when audio
     * has not advanced.
     */
    public long oldTimeUs = 0L;

    public int windowSurfaceWidth;

    public int windowSurfaceHeight;

    /**
     * Tasks run at the start of the next frame, before the camera texture is latched; access is
     * synchronized on the queue itself.
     */
    public final Queue<Runnable> runOnDrawBefore = Lists.newLinkedList();

    /**
     * Tasks run after drawing but before `swapBuffers`, such as reading back a bitmap.
     */
    public final Queue<Runnable> runOnDrawAfter = Lists.newLinkedList();

    public boolean useFilter = false; // feature lego filter

    public boolean useMirror = false;

    public boolean useFlash = false;

    public boolean isMuteOn = false;

    /**
     * Guards `readySurface` so that `onFrameAvailable` does not draw while the surface is being
     * set up or torn down.
     */
    public final Object surfaceLock = new Object();

    public boolean readySurface = false;

    public CameraRenderer(@NonNull Context context, @NonNull Bus bus, @NonNull NppCaster captor,
                          @NonNull MuxerThread muxer, @NonNull VideoThread video,
                          @NonNull AudioThread audio, @NonNull Display display,
                          @NonNull SettingPref preference) {
        this.context = context;
        this.bus = bus;
        nppCaster = captor;
        muxerThread = muxer;
        videoThread = video;
        audioThread = audio;
        this.display = display;
        settingPref = preference;
    }

    private void createAudioThread() {
        if (audioThread == null) {
            return;
        }

        audioThread.setGain(isMuteOn ? 0.0f : 1.0f);
        audioThread.start();
    }

    private void createMuxerThread() {
        if (muxerThread == null) {
            return;
        }

        muxerThread.start();
    }

    /**
     * Needs the EGL core, a video config and a video thread; any missing one skips the setup. The
     * encoder's input surface is wrapped as an EGL window surface sharing `eglCore`, so the camera
     * texture can be drawn into it.
     */
    private void createVideoThread() {
        if (eglCore == null) {
            return;
        }

        if (videoConfig == null) {
            return;
        }

        if (videoThread == null) {
            return;
        }

        Surface encoderInputSurface = videoThread.prepare(videoConfig.getWidth(),
                                                          videoConfig.getHeight(),
                                                          videoConfig.getBitrate());

        encoderSurface = new WindowSurface(eglCore, encoderInputSurface, true);
        encoderFilter = new GLEncoderFilter();
        encoderFilter.initialize();
        encoderFilter.setSize(videoConfig.getWidth(), videoConfig.getHeight());

        videoThread.start();
    }

    private void destroyAudioThread() {
        if (audioThread == null) {
            return;
        }

        audioThread.stop();
    }

    /**
     * Clearing `encoderSurface` makes `runOnDrawEncoder` skip encoding from the next frame.
     */
    private void destroyVideoThread() {
        if (videoThread != null) {
            videoThread.stop();
        }

        if (encoderFilter != null) {
            encoderFilter.release();
            encoderFilter = null;
        }

        if (encoderSurface != null) {
            encoderSurface.release();
            encoderSurface = null;
        }
    }

    /**
     * Sizes the viewport, the camera texture buffer and the filter to the window, then reapplies
     * camera orientation and starts preview into `cameraTexture`. Flash is re-queued because the
     * preview restart happens here.
     */
    private void finishSurfaceSetup() {
        int width = windowSurfaceWidth;
        int height = windowSurfaceHeight;

        GLES20.glViewport(0, 0, width, height);

        if (cameraTexture != null) {
            cameraTexture.setDefaultBufferSize(width, height);
        }

        if (cameraFilter != null) {
            cameraFilter.setSize(width, height);
        }

        cameraManager.updateCamera();
        cameraManager.startPreview(cameraTexture);

        flashCamera(useFlash);
    }

    /**
     * Returns -1 when audio is not running. A repeated audio timestamp is bumped by 1000 so
     * consecutive frames still increase: audio at 5000 twice gives 5000 then 6000, and the result
     * is multiplied by 1000, giving 5,000,000 and 6,000,000. A repeated 0 stays 0.
     */
    private long getPresentationTimeUs() {
        if (audioThread == null || !audioThread.isRunning()) {
            return -1L;
        }

        long presentationTimeUs = audioThread.presentationTimeUs();

        if (oldTimeUs == presentationTimeUs) {
            if (oldTimeUs != 0) {
                oldTimeUs = oldTimeUs + 1000L;
            }
            presentationTimeUs = oldTimeUs;
        } else {
            oldTimeUs = presentationTimeUs;
        }

        presentationTimeUs = presentationTimeUs * 1000L;
        return presentationTimeUs;
    }

    private boolean isFacingBack() {
        if (cameraManager != null) {
            return cameraManager.isFacingBack();
        }

        throw new RuntimeException("Camera manager is null.");
    }

    /**
     * Called after `releaseGl`, which has already detached the context, so the EGL core is
     * released last.
     */
    private void release() {
        if (eglCore != null) {
            eglCore.release();
            eglCore = null;
        }
    }

    /**
     * Releases the texture, filter and window surface, then detaches the context. The EGL core
     * itself is kept, so `surfaceCreated` can rebuild on it.
     */
    private void releaseGl() {
        if (cameraTexture != null) {
            cameraTexture.release();
            cameraTexture = null;
        }

        if (cameraFilter != null) {
            cameraFilter.release();
            cameraFilter = null;
        }

        if (cameraSurface != null) {
            cameraSurface.release();
            cameraSurface = null;
        }

        if (eglCore != null) {
            eglCore.makeNothingCurrent();
        }
    }

    private void runOnDrawAfter() {
        synchronized (runOnDrawAfter) {
            while (!runOnDrawAfter.isEmpty()) {
                runOnDrawAfter.poll().run();
            }
        }
    }

    private void runOnDrawBefore() {
        synchronized (runOnDrawBefore) {
            while (!runOnDrawBefore.isEmpty()) {
                runOnDrawBefore.poll().run();
            }
        }
    }

    private void runOnDrawAfter(Runnable runnable) {
        synchronized (runOnDrawAfter) {
            runOnDrawAfter.add(runnable);
        }
    }

    private void runOnDrawBefore(Runnable runnable) {
        synchronized (runOnDrawBefore) {
            runOnDrawBefore.add(runnable);
        }
    }

    /**
     * Skips unless the encoder surface, config and a running video thread all exist. It renders
     * the camera filter's last output texture and matrix into the encoder surface at the video
     * size, then stamps and swaps it. Afterwards the window viewport and the view surface context
     * are restored for the rest of the frame.
     */
    private void runOnDrawEncoder() {
        if (encoderSurface == null) {
            return;
        }

        if (videoConfig == null) {
            return;
        }

        if (videoThread == null || !videoThread.isRunning()) {
            return;
        }

        videoThread.frameAvailable();

        GLES20.glViewport(0, 0, videoConfig.getWidth(), videoConfig.getHeight());
        encoderSurface.makeCurrent();
        {
            GLES20.glClearColor(0.f, 0.f, 0.f, 0.f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            encoderFilter.setTextureId(cameraFilter.getLastId());
            encoderFilter.setTransformMatrix(cameraFilter.getLastMatrix());
            encoderFilter.draw();

            encoderSurface.setPresentationTime(getPresentationTimeUs());
            encoderSurface.sendSnapshot(nppCaster, 3, useMirror);
            encoderSurface.swapBuffers();
        }

        GLES20.glViewport(0, 0, windowSurfaceWidth, windowSurfaceHeight);
        if (cameraSurface != null) {
            cameraSurface.makeCurrent();
        }
    }

    /**
     * The first call only starts the clock, so the rate covers the next 30 frames. 30 frames in
     * 30e12 scaled units gives fps times 1000: 30 frames in 1,000,000,000 ns gives 30000, and in 2
     * s gives 15000.
     */
    private void runOnDrawFrameCheck() {
        if (fpsCountStartNanos == 0) {
            fpsCountStartNanos = System.nanoTime();
            fpsCountFrame = 0;
        } else {
            ++fpsCountFrame;
            if (fpsCountFrame == 30) {
                long nowNanos = System.nanoTime();
                long elapsedNanos = nowNanos - fpsCountStartNanos;
                // frame rate scaled by 1000
                bus.post(FrameRate.builder().value((int) (30000000000000L / elapsedNanos)).build());

                fpsCountStartNanos = nowNanos;
                fpsCountFrame = 0;
            }
        }
    }

    /**
     * Must precede `onResume`, which uses the `CameraManager` created here.
     */
    public void bindView() {
        Timber.d("bindView -- done");
        NppParser.initializeLib();

        nppCaster.initializeStream("stream.example", BroadcastConstants.FRAME_RATE, 128000, 2, 44100);
        nppCaster.destroyStream(false);

        cameraManager = new CameraManager(display);
    }

    public void createMedia() {
        createAudioThread();
        createVideoThread();
    }

    public void destroyMedia() {
        destroyAudioThread();
        destroyVideoThread();
    }

    /**
     * The flag updates at once, but the camera is changed at the start of the next drawn frame.
     */
    public void flashCamera(boolean on) {
        useFlash = on;
        runOnDrawBefore(() -> {
            if (cameraManager == null) {
                return;
            }
            cameraManager.flashCamera(useFlash);
        });
    }

    /**
     * The newly opened camera starts with default flash, so the current flash setting is queued
     * again.
     */
    public boolean frontAndBackSwitch() {
        if (cameraManager != null) {
            boolean back = cameraManager.frontAndBackSwitch(cameraTexture);
            flashCamera(useFlash);
            return back;
        }

        throw new RuntimeException("Camera manager is null.");
    }

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public boolean isMicrophoneMute() {
        if (audioThread == null) {
            return false;
        }

        if (!audioThread.isRunning()) {
            return false;
        }

        return audioThread.isMicrophoneMute();
    }

    /**
     * Runs after the frame is drawn and before the swap. The callback receives the bitmap on the
     * drawing thread.
     */
    public void makeBitmapImage(Function2 function2) {
        runOnDrawAfter(() -> {
            if (cameraSurface == null) {
                return;
            }
            Bitmap bitmap = cameraSurface.getBitmap();
            if (function2 != null) {
                function2.call(bitmap);
            }
        });
    }

    /**
     * Readiness is checked under the lock, but drawing happens outside it. Order per frame: queued
     * setup tasks, latching the newest camera image with its transform, drawing to the view,
     * encoding, queued read-back tasks, then presenting with `swapBuffers` and counting the frame.
     */
    @Override
    public void onFrameAvailable(@NonNull SurfaceTexture surfaceTexture) {
        synchronized (surfaceLock) {
            if (!readySurface) {
                return;
            }

            if (eglCore == null) {
                return;
            }
        }

        runOnDrawBefore();
        if (cameraTexture != null) {
            cameraTexture.updateTexImage();
            if (cameraFilter != null) {
                cameraTexture.getTransformMatrix(cameraFilter.getTransformMatrix());
            }
        }

        if (cameraFilter != null) {
            cameraFilter.draw();
        }

        runOnDrawEncoder();
        runOnDrawAfter();

        if (cameraSurface != null) {
            cameraSurface.swapBuffers();
        }

        runOnDrawFrameCheck();
    }

    /**
     * The video thread is stopped only while casting, matching `surfaceCreated`, which starts it
     * only then.
     */
    public void onPause() {
        if (nppCaster.isRunning()) {
            destroyVideoThread();
        }

        releaseRenderer();
    }

    /**
     * The EGL core must exist before `surfaceCreated` wraps the view surface in it.
     */
    public void onResume() {
        fpsCountStartNanos = 0;
        fpsCountFrame = 0;

        eglCore = new EGLCore(null, 1);
        cameraManager.prepareCamera();
    }

    /**
     * Width and height are swapped unless the display is at `ROTATION_0`: 1280x720 at
     * `ROTATION_90` becomes a 720-wide, 1280-tall config.
     */
    public void prepareSize(int width, int height, int bitrate) {
        if (display.getRotation() == Surface.ROTATION_0) {
            videoConfig = VideoConfig.builder().width(width).height(height).bitrate(bitrate).build();
        } else {
            videoConfig = VideoConfig.builder().width(height).height(width).bitrate(bitrate).build();
        }
    }

    public void releaseRenderer() {
        cameraManager.releaseCamera();

        releaseGl();
        release();
    }

    /**
     * The filter is rebuilt on the drawing thread. It reuses the old filter's texture id and
     * transform matrix, so `cameraTexture`, which was created on that id, keeps feeding the new
     * filter.
     */
    public void setFilter(boolean on) {
        useFilter = on;
        runOnDrawBefore(() -> {
            final GLCameraFilter oldFilter = cameraFilter;
            if (oldFilter == null) {
                return;
            }

            final int textureId = oldFilter.getTextureId();
            final float[] transformMatrix = oldFilter.getTransformMatrix();
            cameraFilter = new GLCameraFilter();
            if (useFilter) {
                cameraFilter.addFilter(new GLLegoFilter());
            }

            oldFilter.release();
            cameraFilter.initialize();
            cameraFilter.setTextureId(textureId);
            cameraFilter.setTransformMatrix(transformMatrix);
            cameraFilter.setSize(cameraSurface.getWidth(), cameraSurface.getHeight());
        });
    }

    /**
     * Ignored unless audio is running. `isMuteOn` is what `createAudioThread` applies on the next
     * start.
     */
    public void setMicrophoneMute(boolean on) {
        if (audioThread == null) {
            return;
        }

        if (!audioThread.isRunning()) {
            return;
        }

        audioThread.setGain(on ? 0.0f : 1.0f);

        isMuteOn = on;
    }

    public void setMirror(boolean isMirror) {
        useMirror = isMirror;
        runOnDrawBefore(() -> {
            if (encoderFilter == null) {
                return;
            }

            encoderFilter.flip(useMirror);
        });
    }

    /**
     * Only the bitrate reaches a running encoder; the new width and height apply when
     * `createVideoThread` next runs.
     */
    public void setVideoConfig(@NonNull VideoConfig videoConfig) {
        this.videoConfig = videoConfig;

        if (videoThread != null && videoThread.isRunning()) {
            videoThread.updateBitrate(this.videoConfig.getBitrate());
        }
    }

    /**
     * `readySurface` is set only after setup finishes, so frames arriving earlier are dropped.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        windowSurfaceWidth = width;
        windowSurfaceHeight = height;

        finishSurfaceSetup();

        synchronized (surfaceLock) {
            readySurface = true;
        }
    }

    /**
     * The window surface is made current before the filter and OES texture are created, because GL
     * objects belong to the current context. The frame listener is attached last, so no frame
     * arrives before setup. With `deferViewportSetup` true, sizing waits for `surfaceChanged`.
     */
    public void surfaceCreated(SurfaceHolder holder, boolean deferViewportSetup) {
        Surface surface = holder.getSurface();
        cameraSurface = new WindowSurface(eglCore, surface, false);
        cameraSurface.makeCurrent();
        cameraFilter = new GLCameraFilter();
        if (useFilter) {
            cameraFilter.addFilter(new GLLegoFilter());
        }
        cameraFilter.initialize();
        cameraFilter.createTextureOES(); // only surface create
        cameraTexture = new SurfaceTexture(cameraFilter.getTextureId());

        if (nppCaster.isRunning()) {
            createVideoThread();
        }

        if (!deferViewportSetup) {
            windowSurfaceWidth = cameraSurface.getWidth();
            windowSurfaceHeight = cameraSurface.getHeight();

            finishSurfaceSetup();
        }

        cameraTexture.setOnFrameAvailableListener(this);
    }

    /**
     * Drawing is stopped under the lock before the GL objects it uses are released.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (surfaceLock) {
            readySurface = false;
        }

        releaseGl();
    }

    /**
     * After this, `frontAndBackSwitch` throws, and `releaseRenderer` and `onResume` would fail on
     * the null manager.
     */
    public void unbindView() {
        cameraManager = null;

        nppCaster.destroyStream(false);
        nppCaster.finalizeStream();

        Timber.d("unbindView -- done");
    }
}
