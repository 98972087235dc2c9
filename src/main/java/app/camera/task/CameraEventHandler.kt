/*
 * Reacts to each camera and broadcast state by changing the CameraActivity it was built with. On
 * Idle it builds a video size and bitrate from the saved preferences and launches the routine that
 * creates the channel. On Stopped it re-applies the bitrate to the renderer's config and to a
 * running encoder, then launches the update routine. On Started it inflates the live controls,
 * starts the audio read thread and then the renderer. The remaining states update labels, show
 * toasts or a dialog, or tear the stream down, and all branches share state through
 * activity.renderer.videoConfig.
 */
package app.camera.task

import android.media.AudioManager
import android.view.Surface
import android.view.View
import android.view.ViewStub
import app.ui.dialog.MessageDialog
import app.video.model.VideoConfig
import app.ui.broadcast.menu.PlayerHeightListener
import app.ui.broadcast.menu.LiveControls
import device.quirks.ModelQuirks
import app.util.ToastUtils
import app.coroutine.showToast
import timber.log.Timber
import com.kakao.playball.R
import com.kakao.playball.ui.camera.CameraActivity
import java.util.Locale

/**
 * Implementing (CameraState) -> Unit lets the handler be passed anywhere a plain callback for
 * state events is expected.
 */
class CameraEventHandler(private val activity: CameraActivity) : (CameraState) -> Unit {
    override fun invoke(event: CameraState) {
        when (event) {
            is CameraState.Idle -> {
                // Idle clears the starting flag before a new channel is prepared.
                activity.broadcastStarting = false
                // The hardware volume keys then control the music stream while the camera screen
                // is shown.
                activity.volumeControlStream = AudioManager.STREAM_MUSIC
                // The quality preference holds an index into quality_int_array, and the bitrate is
                // the array value at that index; a non-Int value fails the cast and an
                // out-of-range index throws.
                val qualityIdx = activity.settingPref.quality().get() as Int
                val bitrate = activity.resources.getIntArray(R.array.quality_int_array)[qualityIdx]
                // Legacy models are fixed at 360x640; all other models read width and height from
                // parallel arrays indexed by the same resolution preference.
                val width = if (ModelQuirks.isLegacyModel()) {
                    360
                } else {
                    activity.settingPref.resolution().get().let {
                        activity.resources.getIntArray(R.array.width_int_array)[it as Int]
                    }
                }
                val height = if (ModelQuirks.isLegacyModel()) {
                    640
                } else {
                    activity.settingPref.resolution().get().let {
                        activity.resources.getIntArray(R.array.height_int_array)[it as Int]
                    }
                }
                val renderer = activity.renderer
                // Natural rotation keeps the configured size, any other rotation swaps width and height
                if (renderer.display.rotation == Surface.ROTATION_0) {
                    // For example, a 720x1280 setting stays 720x1280 at ROTATION_0 but is stored
                    // as 1280x720 at ROTATION_90.
                    renderer.videoConfig = VideoConfig.Builder().run {
                        config.width = width
                        config.height = height
                        config.bitrate = bitrate
                        VideoConfig(this, null)
                    }
                } else {
                    renderer.videoConfig = VideoConfig.Builder().run {
                        config.width = height
                        config.height = width
                        config.bitrate = bitrate
                        VideoConfig(this, null)
                    }
                }

                // The values are read back from the renderer, so the routine receives exactly the
                // config the renderer now holds.
                val availVideoConfig = renderer.videoConfig
                val availWidth = availVideoConfig.width
                val availHeight = availVideoConfig.height
                val availBitrate = availVideoConfig.bitrate
                activity.viewModel.launchCoroutine { CreateMultiChannelExRoutine(activity.viewModel, availWidth, availHeight, availBitrate).execute() }
            }
            is CameraState.Stopped -> {
                // Stopped re-reads only the quality, so a bitrate change from settings takes
                // effect while the current width and height are kept.
                val qualityIdx = activity.settingPref.quality().get() as Int
                val bitrate = activity.resources.getIntArray(R.array.quality_int_array)[qualityIdx]
                // apply changes the renderer's existing config object in place, and that same
                // object is then assigned back.
                val videoConfig = activity.renderer.videoConfig.apply { this.bitrate = bitrate }
                val renderer = activity.renderer
                renderer.videoConfig = videoConfig
                renderer.videoEncoder?.let { encoder ->
                    if (synchronized(encoder.lock) { encoder.running }) {
                        val activeEncoder = renderer.videoEncoder
                        val newBitrate = renderer.videoConfig.bitrate
                        // Hand the new bitrate to the encoder thread once its handler is ready
                        if (synchronized(activeEncoder.lock) { activeEncoder.ready && activeEncoder.handler != null }) {
                            // The message carries the new bitrate in arg1 for the encoder's
                            // handler thread.
                            activeEncoder.handler.sendMessage(activeEncoder.handler.obtainMessage(2, newBitrate, -1))
                        }
                    }
                }
                // The update routine gets the unchanged size together with the new bitrate.
                activity.viewModel.launchCoroutine { UpdateMultiChannelExRoutine(activity.viewModel, videoConfig.width, videoConfig.height, videoConfig.bitrate).execute() }
            }
            is CameraState.Failed -> {
                // Failed hides the controls, deletes the room and destroys the stream through the
                // logging callback.
                activity.liveControls?.setVisibility(View.GONE)
                activity.viewModel.deleteRoom()
                activity.viewModel.destroyStreamWithCallback(StreamDestroyLogger.INSTANCE)
            }
            is CameraState.Started -> {
                // The controls are inflated from the stub only on the first Started and reused
                // afterwards; the last argument is true when the front camera is in use.
                if (activity.liveControls == null) {
                    val stub = activity.binding.root.findViewById<View>(R.id.stub_controller) as ViewStub
                    activity.liveControls = LiveControls(stub.inflate(), activity.liveControlsCallback, activity.settingPref, !activity.isBackCamera)
                }

                val videoConfig = activity.renderer.videoConfig
                val width = videoConfig.width
                val height = videoConfig.height
                activity.liveControls?.apply {
                    // For example, a 720x1280 config shows "720x1280".
                    binding.textEncSize.setText(String.format(Locale.getDefault(), "%dx%d", width, height))
                }

                activity.renderer.apply {
                    audioEncoder?.let { clock ->
                        val volume = if (muted) 0.0f else 1.0f
                        synchronized(clock.lock) {
                            clock.volume = volume
                        }
                        val audioClock = clock
                        synchronized(audioClock.lock) {
                            // If the read thread is already running this only logs a warning;
                            // otherwise it starts the thread and waits on the lock, which wait
                            // releases so the thread can set isReady, and an interrupt is
                            // swallowed so the loop keeps waiting.
                            if (audioClock.isRunning) {
                                Timber.w("Audio read thread already running")
                            } else {
                                audioClock.isRunning = true
                                audioClock.thread = Thread(audioClock, audioClock.threadName).also { it.start() }
                                // Block until the audio thread reports that it is ready
                                while (!audioClock.isReady) {
                                    try {
                                        (audioClock.lock as java.lang.Object).wait()
                                    } catch (e: InterruptedException) {
                                    }
                                }
                            }
                        }
                    }
                    // The renderer starts only after the audio thread is ready, or at once when
                    // there is no audio encoder.
                    start()
                }
            }
            is CameraState.Finished -> activity.finishStream()
            is CameraState.SizedState.VideoState -> activity.liveControls?.binding?.textLiveVideo?.text = event.size
            is CameraState.SizedState.AudioState -> activity.liveControls?.binding?.textLiveAudio?.text = event.size
            is CameraState.BroadcastQueuing -> event.time.takeIf { it > 0 }?.run {
                ToastUtils.showToast("버퍼링이 발생하고 있습니다. 방송 화질을 낮춰주세요! (${this} ms)")
            }
            is CameraState.LiveStatChanged -> {
                val channelId = event.channelId
                val stat = event.stat
                val channel = event.broadcastViewModel

                // The title comes from the presenter for the event's channel, and the viewer and
                // reward labels come from the event's stat.
                activity.liveControls?.apply {
                    binding.textTitle.setText(presenter.titleOf(channelId).get())
                    binding.textTitle.viewTreeObserver.addOnGlobalLayoutListener(PlayerHeightListener(this, channel))
                    binding.textViewer.setText(stat.ccuCount)
                    binding.textReward.setText(stat.donatedTotalCookieCount)
                }
            }
            is CameraState.ViolationMessage -> {
                // Any dialog already showing is dismissed first, so only one violation message is
                // shown; it cannot be cancelled, and its dismiss listener is
                // BroadcastStopListener.
                event.message.let { text ->
                    if (activity.messageDialog.isShowing) activity.messageDialog.dismiss()
                    activity.isMsgDone = true
                    activity.messageDialog.showWithBuilder(MessageDialog.Builder(activity).apply {
                        title = activity.getString(R.string.alert)
                        message = text
                        cancelable = false
                        positiveText = activity.getString(R.string.done)
                        positiveListener = DismissClickListener.INSTANCE
                        dismissListener = BroadcastStopListener.INSTANCE
                    })
                }
            }
            is CameraState.NotifyMessage -> activity.showToast(event.message)
        }
    }
}
