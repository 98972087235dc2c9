/*
 * Callback bound to a CameraActivity that runs when a broadcast ends. It resets the volume stream
 * and the starting flag, and when given true it stops the audio encoder's clock thread and
 * releases the renderer. It always tears down the broadcast UI at the end.
 */
package app.camera.task;

import com.kakao.playball.ui.camera.CameraActivity;

import app.camera.ScreenStreamRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FinishedBroadcastReference extends kotlin.jvm.internal.Lambda<Unit> implements Function1<Boolean, Unit> {
	public final Object receiver;

	public FinishedBroadcastReference(CameraActivity cameraActivity) {
		super(1);
		this.receiver = cameraActivity;
	}

	@Override
	public Unit invoke(Boolean finished) {
		boolean destroyStream = finished;
		CameraActivity activity = (CameraActivity) this.receiver;
		activity.setVolumeControlStream(2);
		activity.broadcastStarting = false;
		if (destroyStream) {
			ScreenStreamRenderer renderer = activity.renderer;
			ScreenStreamRenderer.AudioEncoder frameClock = renderer.audioEncoder;
			// Stops the clock thread only while the clock is still running
			stopClock:
			{
				if (frameClock != null) {
					// Only the running flag is read under the lock; interrupt and join happen
					// outside it, and join waits for the thread to exit, with any interruption of
					// that wait swallowed.
					synchronized (frameClock.lock) {
						if (!frameClock.isRunning) {
							break stopClock;
						}
					}
					Thread thread = frameClock.thread;
					if (thread != null) {
						try {
							thread.interrupt();
							frameClock.thread.join();
						} catch (InterruptedException ignored) {
						}
					}
				}
			}
			renderer.release();
			timber.log.Timber.d("debug -- onDestroyStream");
		}

		activity.stopBroadcastUi();
		return Unit.INSTANCE;
	}
}
