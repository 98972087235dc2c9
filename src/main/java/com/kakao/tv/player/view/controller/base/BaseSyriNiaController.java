/*
 * Abstract base for a video player's controller overlay: a LinearLayout that inflates a layout
 * chosen by the subclass, then shows and hides the top and bottom controller views and a mid text
 * banner with short translation animations. A private Handler on the main looper does all the
 * timing. It carries a one-shot auto-hide message and three once-a-second loops: progress refresh,
 * banner event polling and a banner countdown. Each loop posts its next message only while the
 * view is attached and the listener reports playback state. Subclasses supply the concrete views
 * and the callbacks these loops call, and the listener supplies player position, duration and
 * state. Detaching from the window, or calling resetController, cancels all four pending message
 * kinds and zeroes the banner counter.
 */
package com.kakao.tv.player.view.controller.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.kakao.tv.player.SyriNiaUrlConstants;
import com.kakao.tv.player.R;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.listener.OnMuteIconCallback;
import com.kakao.tv.player.listener.OnScreenSizeListener;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.tv.player.models.klimt.BaseVideo;
import com.kakao.tv.player.model.klimt.ClipLinkResult;
import com.kakao.tv.player.model.klimt.LiveLinkResult;
import com.kakao.tv.player.model.livelink.LiveStat;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.network.url.UrlBuilder;
import com.kakao.tv.player.utils.AccessibilityUtils;
import com.kakao.tv.player.utils.AndroidUtils;
import com.kakao.tv.player.utils.PlayerLog;
import com.kakao.tv.player.utils.PlayerVersionUtils;
import com.kakao.tv.player.view.player.PlayerSettings;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The constructor calls getLayoutResource and init before the subclass constructor body and its
 * field initializers run. Overrides therefore must not depend on subclass fields being set yet.
 */
public abstract class BaseSyriNiaController extends LinearLayout implements OnScreenSizeListener {
    // dimension
    public int midTextBannerMarginBottom;
    /**
     * Both margins are converted to pixels once, in the constructor. The left margin is added to
     * the banner content width when that content slides off to the left, and the bottom margin is
     * subtracted from the controller height when the banner moves down.
     */
    public int midTextBannerMarginLeft;

    // state
    public static final int CONTROLLER_SIZE_MINI = 1;
    public static final int CONTROLLER_SIZE_NORMALIZE = 2;
    public static final int CONTROLLER_SIZE_FULL = 3;
    public static final int CONTROLLER_STATE_VISIBLE = 1;
    public static final int CONTROLLER_STATE_HIDE = 2;

    /**
     * These IntDefs have source retention, so they only let lint check annotated arguments. The
     * state fields and plain int setters below accept any value at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CONTROLLER_SIZE_MINI, CONTROLLER_SIZE_NORMALIZE, CONTROLLER_SIZE_FULL})
    public @interface ControllerSizeState {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CONTROLLER_STATE_VISIBLE, CONTROLLER_STATE_HIDE})
    public @interface ControllerVisibleState {
    }

    /**
     * The mode starts as NONE and becomes USER whenever the banner content slides in or out.
     * release sets it back to NONE.
     */
    public static final int MID_TEXT_BANNER_VIEW_TIMER_NONE = 1;
    public static final int MID_TEXT_BANNER_VIEW_TIMER_USER = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MID_TEXT_BANNER_VIEW_TIMER_NONE,
            MID_TEXT_BANNER_VIEW_TIMER_USER})
    public @interface MidTextBannerViewTimerMode {
    }

    /**
     * onMidTextBannerViewTimerStart sets STARTED and onMidTextBannerViewTimerPause sets PAUSED.
     * STOPED comes from the constructor, release and onMidTextBannerViewTimerStop. COMPLETED is
     * set when the countdown reaches its duration.
     */
    public static final int MID_TEXT_BANNER_VIEW_TIMER_STARTED = 1;
    public static final int MID_TEXT_BANNER_VIEW_TIMER_PAUSED = 2;
    public static final int MID_TEXT_BANNER_VIEW_TIMER_STOPED = 3;
    public static final int MID_TEXT_BANNER_VIEW_TIMER_COMPLETED = 4;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MID_TEXT_BANNER_VIEW_TIMER_STARTED,
            MID_TEXT_BANNER_VIEW_TIMER_PAUSED,
            MID_TEXT_BANNER_VIEW_TIMER_STOPED,
            MID_TEXT_BANNER_VIEW_TIMER_COMPLETED})
    public @interface MidTextBannerViewTimerState {
    }

    /**
     * FULL is the starting state and the state after the content slides in. MINI is set when the
     * content slides out.
     */
    public static final int MID_TEXT_BANNER_VIEW_MINI = 1;
    public static final int MID_TEXT_BANNER_VIEW_FULL = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MID_TEXT_BANNER_VIEW_MINI,
            MID_TEXT_BANNER_VIEW_FULL})
    public @interface MidTextBannerViewState {
    }

    // constant
    public static final int MAX_PROGRESS_VALUE = 100;
    /**
     * Milliseconds between progress refreshes. The banner event poll and the banner countdown
     * reuse this value.
     */
    public static final int CONTROLLER_UPDATE_INTERVAL = 1000;
    public static final int CONTROLLER_VIEW_ANIMATION_DURATION = 300;
    public static final int MID_TEXT_BANNER_EVENT_UPDATE_INTERVAL = CONTROLLER_UPDATE_INTERVAL;
    /**
     * The countdown adds this value divided by 1000 to its counter, so each tick counts as one. A
     * value below 1000 would add 0 through integer division, and the counter would never reach its
     * duration.
     */
    public static final int MID_TEXT_BANNER_VIEW_TIMER_INTERVAL = CONTROLLER_UPDATE_INTERVAL;

    /**
     * Milliseconds the controller stays visible during playback before the handler hides it with
     * the animated path.
     */
    public static final int HIDE_COMPONENTS_DELAY = 3000;

    // message
    public static final int SEND_HIDE_COMPONENTS = 1;
    public static final int SEND_SHOW_COMPONENTS = 2;
    /**
     * These are the what codes for the private handler. Each send helper first removes pending
     * messages with its own code, so at most one of each kind is queued.
     */
    public static final int MSG_CONTROLLER_UPDATE = 3;
    public static final int MSG_MID_TEXT_BANNER_VIEW_UPDATE = 4;
    public static final int MSG_MID_TEXT_BANNER_VIEW_TIMER_UPDATE = 5;

    public final Object midTextSyncLock = new Object();

    public SyriNiaEnums.ScreenMode screenMode;
    /**
     * Defaults to landscape until setVideoOrientationType replaces it.
     */
    public SyriNiaEnums.VideoOrientationType videoOrientationType = SyriNiaEnums.VideoOrientationType.LANDSCAPE;
    /**
     * showControllerView throws when this is null, while the handler loops just stop when it is
     * null.
     */
    public OnSyriNiaPlayerControllerListener listener;

    /**
     * Kept up to date by the attach and detach callbacks. isAttached reads it only when
     * hasKitKat() is false.
     */
    public boolean isAttachWindow = false;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends.
     * Being a field initializer, it exists before the constructor body and before init runs.
     */
    public MessageHandler handler = new MessageHandler(Looper.getMainLooper());
    public int controllerSizeState;
    public int controllerVisibleState;
    public int midTextBannerViewTimerState;
    public int midTextBannerViewTimerMode;
    public int midTextBannerViewState;
    /**
     * Only stored and read through the accessors here. release clears both this and
     * alreadyHitFromSystem.
     */
    public boolean isHitFromUser;
    /**
     * Number of countdown ticks, at one per second, that the banner content stays before the
     * handler slides it out. midTextBannerViewWithStartTimer sets it.
     */
    public int midTextBannerViewDuration;
    /**
     * Ticks counted so far. Stop, complete, reset and detach set it back to 0, but pause leaves
     * it, so a later start carries on from the same count.
     */
    public int midTextBannerViewTimerCounter;
    public boolean alreadyHitFromSystem;

    public PlayerSettings playerSettings;
    public RequestQueue2 requestQueue;

    public boolean isMuteIconEnable;
    public boolean hideCloseButton;

    public BaseSyriNiaController(@NonNull Context context, @NonNull SyriNiaEnums.ScreenMode screenMode,
                                 @NonNull OnSyriNiaPlayerControllerListener listener, @NonNull PlayerSettings playerSettings,
                                 @NonNull RequestQueue2 requestQueue) {
        super(context);

        this.controllerSizeState = CONTROLLER_SIZE_NORMALIZE;
        this.controllerVisibleState = CONTROLLER_STATE_VISIBLE;
        this.midTextBannerViewTimerState = MID_TEXT_BANNER_VIEW_TIMER_STOPED;
        this.midTextBannerViewTimerMode = MID_TEXT_BANNER_VIEW_TIMER_NONE;
        this.midTextBannerViewState = MID_TEXT_BANNER_VIEW_FULL;
        this.midTextBannerViewDuration = 0;
        this.midTextBannerViewTimerCounter = 0;

        this.screenMode = screenMode;

        this.listener = listener;

        // The flag is read from the settings once; later changes to the settings are not seen
        // here.
        this.hideCloseButton = playerSettings.isHideCloseButton();
        this.playerSettings = playerSettings;
        this.requestQueue = requestQueue;

        midTextBannerMarginBottom = AndroidUtils.getDimenToPixel(context, R.dimen.controller_mid_text_banner_margin_bottom);
        midTextBannerMarginLeft = AndroidUtils.getDimenToPixel(context, R.dimen.controller_mid_text_banner_margin_left);

        // Inflation must come first so init can find the layout's child views. initScreenMode
        // comes last so the size method it calls sees the views init prepared.
        inflateLayout(context);

        init(context);

        initScreenMode();
    }

    @LayoutRes
    public abstract int getLayoutResource();

    public abstract void init(@NonNull Context context);

    public abstract void onStart();

    public abstract void onPause();

    public abstract void showFullScreenButton();

    public abstract void hideFullScreenButton();

    public abstract void bindTitle(String title);

    public abstract void bindChannelInfo(@NonNull final Channel customInfo);

    public abstract void updateProgress(int position, int duration);

    public abstract void updateBufferingPercent(int bufferingPercent);

    public abstract void showCloseButton();

    public abstract void hideCloseButton();

    public abstract View getTopControllerView();

    public abstract View getBottomControllerView();

    public abstract View getMidTextBannerView();

    public abstract View getMidTextBannerContentView();

    public abstract View getMidTextBannerInfoView();

    public abstract TextBanner getMidTextBanner();

    public abstract void setMidTextBanner(TextBanner textBanner);

    public abstract boolean hasMidTextBanner();

    public abstract void setMuteIconVisibility(boolean isPlaybackState, boolean isMuteState, OnMuteIconCallback callback);

    public abstract int getUpdateBufferingPercent();

    public abstract void onMidTextBannerEvent(int currentPosition, int duration);

    public abstract void showToast(String copySuccess);

    @Override
    @SuppressLint("GetContentDescriptionOverride")
    public abstract String getContentDescription();

    public void setButtonContentDescription(View view, String descriptionString) {
        view.setContentDescription(descriptionString);
    }

    private void inflateLayout(Context context) {
        // Passing true for attachToRoot adds the inflated views directly as children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(getLayoutResource(), this, true);
    }

    private void initScreenMode() {
        // Calls the size method that matches the constructor's screen mode. A mode other than
        // MINI, NORMAL or FULL calls none of them.
        if (screenMode.equals(SyriNiaEnums.ScreenMode.MINI)) {
            minimalize();

        } else if (screenMode.equals(SyriNiaEnums.ScreenMode.NORMAL)) {
            normalize();

        } else if (screenMode.equals(SyriNiaEnums.ScreenMode.FULL)) {
            fullScreen();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachWindow = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachWindow = false;

        // Cancelling the pending messages stops callbacks from updating views after detachment.
        // Zeroing the counter makes the next countdown start from zero.
        handler.removeMessages(SEND_HIDE_COMPONENTS);
        handler.removeMessages(MSG_CONTROLLER_UPDATE);
        handler.removeMessages(MSG_MID_TEXT_BANNER_VIEW_UPDATE);
        handler.removeMessages(MSG_MID_TEXT_BANNER_VIEW_TIMER_UPDATE);

        midTextBannerViewTimerCounter = 0;
    }

    private boolean isAttached() {
        // When hasKitKat() is true the framework's attached state is used. Otherwise the flag kept
        // by the attach and detach callbacks is used.
        if (PlayerVersionUtils.hasKitKat()) {
            return this.isAttachedToWindow();
        }
        return isAttachWindow;
    }

    /**
     * Returns a web URL for a clip (path /v/{id}) or a live stream (path /l/{id}) on the
     * configured web host. For example, a clip link id of 42 gives the path /v/42. A null video or
     * any other subtype returns null.
     */
    public String getLinkUrl(BaseVideo baseVideo) {
        if (baseVideo == null) {
            return null;
        }

        if (baseVideo instanceof ClipLinkResult) {
            return new UrlBuilder.Builder()
                    .host(SyriNiaUrlConstants.DOMAIN_SYRINIA_WEB)
                    .path("/v/{clipLinkId}")
                    .pathVariable("clipLinkId", ((ClipLinkResult) baseVideo).getClipLink().getId())
                    .build()
                    .toUriString();
        }

        if (baseVideo instanceof LiveLinkResult) {
            return new UrlBuilder.Builder()
                    .host(SyriNiaUrlConstants.DOMAIN_SYRINIA_WEB)
                    .path("/l/{liveLinkId}")
                    .pathVariable("liveLinkId", ((LiveLinkResult) baseVideo).getLiveLink().getId())
                    .build()
                    .toUriString();
        }
        return null;
    }

    private void removeControllerUpdateMessage() {
        handler.removeMessages(MSG_CONTROLLER_UPDATE);
    }

    /**
     * Removing before sending restarts the delay. Calling this with 0 twice in a row still leaves
     * a single pending refresh.
     */
    private void sendControllerUpdateMessage(int delay) {
        removeControllerUpdateMessage();
        Message msg = handler.obtainMessage(MSG_CONTROLLER_UPDATE);
        handler.sendMessageDelayed(msg, delay);
    }

    private void removeMidTextBannerViewUpdateMessage() {
        handler.removeMessages(MSG_MID_TEXT_BANNER_VIEW_UPDATE);
    }

    private void sendMidTextBannerViewUpdateMessage(int delay) {
        removeMidTextBannerViewUpdateMessage();
        Message msg = handler.obtainMessage(MSG_MID_TEXT_BANNER_VIEW_UPDATE);
        handler.sendMessageDelayed(msg, delay);
    }

    private void removeMidTextBannerViewTimerUpdateMessage() {
        handler.removeMessages(MSG_MID_TEXT_BANNER_VIEW_TIMER_UPDATE);
    }

    private void sendMidTextBannerViewTimerUpdateMessage(int delay) {
        removeMidTextBannerViewTimerUpdateMessage();
        Message msg = handler.obtainMessage(MSG_MID_TEXT_BANNER_VIEW_TIMER_UPDATE);
        handler.sendMessageDelayed(msg, delay);
    }

    /**
     * Each controller view is made VISIBLE before it animates back to translationY 0, so a view
     * left GONE by hideControllerViewImmidiately reappears. The banner's visibility is not changed
     * here, only its offset.
     */
    private void showControllerViewAnimation() {
        View topControllerView = getTopControllerView();
        if (topControllerView != null) {
            topControllerView.clearAnimation();
            topControllerView.setVisibility(View.VISIBLE);
            ViewCompat.animate(topControllerView)
                    .translationY(0)
                    .setDuration(CONTROLLER_VIEW_ANIMATION_DURATION)
                    .start();
        }

        View bottomControllerView = getBottomControllerView();
        if (bottomControllerView != null) {
            bottomControllerView.clearAnimation();
            bottomControllerView.setVisibility(View.VISIBLE);
            ViewCompat.animate(bottomControllerView)
                    .translationY(0)
                    .setDuration(CONTROLLER_VIEW_ANIMATION_DURATION)
                    .start();
        }

        View midTextBannerView = getMidTextBannerView();
        if (midTextBannerView != null) {
            midTextBannerView.clearAnimation();
            ViewCompat.animate(midTextBannerView)
                    .translationY(0)
                    .setDuration(CONTROLLER_VIEW_ANIMATION_DURATION)
                    .start();
        }
    }

    private void hideControllerViewAnimation() {
        // height of the last controller view found; the mid text banner moves by it
        int height = 0;

        View topControllerView = getTopControllerView();
        if (topControllerView != null) {
            height = topControllerView.getHeight();
            if (topControllerView.getY() == -height) {
                return;
            }

            topControllerView.clearAnimation();
            ViewCompat.animate(topControllerView)
                    .translationY(-height)
                    .setDuration(CONTROLLER_VIEW_ANIMATION_DURATION)
                    .start();
        }

        View bottomControllerView = getBottomControllerView();
        if (bottomControllerView != null) {
            height = bottomControllerView.getHeight();
            if (ViewCompat.getY(bottomControllerView) == height) {
                return;
            }

            bottomControllerView.clearAnimation();
            ViewCompat.animate(bottomControllerView)
                    .translationY(height)
                    .setDuration(CONTROLLER_VIEW_ANIMATION_DURATION)
                    .start();
        }

        View midTextBannerView = getMidTextBannerView();
        if (midTextBannerView != null) {
            // Worked example: a bottom controller height of 120 px and a bottom margin of 30 px
            // move the banner to translationY 90. If there is no bottom view, the top view's
            // height is used instead.
            int nextY = height - midTextBannerMarginBottom;
            if (ViewCompat.getY(midTextBannerView) == nextY) {
                return;
            }

            midTextBannerView.clearAnimation();
            ViewCompat.animate(midTextBannerView)
                    .translationY(nextY)
                    .setDuration(CONTROLLER_VIEW_ANIMATION_DURATION)
                    .start();
        }
    }

    /**
     * Slides the banner content back to translationX 0 and records FULL state and USER mode. The
     * state and mode change even when the content view is absent.
     */
    private void showMidTextBannerContentViewAnimation() {
        PlayerLog.d("debug -- MID_TEXT_BANNER_VIEW_FULL");

        setMidTextBannerViewState(MID_TEXT_BANNER_VIEW_FULL);
        setMidTextBannerViewTimerMode(MID_TEXT_BANNER_VIEW_TIMER_USER);

        final View midTextBannerContentView = getMidTextBannerContentView();
        if (midTextBannerContentView != null) {
            midTextBannerContentView.clearAnimation();
            midTextBannerContentView.setVisibility(View.VISIBLE);

            ViewCompat.animate(midTextBannerContentView)
                    .translationX(0)
                    .setDuration(CONTROLLER_VIEW_ANIMATION_DURATION)
                    .start();
        }
    }

    /**
     * The state is set to MINI and the mode to USER before the position check, so they change even
     * when the content view is already hidden.
     */
    private void hideMidTextBannerContentViewAnimation() {
        PlayerLog.d("debug -- MID_TEXT_BANNER_VIEW_MINI");

        setMidTextBannerViewState(MID_TEXT_BANNER_VIEW_MINI);
        setMidTextBannerViewTimerMode(MID_TEXT_BANNER_VIEW_TIMER_USER);

        final View midTextBannerContentView = getMidTextBannerContentView();
        if (midTextBannerContentView != null) {
            // Worked example: content 400 px wide with a 16 px left margin slides to translationX
            // -416, fully past the left edge plus the margin.
            int nextX = midTextBannerContentView.getWidth() + midTextBannerMarginLeft;
            if (ViewCompat.getX(midTextBannerContentView) == -nextX) {
                return;
            }

            midTextBannerContentView.clearAnimation();

            ViewCompat.animate(midTextBannerContentView)
                    .translationX(-nextX)
                    .setDuration(CONTROLLER_VIEW_ANIMATION_DURATION)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            onMidTextBannerViewTimerStop();
                            showMidTextBannerInfoView();
                        }
                    })
                    .start();
        }
    }

    /**
     * Cancels the same four message kinds as onDetachedFromWindow and zeroes the counter, but
     * leaves the visible state and the views as they are.
     */
    public void resetController() {
        handler.removeMessages(SEND_HIDE_COMPONENTS);
        handler.removeMessages(MSG_CONTROLLER_UPDATE);
        handler.removeMessages(MSG_MID_TEXT_BANNER_VIEW_UPDATE);
        handler.removeMessages(MSG_MID_TEXT_BANNER_VIEW_TIMER_UPDATE);

        midTextBannerViewTimerCounter = 0;
    }

    /**
     * The progress loop and the pending auto-hide are cancelled first, so no refresh or second
     * hide fires while the views animate away.
     */
    public void hideControllerView() {
        removeControllerUpdateMessage();
        removeHideComponentsMessage();

        hideControllerViewAnimation();

        controllerVisibleState = CONTROLLER_STATE_HIDE;
    }

    /**
     * Jumps straight to the same off-screen offsets the animated hide uses and marks both views
     * GONE. A later showControllerViewAnimation can then slide them back from there.
     */
    public void hideControllerViewImmidiately() {
        if (AccessibilityUtils.checkAccessibilityEnabled(getContext())) { // 접근성 항목인 talkback 이 켜져 있는 경우, controller 영역을 감추거나 나타내지 않음
            return;
        }

        removeControllerUpdateMessage();
        removeHideComponentsMessage();

        controllerVisibleState = CONTROLLER_STATE_HIDE;

        View topControllerView = getTopControllerView();
        View bottomControllerView = getBottomControllerView();

        if (topControllerView != null) {
            topControllerView.setTranslationY(-topControllerView.getHeight());
            topControllerView.setVisibility(GONE);
        }

        if (bottomControllerView != null) {
            bottomControllerView.setTranslationY(bottomControllerView.getHeight());
            bottomControllerView.setVisibility(GONE);
        }
    }

    /**
     * With accessibility enabled nothing toggles. Otherwise a visible controller hides with
     * animation, and a hidden one is shown with auto-hide scheduled.
     */
    public void toggle() {
        if (AccessibilityUtils.checkAccessibilityEnabled(getContext())) { // 접근성 항목인 talkback 이 켜져 있는 경우, controller 영역을 감추거나 나타내지 않음
            return;
        }

        if (controllerVisibleState == CONTROLLER_STATE_VISIBLE) {
            hideControllerView();
        } else {
            showControllerView();
        }
    }

    public void showControllerView() {
        showControllerView(true);
    }

    /**
     * When the listener reports that the controller may be shown, this animates the views in,
     * refreshes progress at once, and schedules auto-hide only when the flag is set and the player
     * is playing. A paused player therefore keeps its controls on screen.
     */
    public void showControllerView(boolean sendHideComponentMessage) {
        removeHideComponentsMessage();

        if (listener == null) {
            // A null listener is treated as a programming error here, unlike in the handler loops,
            // which just stop.
            throw new NullPointerException("OnSyriNiaPlayerControllerListener is must be not null!!");
        }

        if (listener.isControllerViewState()) {
            showControllerViewAnimation();
            sendControllerUpdateMessage(0);

            boolean isPlaying = listener.isPlaying();
            if (sendHideComponentMessage && isPlaying) {
                sendHideComponentsMessage();
            }

            controllerVisibleState = CONTROLLER_STATE_VISIBLE;

        } else {
            // When the listener says the controller should not show, the views are hidden without
            // animation. controllerVisibleState is still set to HIDE below, even when
            // accessibility made that hide do nothing.
            hideControllerViewImmidiately();

            controllerVisibleState = CONTROLLER_STATE_HIDE;
        }
    }

    /**
     * The info view is hidden first so it and the sliding-in content never show together.
     */
    public void showMidTextBannerView() {
        hideMidTextBannerInfoView();
        showMidTextBannerContentViewAnimation();
    }

    public void hideMidTextBannerView() {
        hideMidTextBannerContentViewAnimation();
    }

    /**
     * Changes visibility only, with no animation, and is skipped while accessibility is enabled.
     */
    public void showMidTextBannerViewWithState() {
        if (AccessibilityUtils.checkAccessibilityEnabled(getContext())) { // 접근성 항목인 talkback 이 켜져 있는 경우, controller 영역을 감추거나 나타내지 않음
            return;
        }

        View midTextBannerView = getMidTextBannerView();
        if (midTextBannerView != null) {
            if (midTextBannerView.getVisibility() != View.VISIBLE) {
                midTextBannerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showMidTextBannerContentViewImmidiately() {
        if (AccessibilityUtils.checkAccessibilityEnabled(getContext())) { // 접근성 항목인 talkback 이 켜져 있는 경우, controller 영역을 감추거나 나타내지 않음
            return;
        }

        View midTextBannerContentView = getMidTextBannerContentView();
        if (midTextBannerContentView != null) {
            if (midTextBannerContentView.getVisibility() == View.VISIBLE) {
                return;
            }

            midTextBannerContentView.setVisibility(View.VISIBLE);
        }
    }

    public void hideMidTextBannerViewWithState() {
        if (AccessibilityUtils.checkAccessibilityEnabled(getContext())) { // 접근성 항목인 talkback 이 켜져 있는 경우, controller 영역을 감추거나 나타내지 않음
            return;
        }

        View midTextBannerView = getMidTextBannerView();
        if (midTextBannerView != null) {
            if (midTextBannerView.getVisibility() == View.VISIBLE) {
                midTextBannerView.setVisibility(View.GONE);
            }
        }
    }

    public void hideMidTextBannerContentViewImmidiately() {
        if (AccessibilityUtils.checkAccessibilityEnabled(getContext())) { // 접근성 항목인 talkback 이 켜져 있는 경우, controller 영역을 감추거나 나타내지 않음
            return;
        }

        View midTextBannerContentView = getMidTextBannerContentView();
        if (midTextBannerContentView != null) {
            if (midTextBannerContentView.getVisibility() == View.VISIBLE) {
                midTextBannerContentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both info view helpers do nothing when the view is absent or already in the requested
     * visibility.
     */
    public void showMidTextBannerInfoView() {
        View midTextBannerInfoView = getMidTextBannerInfoView();
        if (midTextBannerInfoView != null) {
            if (midTextBannerInfoView.getVisibility() == View.VISIBLE) {
                return;
            }

            midTextBannerInfoView.setVisibility(View.VISIBLE);
        }
    }

    public void hideMidTextBannerInfoView() {
        View midTextBannerInfoView = getMidTextBannerInfoView();
        if (midTextBannerInfoView != null) {
            if (midTextBannerInfoView.getVisibility() != View.VISIBLE) {
                return;
            }

            midTextBannerInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the banner and returns the timer state, mode, view state and hit flags to their
     * starting values. Pending handler messages and the counter are left as they are;
     * resetController clears those.
     */
    public void release() {
        View midTextBannerView = getMidTextBannerView();
        if (midTextBannerView != null) {
            if (midTextBannerView.getVisibility() == View.VISIBLE) {
                midTextBannerView.setVisibility(View.GONE);
            }
        }

        midTextBannerViewTimerState = MID_TEXT_BANNER_VIEW_TIMER_STOPED;
        midTextBannerViewTimerMode = MID_TEXT_BANNER_VIEW_TIMER_NONE;
        midTextBannerViewState = MID_TEXT_BANNER_VIEW_FULL;

        isHitFromUser = false;
        alreadyHitFromSystem = false;
    }

    public void removeHideController() {
        removeHideComponentsMessage();
    }

    public void removeHideComponentsMessage() {
        handler.removeMessages(SEND_HIDE_COMPONENTS);
    }

    /**
     * With accessibility enabled no auto-hide is scheduled, so the controller stays until hidden
     * explicitly.
     */
    public void sendHideComponentsMessage() {
        if (AccessibilityUtils.checkAccessibilityEnabled(getContext())) { // 접근성 항목인 talkback 이 켜져 있는 경우, controller 영역을 감추거나 나타내지 않음
            return;
        }

        removeHideComponentsMessage();
        Message msg = handler.obtainMessage(SEND_HIDE_COMPONENTS);
        handler.sendMessageDelayed(msg, HIDE_COMPONENTS_DELAY);
    }

    public boolean isPopupButtonVisibleState() {
        return playerSettings.isPopupPlayerButtonVisible();
    }

    public boolean isFullSizeState() {
        return controllerSizeState == CONTROLLER_SIZE_FULL;
    }

    public boolean isMidTextBannerViewTimerPaused() {
        return midTextBannerViewTimerState == MID_TEXT_BANNER_VIEW_TIMER_PAUSED;
    }

    /**
     * Runs onMidTextBannerEvent at once and then about every second while in playback state.
     * onMidTextBannerEventPause ends the loop.
     */
    public void onMidTextBannerEventStart() {
        sendMidTextBannerViewUpdateMessage(0);
    }

    public void onMidTextBannerEventPause() {
        removeMidTextBannerViewUpdateMessage();
    }

    /**
     * The banner is made visible and the first tick is scheduled after messageDelay. The counter
     * is not reset, so a start after a pause resumes the count.
     */
    public void onMidTextBannerViewTimerStart(int messageDelay) {
        showMidTextBannerViewWithState();

        sendMidTextBannerViewTimerUpdateMessage(messageDelay);

        midTextBannerViewTimerState = MID_TEXT_BANNER_VIEW_TIMER_STARTED;
    }

    public void onMidTextBannerViewTimerStop() {
        removeMidTextBannerViewTimerUpdateMessage();

        midTextBannerViewTimerState = MID_TEXT_BANNER_VIEW_TIMER_STOPED;
        midTextBannerViewTimerCounter = 0;
    }

    /**
     * Hides the whole banner and cancels the next tick, but keeps the counter.
     */
    public void onMidTextBannerViewTimerPause() {
        hideMidTextBannerViewWithState();

        removeMidTextBannerViewTimerUpdateMessage();

        midTextBannerViewTimerState = MID_TEXT_BANNER_VIEW_TIMER_PAUSED;
    }

    public void onMidTextBannerViewTimerCompleted() {
        removeMidTextBannerViewTimerUpdateMessage();

        midTextBannerViewTimerState = MID_TEXT_BANNER_VIEW_TIMER_COMPLETED;
        midTextBannerViewTimerCounter = 0;
    }

    /**
     * Stores the duration, then starts the countdown with no delay when the banner is not visible,
     * or when a countdown is already running. Example: a visible banner whose timer is PAUSED or
     * STOPED is left alone, while a hidden one is shown and starts counting.
     */
    public void midTextBannerViewWithStartTimer(int midTextBannerViewDuration) {
        this.midTextBannerViewDuration = midTextBannerViewDuration;

        View midTextBannerView = getMidTextBannerView();
        if (midTextBannerView != null) {
            boolean visibleState = midTextBannerView.getVisibility() == View.VISIBLE;
            boolean timerStarted = getMidTextBannerViewTimerState() == MID_TEXT_BANNER_VIEW_TIMER_STARTED;

            if (!visibleState || timerStarted) { // mid banner view 가 비활성화이거나, banner timer 가 이미 시작된 경우
                midTextBannerView.setVisibility(View.VISIBLE);
                onMidTextBannerViewTimerStart(0);
            }
        }
    }

    public void setControllerSizeState(int controllerSizeState) {
        this.controllerSizeState = controllerSizeState;
    }

    public void setMidTextBannerViewTimerMode(int midTextBannerViewTimerMode) {
        this.midTextBannerViewTimerMode = midTextBannerViewTimerMode;
    }

    public void setMidTextBannerViewState(int midTextBannerViewState) {
        this.midTextBannerViewState = midTextBannerViewState;
    }

    public void setHitFromUser(boolean isHitFromUser) {
        this.isHitFromUser = isHitFromUser;
    }

    public boolean isHitFromUser() {
        return isHitFromUser;
    }

    public int getControllerSizeState() {
        return controllerSizeState;
    }

    public int getMidTextBannerViewState() {
        return midTextBannerViewState;
    }

    public int getMidTextBannerViewTimerState() {
        return midTextBannerViewTimerState;
    }

    public void setMidTextBannerViewTimerState(int midTextBannerViewTimerState) {
        this.midTextBannerViewTimerState = midTextBannerViewTimerState;
    }

    public void setMidTextBannerViewTimerCounter(int midTextBannerViewTimerCounter) {
        this.midTextBannerViewTimerCounter = midTextBannerViewTimerCounter;
    }

    public int getMidTextBannerViewTimerCounter() {
        return midTextBannerViewTimerCounter;
    }

    public int getMidTextBannerViewTimerMode() {
        return midTextBannerViewTimerMode;
    }

    public boolean isAlreadyHitFromSystem() {
        return alreadyHitFromSystem;
    }

    public void setAlreadyHitFromSystem(boolean alreadyHitFromSystem) {
        this.alreadyHitFromSystem = alreadyHitFromSystem;
    }

    public RequestQueue2 getRequestQueue() {
        return requestQueue;
    }

    public void setVideoOrientationType(SyriNiaEnums.VideoOrientationType videoOrientationType) {
        this.videoOrientationType = videoOrientationType;
    }

    public void setOnSyriNiaPlayerControllerListener(OnSyriNiaPlayerControllerListener onSyriNiaPlayerControllerListener) {
        this.listener = onSyriNiaPlayerControllerListener;
    }

    @SuppressWarnings("WeakerAccess")
    public interface OnSyriNiaPlayerControllerListener {
        String getAppId();

        String getAuthToken();

        BaseVideo getVideoData();

        int getCurrentPosition();

        int getDuration();

        boolean isPlaying();

        void start();

        void pause();

        void seekTo(int msec);

        boolean isControllerViewState();

        boolean isLoading();

        boolean isPlaybackState();

        void updateLiveStatInfo(@NonNull LiveStat liveStat);

        void setExpandAspectRatio(boolean isExpand);

        void onClickFullscreen(boolean isLandscapeOrientationTypeNow);

        void onClickPopupPlayer();

        void onClickMore();

        void onClickQuality();

        void onClickClose();

        void onClickFeedPlay();

        void onClickLinkUrl(String linkUrl);
    }

    /**
     * Runs every timed action on the main thread. Each periodic case posts its own next message,
     * so a loop stops as soon as one tick skips posting.
     */
    private class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SEND_HIDE_COMPONENTS:
                    hideControllerView();
                    break;
                case MSG_CONTROLLER_UPDATE:
                    // A message that arrives after detachment is dropped without a new post, which
                    // ends that loop until something sends it again.
                    if (!isAttached()) {
                        return;
                    }

                    // Outside playback state, nothing is posted again. Progress refresh then stops
                    // until showControllerView sends a new update.
                    if (listener != null && listener.isPlaybackState()) {
                        int position = listener.getCurrentPosition();
                        int duration = listener.getDuration();

                        updateProgress(position, duration);
                        sendControllerUpdateMessage(CONTROLLER_UPDATE_INTERVAL);
                    }
                    break;
                case MSG_MID_TEXT_BANNER_VIEW_UPDATE:
                    if (!isAttached()) {
                        return;
                    }

                    if (listener != null && listener.isPlaybackState()) {
                        int position = listener.getCurrentPosition();
                        int duration = listener.getDuration();

                        onMidTextBannerEvent(position, duration);
                        sendMidTextBannerViewUpdateMessage(MID_TEXT_BANNER_EVENT_UPDATE_INTERVAL);
                    }
                    break;
                case MSG_MID_TEXT_BANNER_VIEW_TIMER_UPDATE:
                    if (!isAttached()) {
                        return;
                    }

                    if (listener != null && listener.isPlaybackState()) {
                        // Worked example: with a duration of 5, ticks at 0, 1, 2, 3 and 4 s raise
                        // the counter to 5. The tick at 5 s finds 5 is not below 5 and slides the
                        // content out.
                        if (midTextBannerViewTimerCounter < midTextBannerViewDuration) {
                            midTextBannerViewTimerCounter += MID_TEXT_BANNER_VIEW_TIMER_INTERVAL / 1000;

                            PlayerLog.d("", "debug -- count: %d", midTextBannerViewTimerCounter);

                            sendMidTextBannerViewTimerUpdateMessage(MID_TEXT_BANNER_VIEW_TIMER_INTERVAL);

                        } else {
                            // The slide-out starts here, and COMPLETED is set right away. When the
                            // animation ends, its end action stops the timer, so the state then
                            // becomes STOPED.
                            hideMidTextBannerContentViewAnimation();
                            onMidTextBannerViewTimerCompleted();
                        }
                    }
                    break;
            }
        }
    }
}
