package app.camera.task

import android.media.AudioManager
import android.view.Surface
import android.view.View
import android.view.ViewStub
import app.ui.dialog.MessageDialog
import app.video.model.VideoConfig
import app.camera.task.controls.DetailsLayoutListener
import app.ui.broadcast.menu.LiveControls
import app.camera.task.stream.LiveControlsQuirks
import app.util2.UiUtils
import com.kakao.playball.R
import com.kakao.playball.ui.camera.CameraActivity
import java.util.Locale

/**
 * Updates views on every state, so it must be invoked on the main thread.
 */
class CameraEventHandler(private val activity: CameraActivity) : (CameraState) -> Unit {
    override fun invoke(event: CameraState) {
        when (event) {
            CameraState.Idle -> {
                activity.isBackAllowed = false
                activity.volumeControlStream = AudioManager.STREAM_MUSIC
                // The stored index must be an Int within quality_int_array, or a cast or index
                // exception is thrown.
                val qualityIdx = activity.settingsViewModel.qualityIndex.get() as Int
                val bitrate = activity.resources.getIntArray(R.array.quality_int_array)[qualityIdx]
                // Legacy models ignore the size settings and always use 360x640.
                val width = if (LiveControlsQuirks.isLegacyModel()) {
                    360
                } else {
                    activity.settingsViewModel.widthIndex.get().let {
                        activity.resources.getIntArray(R.array.width_int_array)[it as Int]
                    }
                }
                val height = if (LiveControlsQuirks.isLegacyModel()) {
                    640
                } else {
                    activity.settingsViewModel.widthIndex.get().let {
                        activity.resources.getIntArray(R.array.height_int_array)[it as Int]
                    }
                }
                val renderer = activity.renderer
                // Natural rotation keeps the configured size, any other rotation swaps width and height
                if (renderer.display.rotation == Surface.ROTATION_0) {
                    renderer.videoConfig = VideoConfig.Builder().run {
                        config.width = width
                        config.height = height
                        config.bitrate = bitrate
                        VideoConfig(this)
                    }
                } else {
                    renderer.videoConfig = VideoConfig.Builder().run {
                        config.width = height
                        config.height = width
                        config.bitrate = bitrate
                        VideoConfig(this)
                    }
                }

                // The size is read back after the rotation swap. A 360x640 setting in landscape
                // reaches the routine as 640x360.
                val availVideoConfig = renderer.videoConfig
                val availWidth = availVideoConfig.width
                val availHeight = availVideoConfig.height
                val availBitrate = availVideoConfig.bitrate
                activity.cameraViewModel.createMultiChannelExRoutine(availWidth, availHeight, availBitrate)
            }
            CameraState.Stopped -> {
                val qualityIdx = activity.settingsViewModel.qualityIndex.get() as Int
                val bitrate = activity.resources.getIntArray(R.array.quality_int_array)[qualityIdx]
                // This mutates the current config in place, changing only the bitrate; width and
                // height stay as they were.
                val videoConfig = activity.renderer.videoConfig.apply { this.bitrate = bitrate }
                val renderer = activity.renderer
                renderer.videoConfig = videoConfig
                // Only a recording encoder is told; otherwise only the stored config changes.
                renderer.videoEncoder?.let { encoder ->
                    if (synchronized(encoder.lock) { encoder.isRecording }) {
                        val activeEncoder = renderer.videoEncoder
                        val newBitrate = renderer.videoConfig.bitrate
                        // Hand the new bitrate to the encoder thread once its handler is ready
                        if (synchronized(activeEncoder.lock) { activeEncoder.isReady && activeEncoder.handler != null }) {
                            // The bitrate travels as arg1 and is applied on the encoder's own
                            // thread, so this thread never waits on it.
                            activeEncoder.handler.sendMessage(activeEncoder.handler.obtainMessage(2, newBitrate, -1))
                        }
                    }
                }
                activity.cameraViewModel.updateMultiChannelExRoutine(videoConfig.width, videoConfig.height, videoConfig.bitrate)
            }
            CameraState.Failed -> {
                // Hides the controls, then deletes the room before destroying the stream.
                activity.controls?.setVisibility(View.GONE)
                activity.cameraViewModel.deleteRoom()
                activity.cameraViewModel.destroyStreamWithCallback(StreamDestroyLogger.INSTANCE)
            }
            CameraState.Started -> {
                // A ViewStub inflates only once, so later Started events reuse the controls built
                // here.
                if (activity.controls == null) {
                    val stub = activity.binding.root.findViewById<View>(R.id.stub_controller) as ViewStub
                    activity.controls = LiveControls(stub.inflate(), activity.lifecycleOwner, activity.settingsViewModel, activity.cameraOptions)
                }

                val videoConfig = activity.renderer.videoConfig
                val width = videoConfig.width
                val height = videoConfig.height
                activity.controls?.apply {
                    // Uses default locale digits, e.g. 1280x720.
                    binding.resolutionText.setText(String.format(Locale.getDefault(), "%dx%d", width, height))
                }

                activity.renderer.apply {
                    frameClock?.let { clock ->
                        val volume = if (mute) 0.0f else 1.0f
                        synchronized(clock.lock) {
                            clock.volume = volume
                        }
                        val audioClock = frameClock
                        synchronized(audioClock.lock) {
                            // A repeated Started must not spawn a second audio thread.
                            if (audioClock.isRunning) {
                                m2.a.a.h("Audio read thread already running")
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
                    // The renderer starts only after audio is ready, or at once when there is no
                    // frame clock.
                    start()
                }
            }
            CameraState.Finished -> activity.finishStream()
            is CameraState.SizedState.VideoState -> activity.controls?.binding?.ccuText?.text = event.size
            is CameraState.SizedState.AudioState -> activity.controls?.binding?.audioText?.text = event.size
            is CameraState.BroadcastQueuing -> event.time.takeIf { it > 0 }?.run {
                UiUtils.toast("버퍼링이 발생하고 있습니다. 방송 화질을 낮춰주세요! (${this} ms)")
            }
            is CameraState.LiveStatChanged -> {
                val channelId = event.channelId
                val stat = event.stat
                val channel = event.broadcastViewModel

                activity.controls?.apply {
                    binding.durationText.setText(settingsViewModel.elapsedTimeText(channelId).get())
                    binding.durationText.viewTreeObserver.addOnGlobalLayoutListener(DetailsLayoutListener(this, channel))
                    binding.viewerCountText.setText(stat.ccuCount)
                    binding.cookieCountText.setText(stat.donatedTotalCookieCount)
                }
            }
            is CameraState.ViolationMessage -> {
                event.message.let { text ->
                    if (activity.messageDialog.isShowing) activity.messageDialog.dismiss()
                    activity.isFinishedDialogShown = true
                    activity.messageDialog.showWithBuilder(MessageDialog.Builder(activity).apply {
                        title = activity.getString(R.string.alert)
                        message = text
                        // Not cancellable, so the user must pick one of the two buttons.
                        isCancelable = false
                        positiveText = activity.getString(R.string.done)
                        positiveListener = DismissClickListener.INSTANCE
                        negativeListener = BroadcastStopListener.INSTANCE
                    })
                }
            }
            is CameraState.NotifyMessage -> activity.showToast(event.message)
        }
    }
}
