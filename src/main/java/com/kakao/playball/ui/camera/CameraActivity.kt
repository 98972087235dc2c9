/*
 * Runs the camera broadcast screen. Before going live it shows the setting fragment and then the
 * orientation-guide fragment, while a ScreenStreamRenderer drives preview and streaming and the
 * screen hosts the live controls, the chat view and the end-of-broadcast card. The camera starts
 * when onResume finds the permissions granted and stops in onPause. The renderer gets the preview
 * surface from whichever of startCamera or surfaceCreated runs second, through the shared
 * surfaceHolder and running flag. onCreate routes view-model LiveData streams to handler objects
 * holding this activity, and boolean fields carry state between back presses, dialog callbacks and
 * the asynchronous bitmap callback.
 */
package com.kakao.playball.ui.camera

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Display
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.kakao.nppparserandroid.NppParser
import com.kakao.playball.R
import com.kakao.playball.domain.model.cast.RequestBody
import com.kakao.playball.ui.home.HomeActivity
import com.kakao.playball.ui.player.popup.PopupPlayerService

import app.analytics.tracking.CompositeTracker
import app.analytics.tracking.click
import app.analytics.tracking.page
import app.request.CoroutineBuilder
import app.coroutine.launch
import app.ads.LoadingHolders
import app.player.callback.VoidCallback
import app.util.DeviceVersion
import app.util.NetworkStateMonitor
import app.util.ToastUtils
import app.util.permission.PermissionDeniedCallback
import app.data.SettingPrefs
import app.databinding.CameraBaseBinding
import app.databinding.CameraBinding
import app.extension.lazyDimensionFromContext
import app.camera.task.BaseCameraActivity
import app.camera.task.BroadcastUpdateHandler
import app.camera.task.CameraActivityRef
import app.camera.task.CameraEventHandler
import app.camera.task.ChannelTokenRequester
import app.camera.task.ChatReportHandler
import app.ui.broadcast.CountdownFinishAction
import app.camera.task.CastCountdownObserver
import app.camera.task.ToastViewModelReference
import app.camera.task.ChatPaddingReference
import app.camera.task.ToastReference
import app.camera.task.fetchLivefarmInfos
import app.camera.task.FinishedBroadcastReference
import app.camera.task.FrameRateReference
import app.camera.task.CastErrorHandler
import app.camera.task.ElapsedTimeUpdater
import app.camera.task.PasswordChangeLogger
import app.camera.task.PlayTimeReference
import app.camera.task.updateStreamPassword
import app.camera.task.UpdateStreamRoutine
import app.ui.broadcast.menu.ChannelCardViewHolder
import app.ui.broadcast.menu.LiveControls
import app.video.model.OnBitmapListener
import app.video.model.OnFrameTimeListener
import app.ui.broadcast.orientation.BroadcastOrientationFragment
import app.camera.CameraController
import app.camera.FilterRebuildTask
import app.camera.FlashToggleTask
import app.camera.FlipBitmapTask
import app.camera.ScreenStreamRenderer
import app.camera.TextureCoordsTask
import app.ui.broadcast.render.config.StreamProfile
import device.quirks.ModelQuirks
import app.broadcast.setting.BroadcastSettingFragment
import app.broadcast.setting.dialog.BroadcastSettingDialog
import app.broadcast.setting.dialog.BroadcastTermsDialogFragment
import app.speech.TtsSpeaker
import app.ui.dialog.MessageDialog
import shared.BuildFlags

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import timber.log.Timber

import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

/**
 * Serves as the SurfaceHolder callback of the camera surface, as the listener of the terms,
 * setting and orientation fragments, and as the system-UI visibility listener of the decor view.
 */
class CameraActivity : BaseCameraActivity<CameraBaseBinding>(), SurfaceHolder.Callback,
    BroadcastTermsDialogFragment.BroadcastTermsListener,
    BroadcastSettingDialog.BroadcastSettingListener,
    BroadcastOrientationFragment.OrientationFragmentListener,
    View.OnSystemUiVisibilityChangeListener {

    /**
     * The three tags let the setting screen, the in-broadcast setting dialog and the orientation
     * guide be found again with findFragmentByTag.
     */
    companion object {
        private const val BROADCAST_SETTING_FRAGMENT_STACK = "FRAGMENT_STACK_BROADCAST_SETTING"
        private const val BROADCAST_SETTING_PREFERENCE_FRAGMENT_STACK =
            "FRAGMENT_STACK_BROADCAST_SETTING_PREFERENCE"
        private const val BROADCAST_ORIENTATION_GUIDE_FRAGMENT_STACK =
            "FRAGMENT_STACK_BROADCAST_ORIENTATION_GUIDE"

        // Shared across activity instances: the preview surface may outlive a single activity
        var surfaceHolder: SurfaceHolder? = null
        /**
         * startCamera sets this and onPause clears it; the surface callbacks only touch the
         * renderer while it is true.
         */
        val running = AtomicBoolean(false)
    }

    @Inject
    lateinit var settingPref: SettingPrefs

    /**
     * One injected dialog is reused for every alert, so each show path dismisses it first when it
     * is already showing.
     */
    @Inject
    lateinit var messageDialog: MessageDialog

    /**
     * Holds the camera controller, the streamer and the audio encoder; almost all camera and
     * stream work in this class goes through it.
     */
    @Inject
    lateinit var renderer: ScreenStreamRenderer

    @Inject
    lateinit var applicationDisplay: Display

    /**
     * onDestroy stops and shuts down its engine, then clears it.
     */
    @Inject
    lateinit var textToSpeech: TtsSpeaker

    @Inject
    lateinit var imageLoadingDelegator: LoadingHolders

    @Inject
    lateinit var tracker: CompositeTracker

    /**
     * Never assigned in this class; each use here is null-safe.
     */
    @JvmField var liveControls: LiveControls? = null
    /**
     * Inflated once from the stub_complete ViewStub in stopBroadcastUi; when non-null the end card
     * is showing, and back then leads to HomeActivity.
     */
    @JvmField var completeView: ChannelCardViewHolder? = null

    /**
     * Fixed chat width that applyLayout uses in landscape.
     */
    private val landscapeWidth by lazyDimensionFromContext(R.dimen.dimen_size_1280dp)
    val oneDpSize by lazyDimensionFromContext(R.dimen.dimen_size_1dp)

    val viewModel: CameraViewModel by viewModels()

    /**
     * toggleCamera updates this to match the camera that is now open.
     */
    @JvmField var isBackCamera: Boolean = true
    /**
     * stopBroadcastUi dismisses a showing message dialog only when this is false.
     */
    @JvmField var isMsgDone: Boolean = true
    /**
     * onCloseRequested sets this when it starts a broadcast; a back press in that state only
     * clears it and returns.
     */
    @JvmField var broadcastStarting: Boolean = false
    /**
     * A back press before going live sets this. onCloseRequested consumes it and returns without
     * starting, and onAgree resets it.
     */
    @JvmField var guideCancelled: Boolean = false
    /**
     * onDestroy sets this so that a frame-bitmap callback arriving later leaves the views alone.
     */
    @JvmField var destroyed: Boolean = false
    /**
     * Holds the last mute choice; startCamera reapplies it because applyMute has no effect while
     * the audio encoder is not recording.
     */
    @JvmField var muted: Boolean = false

    /**
     * Main-thread handler, used to post finish after a multi-window change.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Close on the end card acts like back, which with completeView set opens HomeActivity.
     */
    val closeListener = object : ChannelCardViewHolder.CloseListener {
        override fun onClose() {
            onBackPressed()
        }
    }

    /**
     * Each callback logs a click event with the tracker and then applies the change to the
     * renderer, the chat view or a dialog.
     */
    val liveControlsCallback = object : LiveControls.Callback {
        override fun switchCamera(): Boolean {
            click(
                tracker,
                section = "broadcast",
                pageName = "broadcast_live",
                layer1 = "rotation",
                layer2 = null,
                actionName = "화면 회전 변경"
            )
            // Returns true when the back camera is now open.
            return toggleCamera()
        }

        override fun stop() {
            click(
                tracker,
                section = "broadcast",
                pageName = "broadcast_live",
                layer1 = "finish",
                layer2 = null,
                actionName = "방송 종료 버튼 클릭"
            )
            confirmStop()
        }

        override fun onMoreClicked() {
            click(
                tracker,
                section = "broadcast",
                pageName = "broadcast_live",
                layer1 = "see_more",
                layer2 = null,
                actionName = "더보기 버튼 클릭"
            )
        }

        override fun setFlipEnabled(enabled: Boolean) {
            // The flag is set first, then the texture-coordinate rebuild is queued on the
            // renderer's event queue instead of running here.
            renderer.flipEnabled = enabled
            renderer.queueEvent(TextureCoordsTask(renderer))
        }

        override fun setMosaicEnabled(enabled: Boolean) {
            if (enabled) {
                click(
                tracker,
                    section = "broadcast",
                    pageName = "broadcast_live",
                    layer1 = "mosaic",
                    layer2 = "on",
                    actionName = "모자이크 켜기"
                )
            } else {
                click(
                tracker,
                    section = "broadcast",
                    pageName = "broadcast_live",
                    layer1 = "mosaic",
                    layer2 = "off",
                    actionName = "모자이크 끄기"
                )
            }

            // The flag is set first, so the queued filter rebuild reads the new value when the
            // renderer runs it.
            renderer.mosaicEnabled = enabled
            renderer.queueEvent(FilterRebuildTask(renderer))
        }

        override fun setFlashEnabled(enabled: Boolean) {
            if (enabled) {
                click(
                tracker,
                    section = "broadcast",
                    pageName = "broadcast_live",
                    layer1 = "flash",
                    layer2 = "on",
                    actionName = "플래시 켜기"
                )
            } else {
                click(
                tracker,
                    section = "broadcast",
                    pageName = "broadcast_live",
                    layer1 = "flash",
                    layer2 = "off",
                    actionName = "플래시 끄기"
                )
            }

            // The flag is set first, so the queued FlashToggleTask reads the new value when the
            // renderer runs it.
            renderer.flashEnabled = enabled
            renderer.queueEvent(FlashToggleTask(renderer))
        }

        override fun setMuted(mute: Boolean) {
            if (mute) {
                click(
                tracker,
                    section = "broadcast",
                    pageName = "broadcast_live",
                    layer1 = "mute",
                    layer2 = "on",
                    actionName = "음소거 켜기"
                )
            } else {
                click(
                tracker,
                    section = "broadcast",
                    pageName = "broadcast_live",
                    layer1 = "mute",
                    layer2 = "off",
                    actionName = "음소거 끄기"
                )
            }

            // The choice is stored even when the encoder is not recording, so startCamera can
            // apply it later.
            muted = mute
            applyMute(mute)
        }

        override fun setChatVisible(visible: Boolean) {
            if (visible) {
                click(
                tracker,
                    section = "broadcast",
                    pageName = "broadcast_live",
                    layer1 = "see_chatting",
                    layer2 = "on",
                    actionName = "라이브 채팅 켜기"
                )
            } else {
                click(
                tracker,
                    section = "broadcast",
                    pageName = "broadcast_live",
                    layer1 = "see_chatting",
                    layer2 = "off",
                    actionName = "라이브 채팅 끄기"
                )
            }

            // Saved under visibleChat, the same key onContentHidden reads when it decides whether
            // to show the chat again.
            settingPref.booleanPreference("visibleChat", true).set(visible)
            (binding as CameraBaseBinding).chatView.visibility = if (visible) View.VISIBLE else View.GONE
        }

        override fun setScreenLocked(locked: Boolean) {
            if (locked) {
                click(
                tracker,
                    section = "broadcast",
                    pageName = "broadcast_live",
                    layer1 = "screen_lock",
                    layer2 = "on",
                    actionName = "화면 잠금 켜기"
                )
            } else {
                click(
                tracker,
                    section = "broadcast",
                    pageName = "broadcast_live",
                    layer1 = "screen_lock",
                    layer2 = "off",
                    actionName = "화면 잠금 끄기"
                )
            }

            val chatView = (binding as CameraBaseBinding).chatView
            if (chatView != null) {
                // Locking only disables the chat view; the live controls themselves stay as they
                // are.
                chatView.isEnabled = !locked
            }
        }

        override fun openSettings() {
            click(
                tracker,
                section = "broadcast",
                pageName = "broadcast_live",
                layer1 = "setting",
                layer2 = null,
                actionName = "방송 설정 버튼 클릭"
            )

            liveControls?.hideControls()
            val channel = viewModel.selectChannel()

            // The dialog gets the selected channel and a false portrait-start flag. Its tag lets
            // stopBroadcastUi find and dismiss it when the broadcast ends.
            val args = Bundle().apply {
                putParcelable("ARGUMENT_IS_CHANNEL", channel)
                putBoolean("ARGUMENT_IS_PORTRAIT_AND_START_SETTING", false)
            }
            val dialog = BroadcastSettingDialog().apply {
                arguments = args
            }
            dialog.show(
                supportFragmentManager,
                BROADCAST_SETTING_PREFERENCE_FRAGMENT_STACK
            )
        }
    }

    /**
     * Fills the temperature text of the live controls from battery broadcasts, and only in
     * non-release builds.
     */
    val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            Timber.d("Intent action : %s", intent.action)
            if (Intent.ACTION_BATTERY_CHANGED == intent.action &&
                !BuildFlags.isRelease()
            ) {
                // The battery reports its temperature in tenths of a degree
                val temperature =
                    intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0).toFloat() / 10
                // For example, an extra of 365 gives 36.5 and the text 36.5°C; a missing extra
                // falls back to 0 and shows 0.0°C.
                val formatExtendTemperature =
                    String.format(Locale.getDefault(), "%.1f°C", temperature)
                liveControls?.let {
                    it.binding.textTemperature.text = formatExtendTemperature
                }
            }
        }
    }

    /**
     * Inflates activity_camera with no parent and wraps it in CameraBinding.
     */
    override fun createBinding(): CameraBaseBinding =
        CameraBinding(null, layoutInflater.inflate(R.layout.activity_camera, null, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current value as soon as it
        // is registered; onDestroy unregisters it.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        (binding as CameraBaseBinding).cameraSurface.holder.also {
            // Push buffers is the legacy surface type for camera preview; later platforms set it
            // automatically and ignore this call.
            @Suppress("DEPRECATION")
            it.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            // With this the activity receives surfaceCreated, surfaceChanged and surfaceDestroyed
            // for the preview surface.
            it.addCallback(this@CameraActivity)
        }

        window.decorView.setOnSystemUiVisibilityChangeListener(this@CameraActivity)
        // The popup player service is stopped before the camera takes over.
        stopService(Intent(this, PopupPlayerService::class.java))
        // The screen opens on the setting screen, locked to portrait.
        showBroadcastSettingScreen(true)

        val renderer = renderer
        val serviceType = renderer.authPref.userGroup().get()
        Timber.d("bindView -- done, serviceType: $serviceType")
        NppParser.initializeLib()
        // The stream is initialized and then destroyed right away with false; finalizeStream is
        // called only in onDestroy.
        renderer.streamer.initializeStream(
            "stream.host.example",
            serviceType,
            StreamProfile.DEFAULT,
            128000,
            2,
            44100
        )
        renderer.streamer.destroyStream(false)
        // Builds the controller from the renderer's display; startCamera opens it and toggleCamera
        // reopens it.
        renderer.cameraController = CameraController(renderer.display)

        val cameraBinding = binding as CameraBaseBinding
        cameraBinding.chatView.bindViewModels(
            viewModel.playerViewModel,
            viewModel.chatViewModel,
        )
        cameraBinding.chatView.setOnChatLayoutListener(ChatReportHandler(this))

        Timber.d("debug - onInit")
        val model = viewModel
        val castEventHandler = CameraActivityRef(this)
        // Each view-model stream goes to a handler object that holds this activity. The observers
        // are bound to this activity's lifecycle, so they stop when it is destroyed.
        model.completionEvents.observe(this, Observer { castEventHandler(it) })
        val chatNoticeHandler = ToastViewModelReference(this)
        model.chatViewModel.preview.observe(this, Observer { chatNoticeHandler(it) })
        val chatPaddingHandler = ChatPaddingReference(this)
        model.broadcastViewModel.controllerTopHeightLiveData.observe(this, Observer { chatPaddingHandler(it) })
        val messageHandler = ToastReference(this)
        model.message.observe(this, Observer { messageHandler(it) })
        val cameraStateHandler = CameraEventHandler(this)
        model.uiEvents.observe(this, Observer { cameraStateHandler(it) })
        val streamDestroyedHandler = FinishedBroadcastReference(this)
        model.streamDestroyed.observe(this, Observer { streamDestroyedHandler(it) })
        val playTimeHandler = PlayTimeReference(this)
        model.textStateLive.observe(this, Observer { playTimeHandler(it) })
        val frameRateHandler = FrameRateReference(this)
        model.fpsTextLive.observe(this, Observer { frameRateHandler(it) })
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(batteryReceiver)
        // Set before teardown so that a late FlipBitmapTask callback returns early.
        destroyed = true

        // Releases the portrait lock that the setting screen applied.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        setKeepScreen(false)
        (binding as CameraBaseBinding).cameraSurface.holder.also {
            // Removing the surface callbacks keeps teardown from calling back into this activity.
            it?.removeCallback(this)
        }

        // If the activity is destroyed while casting, the stream is still torn down and the user
        // gets a completion toast.
        if (viewModel.isCasting) {
            viewModel.destroyStream()
            val toast = getString(R.string.broadcast_complete_desc)
            ToastUtils.showToast(toast)
        }

        val renderer = renderer
        // The controller is dropped before the streamer is destroyed and finalized.
        renderer.cameraController = null
        renderer.streamer.destroyStream(false)
        renderer.streamer.finalizeStream()
        Timber.d("unbindView -- done")

        // The speech engine is stopped, shut down and its reference cleared, so a second pass does
        // nothing.
        textToSpeech.let { speaker ->
            val tts = speaker.tts
            if (tts != null) {
                tts.stop()
                tts.shutdown()
                speaker.tts = null
            }
        }

        // Recycles the end card's thumbnail bitmap unless it is already recycled, and clears the
        // drawable callback so the drawable no longer points back at the view.
        completeView?.let { holder ->
            val imageView = holder.binding.imageCompleteThumbnail
            if (imageView != null) {
                val drawable = imageView.drawable
                if (drawable is BitmapDrawable) {
                    val bitmap = drawable.bitmap
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                        Timber.d("bitmap is recycle...")
                    }
                }
                drawable.callback = null
            }
        }

        Timber.d("debug - onUnInit")
    }

    override fun onStart() {
        super.onStart()
        Timber.d("debug -- onStart")
    }

    /**
     * From Android M on, startCamera runs only if every listed permission is already granted. If
     * any permission is missing, the denial callback runs at once: it shows a toast, destroys the
     * stream and finishes. Before M the camera starts directly.
     */
    override fun onResume() {
        super.onResume()
        if (DeviceVersion.isAtLeastM()) {
            val requestedPermissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS
            )

            val listener: PermissionDeniedCallback? =
                if (!DeviceVersion.isAtLeastM()) null else
                    object : PermissionDeniedCallback {
                        override fun onDenied(permissions: Array<String>) {
                            ToastUtils.displayToast(
                                "권한이 해제되어 방송하기 앱이 종료되었습니다.", 10000
                            )
                            viewModel.destroyStream()
                            finish()
                        }
                    }

            if (requestedPermissions.size >= 0) {
                if (!DeviceVersion.isAtLeastM()) {
                    startCamera()
                } else {
                    // Collects the permissions that are not yet granted; an empty set means all of
                    // them are granted.
                    val permissionsToRequest: MutableSet<String> = HashSet()
                    for (permission in requestedPermissions) {
                        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            permissionsToRequest.add(permission)
                        }
                    }
                    if (permissionsToRequest.size == 0) {
                        startCamera()
                    } else {
                        listener?.onDenied(requestedPermissions)
                    }
                }
            }
        } else {
            startCamera()
        }

        Timber.d("debug -- onResume")
    }

    /**
     * Before any countdown starts, the screen is muted, streaming is stopped if it is running, the
     * preview is stopped and running is cleared.
     */
    override fun onPause() {
        super.onPause()
        // Goes through applyMute without touching muted, so startCamera can later restore the
        // user's own choice.
        applyMute(true)
        val renderer = renderer
        if (renderer.streamer.isRunning()) {
            renderer.stopStreaming()
        }
        renderer.stopPreview()
        running.set(false)

        // Pausing does not end a live broadcast. Instead a countdown starts, and when the observer
        // reports it finished, the keep-screen flag is cleared and the stream is destroyed.
        if (viewModel.isCasting) {
            val model = viewModel
            val listener = object : OnFrameTimeListener {
                override fun onFrameTime(
                    time: Long,
                    isFinished: Boolean
                ) {
                    if (isFinished) {
                        setKeepScreen(false)
                        viewModel.destroyStream()
                    } else {
                        Timber.d("debug -- stop count timer: %d(초)", time)
                    }
                }
            }

            // Any earlier countdown is disposed, so repeated pauses never run two timers.
            model.timerSubscription?.dispose()
            // The countdown restarts from 60 with isInitialized true and isCancelled false. The
            // filter then lets ticks pass, and takeWhile keeps going until something sets
            // isCancelled.
            model.countdown.set(60)
            model.isInitialized.set(true)
            model.isCancelled.set(false)
            // Ticks once a second on the main thread until the countdown ends
            model.timerSubscription = Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .filter { model.isInitialized.get() }
                .takeWhile { !model.isCancelled.get() }
                .doFinally(CountdownFinishAction(model))
                .subscribe(CastCountdownObserver(model, listener))
        }

        Timber.d("debug -- onPause")
    }

    override fun onStop() {
        super.onStop()
        Timber.d("debug -- onStop")
    }

    /**
     * Resets the renderer's start time and frame index and opens the camera, then sets running. It
     * attaches the saved surface if one exists, and finally reapplies mute and layout and calls
     * viewModel.stopTimer.
     */
    fun startCamera() {
        renderer.run {
            startTime = 0L
            frameIndex = 0
            modelQuirks = ModelQuirks()
            cameraController.open()
        }
        running.set(true)
        val holder = surfaceHolder
        if (holder != null) {
            // Passes false here, while surfaceCreated passes true when the surface arrives after
            // startCamera.
            renderer.attachSurface(holder, false)
        } else {
            Timber.d("debug -- No previous surface")
        }

        applyMute(muted)
        applyLayout(resources.configuration)
        viewModel.stopTimer()
    }

    /**
     * Throws if no controller is set. The surface texture is read before release, and the reopened
     * camera previews onto that same texture. For example, a back camera becomes front and the
     * method returns false.
     */
    fun toggleCamera(): Boolean {
        val renderer = renderer
        val camera = renderer.cameraController
            ?: throw RuntimeException("Camera manager is null.")
        val surfaceTexture = renderer.surfaceTexture
        camera.release()
        if (camera.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            camera.cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT
        } else {
            camera.cameraId = Camera.CameraInfo.CAMERA_FACING_BACK
        }
        camera.open()
        camera.updateOrientation()
        camera.startPreview(surfaceTexture)
        val backCamera = camera.cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
        // Flash is reapplied from the renderer's flag once the camera has been reopened.
        renderer.setFlash(renderer.flashEnabled)

        isBackCamera = backCamera
        return backCamera
    }

    fun setKeepScreen(enabled: Boolean) {
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Does nothing if there is no audio encoder or it is not recording. Otherwise the volume
     * becomes 0 or 1 and the renderer's muted flag follows. The encoder's lock is taken both to
     * read isRecording and to write volume.
     */
    fun applyMute(mute: Boolean) {
        val renderer = renderer
        val audioEncoder = renderer.audioEncoder ?: return
        val recording = synchronized(audioEncoder.lock) {
            audioEncoder.isRecording
        }
        if (recording) {
            val volume = if (mute) 0F else 1F
            synchronized(audioEncoder.lock) {
                audioEncoder.volume = volume
            }
            renderer.muted = mute
        }
    }

    /**
     * Moves the screen to its end state. Dialogs and the setting fragment go away, the controls
     * are deactivated and the finish page is logged. A FlipBitmapTask is then queued to capture a
     * frame for the end card.
     */
    fun stopBroadcastUi() {
        if (!isMsgDone && messageDialog.isShowing) {
            messageDialog.dismiss()
        }

        liveControls?.let {
            it.active = false
            it.updateControls()
        }

        val settingDialog = supportFragmentManager.findFragmentByTag(
            BROADCAST_SETTING_PREFERENCE_FRAGMENT_STACK
        )
        if (settingDialog is BroadcastSettingDialog) {
            settingDialog.dismiss()
        }

        removeFragment(supportFragmentManager.findFragmentByTag(BROADCAST_SETTING_FRAGMENT_STACK))

        page(
                tracker,
            section = "broadcast",
            pageName = "broadcast_finish",
            actionName = "방송 종료뷰 조회"
        )

        val renderer = renderer
        val listener: OnBitmapListener = object : OnBitmapListener {
            override fun onBitmap(value: Bitmap) {
                if (destroyed) {
                    return
                }
                liveControls?.setVisibility(View.GONE)
                // A ViewStub can be inflated only once, so the card is built only while
                // completeView is null.
                if (completeView == null) {
                    val view = (binding as CameraBaseBinding).root.findViewById<View>(R.id.stub_complete)
                    val stub = view as ViewStub
                    completeView = ChannelCardViewHolder(
                        stub.inflate(),
                        imageLoadingDelegator,
                        viewModel.streamInfo,
                        value,
                        closeListener
                    )
                    completeView?.apply {
                        rootView?.visibility = View.VISIBLE
                    }
                }
                // The preview stops only after the frame has been captured.
                this@CameraActivity.renderer.stopPreview()
            }
        }
        val task = FlipBitmapTask(renderer, listener)
        // The task is added under a lock on the list itself; any other code that touches
        // pendingTasks has to lock the same object.
        synchronized(renderer.pendingTasks) {
            renderer.pendingTasks.add(task)
        }
    }

    /**
     * The live link is registered (RegisterResultHandler's Finished, the older screen's
     * onRegisterCompleted): the setup is finished and the stream starts, with the live controls
     * and the renderer, as on Started. The end of the broadcast is stopBroadcastUi.
     */
    fun finishStream() {
        viewModel.uiEvent.value = app.camera.task.CameraState.Started.INSTANCE
    }

    /**
     * Replaces any showing message with a non-cancelable alert whose done button only dismisses
     * it.
     */
    fun showAlert(message: String?) {
        if (messageDialog.isShowing) {
            messageDialog.dismiss()
        }
        messageDialog.showWithBuilder(
            MessageDialog.Builder(this).apply {
                title = getString(R.string.alert)
                this.message = message
                cancelable = false
                positiveText = getString(R.string.done)
                positiveListener = DoneDismissClick
                dismissListener = DoneDismissLogger
            }
        )
    }

    /**
     * Runs after the terms are agreed. With no network it shows a non-cancelable alert and changes
     * nothing else. Otherwise the setting screen gives way to the orientation guide, and
     * guideCancelled is cleared so that onCloseRequested will start the broadcast.
     */
    override fun onAgree() {
        if (NetworkStateMonitor.isDisconnected()) {
            if (messageDialog.isShowing) {
                messageDialog.dismiss()
            }
            messageDialog.showWithBuilder(
                MessageDialog.Builder(this).apply {
                    title = getString(R.string.alert)
                    message = getString(R.string.broadcast_alert_not_connected)
                    cancelable = false
                    positiveText = getString(R.string.broadcast_alert_positive_default)
                    positiveListener = NotConnectedDismissClick
                }
            )
        } else {
            removeFragment(supportFragmentManager.findFragmentByTag(BROADCAST_SETTING_FRAGMENT_STACK))

            val fragment: Fragment = BroadcastOrientationFragment().apply {
                arguments = Bundle()
            }
            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.frame_container,
                    fragment,
                    BROADCAST_ORIENTATION_GUIDE_FRAGMENT_STACK
                )
                // commitAllowingStateLoss lets the guide be added even after the state was saved,
                // at the cost of losing it if that state is restored.
                commitAllowingStateLoss()
            }

            guideCancelled = false
        }
    }

    /**
     * Works only while casting and only when both a cast token and a live link id exist. It
     * rebuilds the whole broadcast setting body from preferences and sends it, and also updates
     * the stream password when the stream has a uniqId. Both requests run in the view model's
     * scope.
     */
    override fun onClipUploadRequested() {
        val model = viewModel
        val streamInfo = model.streamInfo
        val liveLinkId = streamInfo.liveLinkId
        val castToken = streamInfo.tokenId

        if (model.isCasting) {
            if (castToken.isNotEmpty() && liveLinkId.isNotEmpty()) {
                val channelId = model.streamInfo.channelId
                // A password is sent only for channels that need one; otherwise, or when the
                // stored value is null, both requests get an empty string.
                val password = (
                    if (model.settingPref.needPassword(channelId).get()) {
                        model.settingPref.passwords(channelId).get()
                    } else {
                        null
                    }
                    ) ?: ""
                val recordSetting = model.settingPref
                    .clipUpload(model.authPref.userId().get()).get().toInt()
                val clipPrivateSetting = model.settingPref
                    .clipIsPrivate(model.authPref.userId().get()).get().toInt()

                val body = RequestBody.builder()
                    .castToken(castToken)
                    .pdname(model.authPref.userName().get())
                    .title(model.settingPref.titleOf(channelId).get())
                    .description("")
                    .password(password)
                    .category(model.settingPref.category().get().toInt())
                    .tags("")
                    .geoblock(0)
                    .ad(model.settingPref.adSetting(channelId).get().toInt())
                    .tough(model.settingPref.tough().get().toInt())
                    .support(model.settingPref.donation(channelId).get().toInt())
                    .record(recordSetting)
                    .showUserCount(1)
                    .limitUser(0)
                    .hidden(0)
                    .login(model.settingPref.needLogin().get().toInt())
                    .clipUpload(recordSetting)
                    // The clip is private only when both recording and private clips are on
                    .clipIsPrivate(if (recordSetting + clipPrivateSetting == 2) 1 else 0)
                    .livelinkid(liveLinkId)
                    .reportcount(model.settingPref.declarationCount().get().toInt())
                    .mainChatUser(model.settingPref.maxUser().get().toInt())
                    .canSaveVideo(java.lang.Boolean.FALSE)
                    .build()

                val updateRequest = CoroutineBuilder { UpdateStreamRoutine(model, body).execute() }
                updateRequest.setOnSuccess(BroadcastUpdateHandler(model))
                updateRequest.launch(model.viewModelScope)

                val castId = model.streamInfo.uniqId
                if (castId.isNotEmpty()) {
                    val passwordRequest = CoroutineBuilder { updateStreamPassword(model, castId, password) }
                    passwordRequest.setOnSuccess(PasswordChangeLogger.INSTANCE)
                    passwordRequest.launch(model.viewModelScope)
                }
            }
        }
    }

    /**
     * Returns -1 for a null fragment and otherwise the identifier that commit returns. Unlike
     * commitAllowingStateLoss, commit throws if the activity state has already been saved.
     */
    fun removeFragment(fragment: Fragment?): Int {
        return when (fragment) {
            null -> -1
            else -> {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.apply {
                    remove(fragment)
                }.commit()
            }
        }
    }

    /**
     * Resets to the pre-broadcast setting screen. Every fragment, including the orientation guide,
     * is removed, the screen may sleep again, and portrait is locked when asked. The fragment is
     * shown under the tag that onBackPressed looks for.
     */
    fun showBroadcastSettingScreen(lockPortrait: Boolean) {
        for (fragment in supportFragmentManager.fragments) {
            removeFragment(fragment)
        }
        setKeepScreen(false)

        if (lockPortrait) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        BroadcastSettingFragment().apply {
            arguments = Bundle()
        }.also {
            it.show(
                supportFragmentManager,
                BROADCAST_SETTING_FRAGMENT_STACK
            )
        }
    }

    /**
     * Sizes the preview surface and the chat view for the given orientation, using display metrics
     * from the injected Display.
     */
    fun applyLayout(configuration: Configuration) {
        val cameraBinding = binding as CameraBaseBinding
        val holder = cameraBinding.cameraSurface.holder
        val metrics = DisplayMetrics()
        applicationDisplay.getMetrics(metrics)
        val widthPixels = metrics.widthPixels
        val heightPixels = metrics.heightPixels

        // Keeps the preview at 16:9 by letting it overflow the screen on the long side
        val surfaceParams = cameraBinding.cameraSurface.layoutParams as RelativeLayout.LayoutParams
        // Portrait example on a 1080 x 2340 screen: 1080 × 16/9 = 1920, and (2340 − 1920) / 2 =
        // 210, so the surface gets −210 margins left and right. On a 1080 x 1800 screen the margin
        // is −60, and Math.abs still gives −60 on both sides.
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The buffer is fixed at 720 x 1280, or 1280 x 720 in landscape, whatever size the
            // view has.
            holder.setFixedSize(720, 1280)
            val margin = (heightPixels - Math.round(widthPixels * 1.7777777777777777).toInt()) / 2
            surfaceParams.setMargins(-Math.abs(margin), 0, -Math.abs(margin), 0)
        } else {
            holder.setFixedSize(1280, 720)
            val margin = (widthPixels - Math.round(heightPixels * 1.7777777777777777).toInt()) / 2
            surfaceParams.setMargins(0, -Math.abs(margin), 0, -Math.abs(margin))
        }
        cameraBinding.cameraSurface.layoutParams = surfaceParams
        cameraBinding.cameraSurface.requestLayout()

        val chatBinding = binding as CameraBaseBinding
        val chatParams = chatBinding.chatView.layoutParams as RelativeLayout.LayoutParams
        // In portrait the chat spans the full width and in landscape it uses the fixed dimen
        // width; any other orientation keeps the previous width.
        when (configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                chatParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                chatParams.width = landscapeWidth.toInt()
            }
        }
        chatParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
        chatBinding.chatView.setOrientationType(configuration.orientation)
        chatBinding.chatView.layoutParams = chatParams
    }

    /**
     * Called when the activity handles a configuration change itself; the surface and chat layout
     * are recomputed for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyLayout(newConfig)
        Timber.d("debug -- onConfigurationChanged")
    }

    override fun onBackPressed() {
        // If the more-menu is open, back only closes it.
        if (liveControls?.let { it.binding.moreMenuView.isShown } == true) {
            liveControls?.hideControls()
            return
        }
        // While the live controls are active, back is ignored.
        if (liveControls?.active == true) {
            return
        }
        // While casting, back asks for confirmation instead of leaving.
        if (viewModel.isCasting) {
            confirmStop()
        } else if (completeView == null) {
            guideCancelled = true
            // Back during the startup that onCloseRequested began only clears broadcastStarting.
            if (broadcastStarting) {
                broadcastStarting = false
                return
            }
            val fragment = supportFragmentManager.findFragmentByTag(
                BROADCAST_ORIENTATION_GUIDE_FRAGMENT_STACK
            )
            // If the orientation guide is up, its callback runs and the setting screen comes back.
            // On the setting screen itself back leaves the activity, and in any other case the
            // setting screen is shown.
            if (fragment is VoidCallback) {
                fragment.run()
                showBroadcastSettingScreen(true)
            } else if (supportFragmentManager.findFragmentByTag(BROADCAST_SETTING_FRAGMENT_STACK) is BroadcastSettingFragment) {
                finish()
            } else {
                showBroadcastSettingScreen(true)
            }
        } else {
            // With the end card showing, back returns to an existing HomeActivity through
            // clear-top and single-top and closes this screen.
            val intent = Intent(this, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finish()
            finish()
        }
    }

    /**
     * While casting, showing content hides the live controls and the chat; onContentHidden brings
     * them back, the chat only if visibleChat is on.
     */
    override fun onContentShown() {
        if (viewModel.isCasting) {
            liveControls?.setVisibility(View.GONE)
            (binding as CameraBaseBinding).chatView.visibility = View.GONE
        }
    }

    override fun onContentHidden() {
        if (viewModel.isCasting) {
            liveControls?.setVisibility(View.VISIBLE)
            if (settingPref.booleanPreference("visibleChat", true).get() as Boolean) {
                (binding as CameraBaseBinding).chatView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Starts the broadcast once the orientation guide closes. The screen is kept on first, even in
     * the no-network case, where the alert sends the user back to the setting screen.
     */
    override fun onCloseRequested() {
        setKeepScreen(true)
        if (NetworkStateMonitor.isDisconnected()) {
            if (messageDialog.isShowing) {
                messageDialog.dismiss()
            }
            messageDialog.showWithBuilder(
                MessageDialog.Builder(this).apply {
                    title = getString(R.string.alert)
                    message = getString(R.string.broadcast_alert_not_connected)
                    cancelable = false
                    positiveText = getString(R.string.broadcast_alert_positive_default)
                    positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                        showBroadcastSettingScreen(true)
                    }
                }
            )
        } else {
            // A back press during the guide set guideCancelled; here it is consumed and nothing
            // starts.
            if (guideCancelled) {
                guideCancelled = false
                return
            }
            broadcastStarting = true
            val fragment = supportFragmentManager.findFragmentByTag(
                BROADCAST_ORIENTATION_GUIDE_FRAGMENT_STACK
            )

            removeFragment(fragment)
            val model = viewModel
            // The view model's repeating ElapsedTimeUpdater starts before the channel request is
            // sent.
            model.scheduleRepeatingTask(1L, ElapsedTimeUpdater(model))

            // Without a selected channel nothing is requested. Otherwise live-farm info is
            // fetched, with ChannelTokenRequester handling success and CastErrorHandler handling
            // failure.
            val channel = model.selectChannel()
            if (channel != null) {
                val request = CoroutineBuilder { fetchLivefarmInfos(model, channel) }
                request.setOnSuccess(ChannelTokenRequester(model, channel))
                request.setOnError(CastErrorHandler(model))
                request.launch(model.viewModelScope)
            }
        }
    }

    /**
     * Broadcasting does not continue in multi-window. The stream is destroyed, and finish is
     * posted to the main handler so it runs after this callback returns.
     */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        if (isInMultiWindowMode) {
            val message = getString(R.string.broadcast_no_multi_window_message)
            ToastUtils.displayToast(message, 10000)
            viewModel.destroyStream()
            handler.post { finish() }
        }
    }

    /**
     * Asks before ending the broadcast. Done dismisses the dialog and destroys the stream. Cancel
     * or back, which works because the dialog is cancelable, only dismisses it, and the cancel and
     * dismiss listeners just log.
     */
    fun confirmStop() {
        if (messageDialog.isShowing) {
            messageDialog.dismiss()
        }
        messageDialog.showWithBuilder(
            MessageDialog.Builder(this).apply {
                title = getString(R.string.alert)
                message = getString(R.string.broadcast_alert_close_message)
                cancelable = true
                positiveText = getString(R.string.done)
                positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    viewModel.destroyStream()
                }
                negativeText = getString(R.string.cancel)
                negativeListener = CancelDismissClick
                dismissListener = CancelDismissLogger
                cancelListener = CancelLogListener
            }
        )
    }

    /**
     * Recomputes the layout from the current configuration whenever system UI visibility changes,
     * so the margins follow the metrics that applyLayout reads at that moment.
     */
    override fun onSystemUiVisibilityChange(visibility: Int) {
        val configuration = resources.configuration
        applyLayout(configuration)
    }

    /**
     * Only one preview surface may be recorded at a time, so a second surfaceCreated before
     * surfaceDestroyed throws. The renderer is attached here only while the camera is running;
     * otherwise startCamera attaches the saved holder later.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        Timber.d("debug -- surfaceCreated holder=$holder (static=$surfaceHolder)")
        if (surfaceHolder != null) {
            throw RuntimeException("surfaceHolder is alive...")
        }
        surfaceHolder = holder
        if (running.get()) {
            renderer.attachSurface(holder, true)
        } else {
            Timber.d("debug -- not running")
        }
    }

    /**
     * While running, the new size goes to the renderer and its viewport is updated. surfaceReady
     * is set last, under surfaceLock.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        Timber.d("debug -- surfaceChanged fmt=$format size=$width x $height holder=$holder")
        if (running.get()) {
            renderer.run {
                surfaceWidth = width
                surfaceHeight = height
                updateViewport()
                synchronized(surfaceLock) {
                    surfaceReady = true
                }
            }
        } else {
            Timber.d("debug -- Ignoring surfaceChanged")
        }
    }

    /**
     * surfaceReady is cleared under the lock before the surface is released. The static holder is
     * cleared even when not running, so the next surfaceCreated does not throw.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (running.get()) {
            val renderer = renderer
            synchronized(renderer.surfaceLock) {
                renderer.surfaceReady = false
            }
            renderer.releaseSurface()
        }
        Timber.d("debug -- surfaceDestroyed holder=%s", holder)
        surfaceHolder = null
    }

    /**
     * Replaces any showing message with a non-cancelable error whose done button only dismisses
     * it.
     */
    override fun showError(message: String?) {
        if (messageDialog.isShowing) {
            messageDialog.dismiss()
        }

        messageDialog.showWithBuilder(
            MessageDialog.Builder(this).apply {
                title = getString(R.string.alert)
                this.message = message
                cancelable = false
                positiveText = getString(R.string.done)
                positiveListener = MessageDismissClick
                dismissListener = MessageDismissLogger
            }
        )
    }
}
