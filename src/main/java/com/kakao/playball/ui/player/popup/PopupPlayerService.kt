/*
 * Runs a floating video player in an overlay window over other apps and keeps that window sized,
 * placed and snapped to the screen edges. The service adds the window in onCreate, then the touch
 * listener on the border sends every event to the player view, to a pinch detector that rescales
 * the window and to a drag detector that moves it. On finger lift the window snaps to the nearest
 * edge or corner, or the service stops if the window was dragged mostly off screen. posX/posY,
 * width/height, baseWidth/baseHeight and scaleFactor are shared by every path and mirrored into
 * layoutParams before each updateViewLayout. Player callbacks change the aspect ratio and rebuild
 * the size, while rotation re-places the window at the same relative spot.
 */
package com.kakao.playball.ui.player.popup

import android.animation.Animator
import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.view.GestureDetectorCompat

import app.request.LinkType
import app.event.bus.RxBus
import app.event.message.TerminalFrame
import app.databinding.PlayerPopupBinding
import app.player.popup.LinkClickHandler
import app.player.popup.PopupClipLinkObserver
import app.player.popup.PopupLinkHandler
import app.player.popup.PopupPlayerServiceBase
import app.player.popup.PopupPlayerViewModel
import com.kakao.playball.R
import com.kakao.playball.extension.setSize
import com.kakao.playball.ui.home.HomeActivity
import app.player.popup.PopupCustomViewListener
import app.player.popup.PurchasePopup
import app.player.popup.PopupControllerView.IntroControlFactory
import app.player.popup.PopupControllerView.LiveControlFactory
import app.player.popup.PopupControllerView.VodControlFactory
import app.player.popup.PopupCoverView.CoverViewFactory
import app.player.popup.VodFinishedView.VodFinishedFactory
import app.player.popup.LiveFinishPopup.LiveFinishViewFactory
import app.util.DeviceVersion
import com.kakao.tv.player.common.SyriNiaEnums
import com.kakao.tv.player.model.enums.VideoType
import com.kakao.tv.player.view.SyriNiaPlayerView
import app.player.listener.PlayerEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.cancel
import kotlin.math.roundToInt

class PopupPlayerService : PopupPlayerServiceBase() {
    /**
     * Holds the RxBus subscription made in onCreate and is disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays null until onCreate inflates the layout, and most uses go through safe calls.
     */
    @JvmField var binding: PlayerPopupBinding? = null

    /**
     * Read in onCreate, in onFinish and in onDestroy, so it must be assigned by the time onCreate
     * registers the VodFinishedFactory, or the lateinit access throws.
     */
    lateinit var viewModel: PopupPlayerViewModel

    private val gestureDetector: GestureDetectorCompat by lazy { GestureDetectorCompat(applicationContext, gestureListener) }
    private val scaleDetector: ScaleGestureDetector by lazy { ScaleGestureDetector(applicationContext, scaleListener) }

    /**
     * Video width over height, 16:9 until onVideoSizeAdjusted reports the real value. A value
     * below 1 means a tall video, which gets a smaller default size and a lower pinch cap.
     */
    private var aspectRatio = 16 / 9f
    /**
     * Pinch multiplier applied to baseWidth/baseHeight, kept between 1 and 1.5 for tall video or 2
     * otherwise.
     */
    private var scaleFactor = 1f

    /**
     * Relative window position saved at the first rotation after a touch, with -1 meaning unset.
     * Both are reset on finger lift, so rotating back and forth without touching reuses the same
     * ratio and the window does not drift.
     */
    private val landscapeRatio = PointF(-1f, -1f)
    private val portraitRatio = PointF(-1f, -1f)

    private val windowManagerLazy = lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    private val windowManager get() = windowManagerLazy.value

    /**
     * The window type follows the API level. Not focusable and not touch modal, so touches outside
     * the popup and key input reach the app beneath. NO_LIMITS lets the window be dragged partly
     * off screen, which the drag-to-dismiss check depends on.
     */
    private val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            PixelFormat.TRANSLUCENT)

    private var screenReceiver: BroadcastReceiver? = null
            private set

    /**
     * Set while dragging and read on finger lift to stop the service instead of snapping to an
     * edge.
     */
    private var dismissing = false
    /**
     * True from onScaleBegin until finger lift. It blocks dragging and snapping so a pinch does
     * not also move the window.
     */
    @Volatile private var isScaling = false

    /**
     * Unscaled window size taken from defaultWidth/defaultHeight. width/height below hold these
     * times scaleFactor.
     */
    private var baseWidth = 0
    private var baseHeight = 0

    /**
     * Window origin, mirrored into layoutParams.x/y. y has the status bar height subtracted, which
     * is why the lower limits elsewhere use screenHeight - statusBarHeight.
     */
    private var posX = 0
    private var posY = 0

    private var width = 0
    private var height = 0

    /**
     * Length of the video's fixed side as a share of the shorter screen side. Example: shorter
     * side 1080 and a wide video gives 540.
     */
    private val defaultSize
        get() =
            when {
                aspectRatio < 1 -> (0.28f * shorterSide).roundToInt()
                aspectRatio == 1f -> (0.4f * shorterSide).roundToInt()
                else -> (0.5f * shorterSide).roundToInt()
            }

    /**
     * Margins in dp. Each inset converts one margin to pixels, e.g. density 3 gives 30 + .5 =
     * 30.5, which rounds to 31.
     */
    private val margins = RectF(10f, 10f, 10f, 10f)

    private val density
        get() = resources.displayMetrics.density

    private val leftInset
        get() = (margins.left * density + .5f).roundToInt()

    private val topInset
        get() = (margins.top * density + .5f).roundToInt()

    private val rightInset
        get() = (margins.right * density + .5f).roundToInt()

    private val bottomInset
        get() = (margins.bottom * density + .5f).roundToInt()

    /**
     * Picks the larger or smaller display dimension from the stored orientation field, so width
     * and height follow that field rather than the order displayMetrics reports them in.
     */
    private val screenWidth
        get() = resources.displayMetrics.let {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) Math.max(it.widthPixels, it.heightPixels)
            else Math.min(it.widthPixels, it.heightPixels)
        }

    private val screenHeight
        get() = resources.displayMetrics.let {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) Math.min(it.widthPixels, it.heightPixels)
            else Math.max(it.widthPixels, it.heightPixels)
        }

    private val shorterSide get() = Math.min(screenWidth, screenHeight)

    private val longerSide get() = Math.max(screenWidth, screenHeight)

    /**
     * A landscape video fixes its width at defaultSize and derives the height, and a portrait
     * video does the reverse. Example: defaultSize 540 and 16:9 give 540 x 304, since 303.75
     * rounds up.
     */
    private val defaultWidth get() = if (videoOrientation == SyriNiaEnums.VideoOrientationType.LANDSCAPE) defaultSize else (defaultSize * aspectRatio).roundToInt()

    private val defaultHeight get() = if (videoOrientation == SyriNiaEnums.VideoOrientationType.PORTRAIT) defaultSize else (defaultSize / aspectRatio).roundToInt()

    /**
     * The full screen in the current orientation, used for the first placement and for the
     * off-screen measure while dragging.
     */
    private val bounds: Rect
        get() {
            val boundsWidth = if (orientation == Configuration.ORIENTATION_PORTRAIT) shorterSide else longerSide
            val boundsHeight = if (orientation == Configuration.ORIENTATION_PORTRAIT) longerSide else shorterSide
            return Rect(0, 0, boundsWidth, boundsHeight)
        }

    /**
     * Reads the system dimen and falls back to 25dp below M or 24dp from M on, rounded up. For
     * example 24dp at density 3 gives 72px.
     */
    private val statusBarHeight: Int
        get() {
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (identifier > 0) {
                resources.getDimensionPixelSize(identifier)
            } else {
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) Math.ceil((25 * density).toDouble()).toFloat().toInt() else Math.ceil((24 * density).toDouble()).toFloat().toInt()
            }
        }

    private var positionAnimator: ValueAnimator? = null

    /**
     * On finger lift it clears the scaling flag and both rotation ratios, then either snaps to an
     * edge or stops the service. Every event also reaches the player view so taps can show its
     * controller. The non-short-circuit `or` lets the scale detector see every event, while the
     * gesture detector is skipped during a pinch.
     */
    private val touchListener = View.OnTouchListener { v, event ->
        v.performClick()

        if (event.action == MotionEvent.ACTION_UP) {
            isScaling = false

            landscapeRatio.x = -1f
            landscapeRatio.y = -1f
            portraitRatio.x = -1f
            portraitRatio.y = -1f

            if (!dismissing) {
                binding?.root?.alpha = 1f
                animateToEdge(true, false)
            } else {
                stopSelf()
            }
        }
        binding?.playerView?.dispatchTouchEvent(event)
        scaleDetector.onTouchEvent(event) or
                if (isScaling) false else gestureDetector.onTouchEvent(event)
    }

    /**
     * Set in onCreate and onConfigurationChanged, and read by every screen size getter.
     */
    private var orientation = 0

    /**
     * Rounds down to tenths and clamps, e.g. 0.47 gives 0.4, anything below 0 gives 0, and 1 or
     * more, including infinity, gives 1.
     */
    private fun quantizeToTenths(value: Float): Float {
        return when {
            value < .1f -> 0f
            value < .2f -> .1f
            value < .3f -> .2f
            value < .4f -> .3f
            value < .5f -> .4f
            value < .6f -> .5f
            value < .7f -> .6f
            value < .8f -> .7f
            value < .9f -> .8f
            value < 1f -> .9f
            else -> 1f
        }
    }

    /**
     * Keeps the window at the same relative spot across rotation. orientation is already updated
     * here, so the current screenHeight equals the old width and the ratios are measured against
     * the old free space, then applied to the new one.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        cancelPositionAnimation()
        orientation = newConfig.orientation

        layoutParams?.run {
            val scaledWidth = (baseWidth * scaleFactor).roundToInt()
            val scaledHeight = (baseHeight * scaleFactor).roundToInt()

            // maxHorizontalSpace and maxHorizontalWithMargins are the old free width and height.
            // maxVerticalWithMargins and maxHorizontalWithMarginsAdditional are the new ones.
            // Margins are dropped when the popup fills a screen side.
            val maxHorizontalSpace = screenHeight - statusBarHeight - scaledWidth
            val maxVerticalSpace = screenWidth - scaledHeight

            val horizontalMargins = if (scaledWidth >= screenWidth || scaledHeight >= screenHeight) 0 else topInset + bottomInset
            val maxHorizontalWithMargins = maxVerticalSpace - horizontalMargins

            val maxVerticalWithMargins = screenWidth - scaledWidth

            val horizontalMarginsAdditional = if (scaledWidth >= screenWidth || scaledHeight >= screenHeight) 0 else topInset + bottomInset
            val maxHorizontalWithMarginsAdditional = screenHeight - statusBarHeight - scaledHeight - horizontalMarginsAdditional

            val ratioX: Float
            val ratioY: Float

            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (landscapeRatio.x < 0) {
                    landscapeRatio.x = posX.toFloat() / maxHorizontalSpace

                    // 0/0 gives NaN when there is no free space, so it becomes 0. A non-zero value
                    // over 0 gives infinity, which quantizeToTenths turns into 1.
                    if (landscapeRatio.x.isNaN()) landscapeRatio.x = 0f
                }

                if (landscapeRatio.y < 0) {
                    landscapeRatio.y = (posY + statusBarHeight).toFloat() / maxHorizontalWithMargins.toFloat()

                    if (landscapeRatio.y.isNaN()) landscapeRatio.y = 0f
                }

                // Example: posX 350 with 1000px free gives 0.35, which quantizes to 0.3, and with
                // 1800px free in the new orientation x becomes 540.
                ratioX = quantizeToTenths(landscapeRatio.x)
                ratioY = quantizeToTenths(landscapeRatio.y)
            } else {
                if (portraitRatio.x < 0) {
                    portraitRatio.x = posX.toFloat() / maxHorizontalSpace

                    if (portraitRatio.x.isNaN()) portraitRatio.x = 0f
                }

                if (portraitRatio.y < 0) {
                    portraitRatio.y = (posY + statusBarHeight).toFloat() / maxHorizontalWithMargins.toFloat()

                    if (portraitRatio.y.isNaN()) portraitRatio.y = 0f
                }

                ratioX = quantizeToTenths(portraitRatio.x)
                ratioY = quantizeToTenths(portraitRatio.y)
            }

            val adjustedWidth: Int
            val adjustedHeight: Int

            // The extremes are pinned to the insets instead of multiplied, so a window in a corner
            // stays exactly in that corner.
            if (ratioX >= 1) {
                adjustedWidth = maxVerticalWithMargins - if (scaledWidth >= screenWidth || scaledHeight >= screenHeight) 0 else rightInset
            } else if (ratioX <= 0) {
                adjustedWidth = if (scaledWidth >= screenWidth || scaledHeight >= screenHeight) 0 else leftInset
            } else {
                adjustedWidth = (maxVerticalWithMargins * ratioX).roundToInt()
            }

            x = adjustedWidth
            posX = adjustedWidth

            if (ratioY >= 1) {
                adjustedHeight = maxHorizontalWithMarginsAdditional + if (scaledWidth >= screenWidth || scaledHeight >= screenHeight) 0 else bottomInset
            } else if (ratioY <= 0) {
                adjustedHeight = -statusBarHeight + if (scaledWidth >= screenWidth || scaledHeight >= screenHeight) 0 else topInset
            } else {
                adjustedHeight = (maxHorizontalWithMarginsAdditional * ratioY).roundToInt()
            }

            y = adjustedHeight
            posY = adjustedHeight
        }

        // Applies the new x/y computed above.
        windowManager.updateViewLayout(binding?.root, layoutParams)
    }

    /**
     * Without overlay permission on M and later it stops before adding the window or registering
     * anything.
     */
    override fun onCreate() {
        super.onCreate()

        if (DeviceVersion.isAtLeastM() && !Settings.canDrawOverlays(this)) {
            stopSelf()
            return
        }

        // Any TerminalFrame on the bus closes the popup. Delivery is moved to the main thread
        // because the handlers stop the service and touch views.
        disposables.add(RxBus.observe(TerminalFrame::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    stopSelf()
                })

        // Screen-off and audio-becoming-noisy pause playback, while screen-on does nothing.
        screenReceiver = ScreenReceiver().also {
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

            it.onChangedScreenOnOff = { screenOn ->
                if (!screenOn) {
                    binding?.playerView?.pause()
                }
            }
            it.onAudioBecomingNoisy = {
                binding?.playerView?.pause()
            }

            registerReceiver(it, filter)
        }

        // Must be read before the default sizes, because screenWidth and screenHeight depend on
        // it.
        orientation = resources.configuration.orientation

        baseWidth = this.defaultWidth
        baseHeight = this.defaultHeight

        width = (baseWidth * scaleFactor).roundToInt()
        height = (baseHeight * scaleFactor).roundToInt()

        binding = PlayerPopupBinding(null, LayoutInflater.from(applicationContext).inflate(R.layout.view_popup_player, null))

        layoutParams?.run {
            width = this@PopupPlayerService.width
            height = this@PopupPlayerService.height
            gravity = Gravity.START or Gravity.TOP
            // Starts in the bottom-right corner inside the margins, with y lowered by the status
            // bar height to match how positions are stored.
            x = bounds.right - rightInset - baseWidth
            y = bounds.bottom - bottomInset - baseHeight - statusBarHeight

            posY = y
            posX = x
        }

        binding?.playerBorder?.setOnTouchListener(touchListener)
        (binding?.root)?.layoutParams = layoutParams
        windowManager.addView(binding?.root, layoutParams)

        binding?.playerView?.apply {
            setSection("popup_player")
            setPlayerListener(this@PopupPlayerService.playerListener)
            setNonScaleOption(true)
            switchToMini()
            // The popup keeps its controller layer (PopupControllerView), whose buttons a tap on the video brings up.
            showController()
            registerFactory(CoverViewFactory(playerEventListener))
            registerFactory(LiveControlFactory(playerEventListener))
            registerFactory(VodControlFactory(playerEventListener))
            registerFactory(IntroControlFactory(playerEventListener))
            registerFactory(VodFinishedFactory(playerEventListener, viewModel))
            registerFactory(LiveFinishViewFactory(playerEventListener))
            registerFactory(PurchasePopup.PurchaseViewFactory(playerEventListener))
        }

        binding?.frameLayout?.setSize(width, height)

        // Runs the queued hook once with the new player view, then replaces it so it cannot run
        // again.
        playerViewAction(binding?.playerView)
        playerViewAction = {}

        // Publishes this service as the link handler until onDestroy clears it.
        instance = PopupLinkHandler(this)
        viewModel.clipInfoProvider.linkQueueLive.observe(this, PopupClipLinkObserver(this))
    }

    private fun cancelPositionAnimation() {
        positionAnimator?.let {
            it.cancel()
            positionAnimator = null
        }
    }

    /**
     * Within `off` of two edges (50dp, or 100dp after a resize) the window snaps to that corner.
     * Otherwise it is pushed back inside any edge it crosses, with margins dropped when it is as
     * large as the screen side. Example at density 3: off is 150, and a window at (100, 80) snaps
     * to (31, 31).
     */
    private fun animateToEdge(animate: Boolean, afterResize: Boolean) {
        cancelPositionAnimation()

        if (isScaling) return

        val destination: Point
        val off = ((if (afterResize) 100f else 50f) * density + .5f).roundToInt()
        val current = Point(posX, posY)

        destination = when {
            current.x < off && current.y < off -> if (width < screenWidth && height < screenHeight) Point(leftInset, topInset) else Point(0, 0)
            current.x + width >= screenWidth - off && current.y < off -> if (width < screenWidth && height < screenHeight) Point(screenWidth - width - rightInset, topInset) else Point(screenWidth - width, 0)
            current.x < off && current.y + height >= screenHeight - statusBarHeight - off -> if (width < screenWidth && height < screenHeight) Point(leftInset, screenHeight - height - statusBarHeight - bottomInset) else Point(0, screenHeight - height - statusBarHeight)
            current.x + width >= screenWidth - off && current.y + height >= screenHeight - statusBarHeight - off -> if (width < screenWidth && height < screenHeight) Point(screenWidth - width - rightInset, screenHeight - height - statusBarHeight - bottomInset) else Point(screenWidth - width, screenHeight - height - statusBarHeight)
            current.x < leftInset -> if (width >= screenWidth) Point(0, posY) else Point(leftInset, posY)
            current.y < topInset -> if (height >= screenHeight) Point(posX, 0) else Point(posX, topInset)
            current.x + width >= screenWidth - rightInset -> if (width >= screenWidth) Point(screenWidth - width, posY) else Point(screenWidth - width - rightInset, posY)
            current.y + height >= screenHeight - statusBarHeight - bottomInset -> if (height >= screenHeight) Point(posX, screenHeight - height - statusBarHeight) else Point(posX, screenHeight - height - statusBarHeight - bottomInset)
            // After a resize the window only sticks to the right or bottom edge when near it, and
            // otherwise stays put.
            afterResize -> when {
                current.x + width >= screenWidth - off -> Point(screenWidth - width - rightInset, posY)
                current.y + height >= screenHeight - statusBarHeight - off -> Point(posX, screenHeight - height - statusBarHeight - bottomInset)
                else -> Point(posX, posY)
            }
            else -> Point(posX, posY)
        }

        // posX/posY take the destination as soon as the animation starts, so later calculations
        // use the target rather than the frames in between.
        if (animate) {
            positionAnimator = ValueAnimator.ofObject(PointEvaluator(), current, destination).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 200L
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Point
                    updateLayout(value.x, value.y, width, height)
                }

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        posX = destination.x
                        posY = destination.y
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })

                start()
            }
        } else {
            posX = destination.x
            posY = destination.y

            updateLayout(posX, posY, width, height)
        }
    }

    /**
     * runCatching swallows any exception from updateViewLayout, for example when the root is not
     * attached.
     */
    private fun updateLayout(x: Int, y: Int, width: Int, height: Int) {
        layoutParams?.apply {
            this.x = x
            this.y = y
            this.width = width
            this.height = height
        }

        runCatching {
            windowManager.updateViewLayout(binding?.root, layoutParams)
        }
    }

    /**
     * Linear interpolation truncated toward zero. For example (0,0) to (100,50) at 0.5 gives
     * (50,25).
     */
    class PointEvaluator : TypeEvaluator<Point> {
        override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
            val x = startValue.x + fraction * (endValue.x - startValue.x)
            val y = startValue.y + fraction * (endValue.y - startValue.y)

            return Point(x.toInt(), y.toInt())
        }
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        // The origin is the raw finger position minus where the finger first touched inside the
        // view, so the grabbed point stays under the finger.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (isScaling) return false

            val dest = Point((e2.rawX - e1!!.x).toInt(), (e2.rawY - e1.y).toInt())
            posX = dest.x
            posY = dest.y - statusBarHeight

            updateWindowPosition(posX, posY)

            layoutParams?.apply {
                val left = x
                val top = y
                val right = x + width
                val bottom = y + height

                // How far the popup sticks out of the screen; past 0.4 of its size it is dismissed on release
                val h = when {
                    bounds.left > left -> bounds.left - left
                    bounds.right < right -> right - bounds.right
                    else -> 0
                }

                val v = when {
                    bounds.top > top -> bounds.top - top
                    bounds.bottom < bottom -> bottom - bounds.bottom
                    else -> 0
                }

                // When both axes stick out their shares are averaged. Alpha fades twice as fast
                // down to 0.2, e.g. 0.3 off screen gives 0.4, and 0.5 gives 0.2.
                var hPer = h.toFloat() / width.toFloat()
                val vPer = v.toFloat() / height.toFloat()

                when {
                    hPer > 0 && vPer > 0 -> hPer = (hPer + vPer) * .5f
                    hPer > 0 -> {
                    }
                    vPer > 0 -> hPer = vPer
                    else -> hPer = 0f
                }

                dismissing = hPer > .4f
                binding?.root?.alpha = Math.max(1 - hPer * 2, 0.2f)
            }

            return true
        }
    }

    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Gives the window a large square while pinching. Only the inner frameLayout is resized
        // during the pinch, and the window keeps this square until onScaleEnd.
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            isScaling = true

            if (orientation == Configuration.ORIENTATION_PORTRAIT)
                updateLayout(posX, posY, longerSide, longerSide)
            else
                updateLayout(posX, posY, shorterSide, shorterSide)

            return true
        }

        // Builds up the factor and clamps it. Example: 540 x 304 at 1.2 becomes 648 x 365, and
        // posX moves left by 54 so the window grows about its centre, then gets clamped to the
        // screen.
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleFactor *= detector.scaleFactor
            scaleFactor = if (aspectRatio < 1) {
                Math.max(1.0f, Math.min(1.5f, scaleFactor))
            } else {
                Math.max(1.0f, Math.min(2.0f, scaleFactor))
            }

            val scaledWidth = (baseWidth * scaleFactor).roundToInt()
            val scaledHeight = (baseHeight * scaleFactor).roundToInt()

            // Guards against a zero size, so the first growth delta is zero.
            if (width <= 0) width = scaledWidth
            if (height <= 0) height = scaledHeight

            posX -= ((scaledWidth - width) * 0.5f).roundToInt()
            if (posX < 0) {
                posX = 0
            }

            if (posX + width > screenWidth) {
                posX = screenWidth - width
            }

            // Only shifts upward while the window is below the top limit, and the next check keeps
            // it above the bottom.
            if (posY > -statusBarHeight) {
                posY -= ((scaledHeight - height) * 0.5f).roundToInt()
            }

            if (posY + height > screenHeight - statusBarHeight) {
                posY = screenHeight - height - statusBarHeight
            }

            updateWindowPosition(posX, posY)
            binding?.frameLayout?.setSize(scaledWidth, scaledHeight)

            width = scaledWidth
            height = scaledHeight

            return true
        }

        // Shrinks the window from the pinch square to the final scaled size.
        override fun onScaleEnd(detector: ScaleGestureDetector) {
            updateLayout(posX, posY, width, height)
            binding?.frameLayout?.setSize(width, height)
        }
    }

    /**
     * Moves the window without resizing it. Used while dragging and pinching, when the size is
     * handled separately.
     */
    private fun updateWindowPosition(x: Int, y: Int) {
        layoutParams.apply {
            this.x = x
            this.y = y
        }
        runCatching {
            windowManager.updateViewLayout(binding?.root, layoutParams)
        }

    }

    private val playerEventListener = object : PopupCustomViewListener {
        // Maps CLIP/LIVE to the extras HomeActivity receives, and NEW_TASK is needed to start an
        // activity from a service. An unknown type or a missing or empty link id closes the popup
        // instead.
        override fun onHomeClick() {
            val currentVideoType = binding?.playerView?.playerPresenter?.videoType
            var linkType: LinkType? = null
            var type: String? = null
            when (currentVideoType) {
                VideoType.CLIP -> linkType = LinkType.CLIP
                VideoType.LIVE -> linkType = LinkType.LIVE
                else -> {
                }
            }

            when (linkType) {
                LinkType.CLIP -> type = "clip"
                LinkType.LIVE -> type = "live"
                else -> {
                }
            }

            val linkId: String? = binding?.playerView?.currentLinkId

            if (linkType != null && linkId != null && linkId.isNotEmpty()) {
                val intent = Intent(applicationContext, HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("TYPE", type)
                    putExtra("link_Id", linkId)
                }
                startActivity(intent)
            } else {
                stopSelf()
            }
        }

        override fun onPlayPauseClick() {
            binding?.playerView?.run { if (isPlaying) pause() else play() }
        }

        override fun onCloseClick() {
            stopSelf()
        }
    }

    private val playerListener = object : PlayerEvents() {
        override fun onClose() {
            stopSelf()
        }

        // A fullscreen request takes the same path as the home button.
        override fun onFullScreenEnter() {
            playerEventListener.onHomeClick()
        }

        override fun onVideoSizeAdjusted(width: Int, height: Int, frame: Int, aspectRatio: Float) {
            this@PopupPlayerService.aspectRatio = aspectRatio
            updateSizeAndLayout(this@PopupPlayerService)
        }

        // Restores the 16:9 default before resizing, then resets the clip provider.
        override fun onFinish() {
            aspectRatio = 16 / 9f
            updateSizeAndLayout(this@PopupPlayerService)
            viewModel.clipInfoProvider.reset()
        }
    }

    /**
     * Each step tolerates a partial onCreate. runCatching covers a window that was never added,
     * and the safe call covers a receiver that was never registered.
     */
    override fun onDestroy() {
        super.onDestroy()

        cancelPositionAnimation()
        runCatching {
            windowManager.removeViewImmediate(binding?.root)
        }

        binding?.playerView?.release()
        disposables.dispose()
        viewModel.scope.cancel()
        viewModel.clipInfoProvider.stopTimer()

        screenReceiver?.let { unregisterReceiver(it) }
        playerViewAction = {}
        instance = null
    }

    companion object {

        /**
         * Static hooks set from outside the service and read in onCreate. videoOrientation is
         * shared by every instance and decides which side defaultSize fixes.
         */
        @JvmField var instance: LinkClickHandler? = null
        @JvmField var playerViewAction: (SyriNiaPlayerView?) -> Unit = {}

        var videoOrientation = SyriNiaEnums.VideoOrientationType.LANDSCAPE

        /**
         * Rebuilds the base size from the new aspect ratio and clamps scaleFactor again, since a
         * tall video lowers the cap to 1.5. The frame is then resized and the window snaps with no
         * animation, which also applies the new width and height to the window.
         */
        private fun updateSizeAndLayout(service: PopupPlayerService) {
            service.baseWidth = service.defaultWidth
            service.baseHeight = service.defaultHeight

            if (service.aspectRatio < 1) {
                service.scaleFactor = Math.max(1.0f, Math.min(1.5f, service.scaleFactor))
            } else {
                service.scaleFactor = Math.max(1.0f, Math.min(2.0f, service.scaleFactor))
            }
            service.width = (service.baseWidth.toFloat() * service.scaleFactor).roundToInt()
            service.height = (service.baseHeight.toFloat() * service.scaleFactor).roundToInt()

            service.binding?.frameLayout?.setSize(service.width, service.height)
            service.animateToEdge(false, true)
        }
    }

}
