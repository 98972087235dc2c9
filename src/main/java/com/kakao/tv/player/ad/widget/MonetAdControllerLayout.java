/*
 * Builds the on-screen controls shown over a video ad: play/pause button, unseekable progress bar,
 * times, skip countdown or skip button, ad sequence, advertiser text, text banner, more button and
 * fullscreen button. Ad data comes from an OnMonetAdControllerListener that must be set before
 * bindData or any click. The listener also receives the user actions. A separate callback handles
 * only the fullscreen button. The host resets the view with initAdController, fills it with
 * bindData, then calls updateProgress repeatedly. On each tick, updateProgress switches the skip
 * area between a countdown and a clickable skip button. A main-thread Handler hides the play
 * button and bottom controls three seconds after they are shown. This auto-hide is turned off
 * while accessibility is enabled.
 */
package com.kakao.tv.player.ad.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.kakao.tv.player.R;
import com.kakao.tv.player.ad.MonetProgressUpdate;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.utils.AccessibilityUtils;
import com.kakao.tv.player.utils.AndroidUtils;
import com.kakao.tv.player.utils.PlayerVersionUtils;
import com.kakao.tv.player.utils.TimeUtil;
import com.kakao.tv.player.utils.animation.AnimationUtil;

public class MonetAdControllerLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * The seek bar runs from 0 to 100; updateProgress scales current time divided by duration into
     * this range.
     */
    public static final int MAX_PROGRESS = 100;
    /**
     * Milliseconds before controllerVisibleRunnable hides the controls.
     */
    public static final int HIDE_AD_PLAY_DELAY = 3000;
    /**
     * Bound to the main looper so the delayed hide runs on the UI thread. Each poster calls
     * removeCallbacks first, so at most one hide is pending.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public RelativeLayout layoutAdController;
    public LinearLayout layoutAdInfo;
    public TextView textBanner;
    public TextBanner textBannerData;
    public SeekBar seekBar;
    public TextView textDuration;
    public TextView textAdvertiserDesc;
    public TextView textCurrentTime;
    public LinearLayout layoutAdTimerMore;
    public TextView textTimer;
    public TextView textSuffix;
    public TextView textAdSequence;
    public View buttonAdMore;
    public ImageView imagePlay;
    public RelativeLayout layoutBottom;
    public ImageView imageFull;
    /**
     * Set by minimalize, normalize and fullscreen. The full button shows as selected only when
     * this is true and the device is in landscape.
     */
    public boolean isFullscreen = false;
    /**
     * Used only for the fullscreen button click, and null-checked there, unlike listener.
     */
    public OnMonetAdControllerCallback callback;

    public MonetAdControllerLayout(Context context) {
        super(context);
        initView(context);
    }

    public MonetAdControllerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MonetAdControllerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MonetAdControllerLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView(context);
    }

    /**
     * Source of ad data and target of clicks. bindData dereferences it without a null check, and
     * onClick throws if it is null.
     */
    public OnMonetAdControllerListener listener;

    /**
     * True only when the banner title is non-empty. In bindData, the banner appears only for
     * post-roll ads. showAdPlayButton and updateProgress, however, check this alone.
     */
    private boolean hasBanner() {
        return listener != null && listener.getTextBanner() != null && listener.getTextBanner().getTitle() != null && listener.getTextBanner().getTitle().isEmpty() == false;
    }

    // ad type 2: pre-roll
    private boolean isPreRoll() {
        return listener != null && listener.getAdType() == 2;
    }

    // ad type 4: post-roll
    private boolean isPostRoll() {
        return listener != null && listener.getAdType() == 4;
    }

    /**
     * Inflated with attachToRoot true, so the findViewById lookups below resolve inside this view.
     * Every constructor calls this.
     */
    private void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.monet_ad_controller, this, true);
        this.layoutAdController = (RelativeLayout) findViewById(R.id.layout_monet_ad_controller);

        this.seekBar = (SeekBar) findViewById(R.id.seekbar_monet_ad_controller);
        seekBar.setMax(MAX_PROGRESS);
        seekBar.setPadding(0, 0, 0, 0); // init padding
        // Returning true consumes every touch, so the user cannot drag the bar. Progress changes
        // only through updateProgress.
        seekBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        this.buttonAdMore = findViewById(R.id.button_monet_ad_more);
        buttonAdMore.setOnClickListener(this);
        buttonAdMore.setContentDescription(AccessibilityUtils.getAccessibilityButtonDescription(context, R.string.syrinia_more));
        this.imagePlay = (ImageView) findViewById(R.id.syrinia_player_cover_play_btn);
        imagePlay.setOnClickListener(this);
        imagePlay.setVisibility(GONE);

        this.layoutBottom = (RelativeLayout) findViewById(R.id.layout_monet_ad_info);
        this.layoutAdTimerMore = (LinearLayout) findViewById(R.id.layout_monet_ad_skip);
        this.layoutAdInfo = (LinearLayout) findViewById(R.id.text_monet_ad_desc);
        this.textTimer = (TextView) findViewById(R.id.text_monet_skip_timer);
        this.textSuffix = (TextView) findViewById(R.id.text_monet_skip_suffix);
        this.textAdvertiserDesc = (TextView) findViewById(R.id.text_monet_advertiser_desc);
        this.textBanner = (TextView) findViewById(R.id.text_monet_banner);
        this.textAdSequence = (TextView) findViewById(R.id.text_monet_ad_sequence);
        this.textCurrentTime = (TextView) findViewById(R.id.text_current_time);
        this.textDuration = (TextView) findViewById(R.id.text_play_duration);
        this.imageFull = (ImageView) findViewById(R.id.image_full);
        // The skip timer gets no click listener here; updateProgress attaches it only once
        // skipping is allowed.
        imageFull.setOnClickListener(this);
    }

    /**
     * bPlayAd selects whether the sequence and advertiser info row is shown. With accessibility
     * on, the play button is shown at once and stays up, because toggle and the auto-hide are
     * disabled.
     */
    public void bindData(boolean bPlayAd) {
        if (AccessibilityUtils.checkAccessibilityEnabled(getContext())) {
            showAdPlayButton();
        }
        buttonAdMore.setVisibility(TextUtils.isEmpty(listener.getAdInfoUrl()) ? GONE : VISIBLE);

        textBannerData = listener.getTextBanner();
        // A post-roll with a banner shows only the banner text in place of the bottom info row,
        // and collapses the seek bar.
        if (isPostRoll() && hasBanner()) {
            String title = textBannerData.getTitle();
            layoutBottom.setVisibility(GONE);
            textBanner.setText(title);
            textBanner.setVisibility(VISIBLE);
            textBanner.setOnClickListener(this);
            hideBottomController();
        } else {
            layoutBottom.setVisibility(VISIBLE);
            textBanner.setVisibility(GONE);
            // INVISIBLE keeps the skip area's layout space; updateProgress makes it visible on the
            // first tick.
            layoutAdTimerMore.setVisibility(View.INVISIBLE);

            if (bPlayAd) {
                // The sequence shows only for pods of more than one ad and a positive sequence.
                // Example: sequence "2" in a pod of 3 formats as 2 and 3. A non-numeric sequence
                // string throws NumberFormatException. An empty or non-positive sequence leaves
                // the view's visibility as it was.
                if (listener.getAdPodSize() > 1) {
                    String sAdSequence = listener.getAdSequence();

                    if (!TextUtils.isEmpty(sAdSequence)) {
                        int adSequence = Integer.parseInt(sAdSequence);

                        if (adSequence > 0) {
                            textAdSequence.setText(getContext().getString(R.string.monet_ad_sequence_info, adSequence, listener.getAdPodSize()));
                            textAdSequence.setVisibility(VISIBLE);
                        }
                    }
                } else {
                    textAdSequence.setVisibility(GONE);
                }

                if (!TextUtils.isEmpty(listener.getAdvertiserInfo())) {
                    textAdvertiserDesc.setText(listener.getAdvertiserInfo());
                    textAdvertiserDesc.setVisibility(VISIBLE);
                } else {
                    textAdvertiserDesc.setVisibility(GONE);
                }
                layoutAdInfo.setVisibility(VISIBLE);
            } else {
                layoutAdInfo.setVisibility(GONE);
            }
        }
    }

    /**
     * Selected means the ad is playing. The description then names the pause action the button
     * would perform.
     */
    private void setImagePlaySelect(boolean enable) {
        imagePlay.setSelected(enable);

        imagePlay.setContentDescription(enable ? getContext().getString(R.string.content_description_ad_controller_pause) : getContext().getString(R.string.content_description_ad_controller_playing));
    }

    public void showAdPlayButton() {
        showAdPlayButton(false);
    }

    /**
     * With bToggle, an auto-hide is scheduled only while the ad plays. Accessibility forces
     * bToggle off so controls never vanish under a screen reader. Removing the pending hide first
     * stops an older timer from hiding the controls just after they reappear.
     */
    public void showAdPlayButton(boolean bToggle) {

        if (AccessibilityUtils.checkAccessibilityEnabled(getContext())) {
            bToggle = false;
        }

        handler.removeCallbacks(controllerVisibleRunnable);
        if (listener != null) {
            if (bToggle && listener.isAdVideoPlaying()) {
                handler.postDelayed(controllerVisibleRunnable, HIDE_AD_PLAY_DELAY);
            }
            setImagePlaySelect(listener.isAdVideoPlaying());
        }

        // Dims the video behind the controls; hideAdPlayButton restores a transparent background.
        layoutAdController.setBackgroundResource(R.color.ktv_c_14000000);
        AnimationUtil.fadeInView(imagePlay);

        // When a banner is shown, the bottom times and full button stay hidden.
        if (hasBanner()) {
            doNothing();
        } else {
            showBottomController();
        }
    }

    /**
     * A no-op under accessibility, because the controls are kept permanently visible there.
     * Otherwise, play button visibility decides between hiding and showing with auto-hide.
     */
    public void toggle() {

        if (AccessibilityUtils.checkAccessibilityEnabled(getContext())) {
            return;
        }

        if (imagePlay.getVisibility() == VISIBLE) {
            hideAdPlayButton();
        } else {
            showAdPlayButton(true);
        }
    }

    /**
     * Fades the play button out over 200 ms and collapses the bottom controller. It does not
     * cancel a pending hide; running that again only repeats the hide.
     */
    public void hideAdPlayButton() {

        layoutAdController.setBackgroundResource(R.color.transparent);
        AnimationUtil.fadeOutView(imagePlay, 200L);
        hideBottomController();
    }

    public boolean isShownPlayButton() {
        return imagePlay.getVisibility() == VISIBLE;
    }

    /**
     * Hides the whole controller without touching the full button's selection. normalize and
     * fullscreen refresh it.
     */
    public void minimalize() {
        isFullscreen = false;
        setVisibility(View.GONE);
    }

    public void normalize() {
        isFullscreen = false;
        setVisibility(View.VISIBLE);
        updateFullscreenButton();
    }

    public void fullscreen() {
        isFullscreen = true;
        setVisibility(View.VISIBLE);
        updateFullscreenButton();
    }

    @Deprecated
    public RelativeLayout getLayoutAdBottom() {
        return layoutBottom;
    }

    @Deprecated
    public SeekBar getSeekBar() {
        return seekBar;
    }

    /**
     * Dispatches on view id. The play button being selected means playing, so a click pauses, and
     * otherwise resumes. Only resume re-arms the auto-hide, and not under accessibility. The
     * selection is then re-read from isAdVideoPlaying as reported right after the listener call.
     */
    @Override
    public void onClick(View v) {
        if (this.listener == null) {
            throw new NullPointerException("OnMonetAdControllerListener must be not null!!");
        }

        int id = v.getId();
        if (id == R.id.button_monet_ad_more) {
            this.listener.onMoreButtonClick();
        } else if (id == R.id.syrinia_player_cover_play_btn) {
            if ( imagePlay.isSelected() ) {
                handler.removeCallbacks(controllerVisibleRunnable);
                this.listener.onAdPauseButtonClick();
            } else {
                handler.removeCallbacks(controllerVisibleRunnable);
                if (!AccessibilityUtils.checkAccessibilityEnabled(getContext())) {
                    handler.postDelayed(controllerVisibleRunnable, HIDE_AD_PLAY_DELAY);
                }
                this.listener.onAdResumeButtonClick();
            }
            setImagePlaySelect(this.listener.isAdVideoPlaying());
        } else if (id == R.id.text_monet_skip_timer) {
            this.listener.onSkipAdButtonClick();
        } else if (id == R.id.text_monet_banner) {
            this.listener.onTextBannerClick();
        } else if (id == R.id.image_full) {
            if (callback != null) {
                // Requests the opposite of the button's current selection. The view's own state
                // changes only when the host later calls fullscreen or normalize.
                callback.onFullButtonClick(!imageFull.isSelected());
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The button's selection depends on orientation, so it is recomputed on rotation.
        updateFullscreenButton();
    }

    @SuppressLint("DefaultLocale")
    public void updateProgress(@NonNull MonetProgressUpdate monetProgressUpdate) {
        final int _nCurrentPlayTime = (int) monetProgressUpdate.getCurrentTime();
        final int _nTotalProgress = (int) monetProgressUpdate.getDuration();
        float playProgress = ((float) ((float) _nCurrentPlayTime / (float) _nTotalProgress) * MAX_PROGRESS);

        seekBar.setProgress((int) playProgress);

        this.textCurrentTime.setText(TimeUtil.secondToString(_nCurrentPlayTime, false));
        this.textDuration.setText(TimeUtil.secondToString(_nTotalProgress, false));

        //스킵타이밍
        final int _nSkipTiming;
        // Post-roll ads and ads with a banner show no countdown or skip button.
        if (isPostRoll() || hasBanner()) {
            layoutAdTimerMore.setVisibility(View.GONE);
        } else {
            if (listener != null) {
                _nSkipTiming = listener.getSkipTime();
            } else {
                _nSkipTiming = 0;
            }
            RelativeLayout.LayoutParams skipAdParams = (LayoutParams) layoutAdTimerMore.getLayoutParams();

            // Countdown-to-end mode, used when there is no skip time or the skip time is at or
            // past the ad's end. Example: duration 15, skip 15, current 4 shows 11. A current time
            // past the duration clamps to 0.
            if (_nSkipTiming == 0 || (_nTotalProgress > 0 && _nSkipTiming >= _nTotalProgress)) {            // 스킵타임이 없는 경우는 0으로 넘어옴, 스킵타임이 광고 길이와 같거나 더 큰 경우를 예외처리
                int _remainSecond = (_nTotalProgress - _nCurrentPlayTime);
                _remainSecond = _remainSecond < 0 ? 0 : _remainSecond;

                String timerStr = getContext().getString(R.string.monet_ad_remain_timer, _remainSecond);
                textTimer.setText(timerStr);
                textTimer.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                textTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidUtils.getDimenToPixel(getContext(), R.dimen.syrinia_ad_count_text_size));

                textSuffix.setText(getContext().getString(R.string.monet_ad_remain_timer_suffix));
                textTimer.setOnClickListener(null);
                textSuffix.setVisibility(VISIBLE);
                layoutAdTimerMore.setPadding(0, 0, 0, 0);
                String description = getContext().getString(R.string.content_description_ad_skip_timer, textTimer.getText().toString(), textSuffix.getText().toString());
                layoutAdTimerMore.setContentDescription(AccessibilityUtils.getAccessibilityButtonDescription(getContext(), description));

                // Width is reassigned every tick because the same container alternates between
                // timer and skip widths.
                skipAdParams.width = AndroidUtils.getDimenToPixel(getContext(), R.dimen.syrinia_ad_skip_timer_width);
            } else {
                // Once play reaches the skip time, the timer turns into a skip button. The click
                // listener is attached only here and removed for the countdown, so the countdown is
                // never clickable. On Lollipop
                // and later, the text is removed from accessibility and focus moves to the
                // container, so screen readers announce skip.
                if (_nCurrentPlayTime >= _nSkipTiming) {
                    textSuffix.setVisibility(GONE);

                    textTimer.setText(R.string.syrinia_skip);
                    textTimer.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ktv_img_ad_skip), null);
                    textTimer.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelOffset(R.dimen.syrinia_ad_skip_drawable_padding));
                    textTimer.setOnClickListener(this);
                    textTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidUtils.getDimenToPixel(getContext(), R.dimen.syrinia_ad_skip_text_size));
                    layoutAdTimerMore.setContentDescription(AccessibilityUtils.getAccessibilityButtonDescription(getContext(), getContext().getString(R.string.syrinia_skip)));

                    skipAdParams.width = AndroidUtils.getDimenToPixel(getContext(), R.dimen.syrinia_ad_skip_width);
                    if (PlayerVersionUtils.hasLollipop()) {
                        textTimer.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
                        ViewCompat.performAccessibilityAction(layoutAdTimerMore, AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
                    }
                } else {
                    /*스킵이전 초기화면 */
                    int _remainSecond = (_nSkipTiming - _nCurrentPlayTime);
                    // Counts down to the skip point rather than to the end. Example: skip 5,
                    // current 2 shows 3, and the skip button replaces it once current reaches 5.
                    _remainSecond = _remainSecond < 0 ? 0 : _remainSecond;
                    String timerStr = getContext().getString(R.string.monet_ad_remain_timer, _remainSecond);

                    textTimer.setText(timerStr);
                    textTimer.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    textTimer.setTextSize(TypedValue.COMPLEX_UNIT_PX, AndroidUtils.getDimenToPixel(getContext(), R.dimen.syrinia_ad_count_text_size));

                    textSuffix.setText(getContext().getString(R.string.monet_ad_remain_timer_skip_suffix));
                    textTimer.setOnClickListener(null);
                    textSuffix.setVisibility(VISIBLE);
                    layoutAdTimerMore.setPadding(0, 0, 0, 0);
                    layoutAdTimerMore.setContentDescription(getContext().getString(R.string.content_description_ad_skip_timer, textTimer.getText().toString(), textSuffix.getText().toString()));

                    skipAdParams.width = AndroidUtils.getDimenToPixel(getContext(), R.dimen.syrinia_ad_skip_timer_width);
                }
            }
            // Layout params are re-applied so the width change takes effect. The container and
            // bottom row are made visible on every tick, overriding bindData's INVISIBLE.
            layoutAdTimerMore.setLayoutParams(skipAdParams);
            layoutAdTimerMore.setVisibility(VISIBLE);
            layoutBottom.setVisibility(VISIBLE);
        }
    }

    /**
     * The raw percent fits the seek bar directly because its max is 100.
     */
    public void updateBufferingPercent(int percent) {
        seekBar.setSecondaryProgress(percent);
    }

    public int getUpdateBufferingPercent() {
        return seekBar.getSecondaryProgress();
    }

    /**
     * Keeps the bottom controller hidden for the banner case in showAdPlayButton.
     */
    private void doNothing() {
    }

    /**
     * Posted with HIDE_AD_PLAY_DELAY by showAdPlayButton and by the resume click. Running it hides
     * the play button and bottom controls.
     */
    public Runnable controllerVisibleRunnable = new Runnable() {
        @Override
        public void run() {
            hideAdPlayButton();
        }
    };

    /**
     * Restores the times and full button, and gives the seek bar its taller, centered shown
     * height. The cast requires the seek bar's parent to be a LinearLayout.
     */
    private void showBottomController() {
        AnimationUtil.fadeInView(textCurrentTime);
        AnimationUtil.fadeInView(textDuration);
        AnimationUtil.fadeInView(imageFull);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.syrinia_ad_progress_height_show);
        seekBar.setLayoutParams(layoutParams);
    }

    /**
     * Leaves only a thin seek bar pinned to the bottom while the controls are hidden.
     */
    public void hideBottomController() {
        AnimationUtil.fadeOutView(textCurrentTime);
        AnimationUtil.fadeOutView(textDuration);
        AnimationUtil.fadeOutView(imageFull);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seekBar.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.syrinia_ad_progress_height_hide);
        seekBar.setLayoutParams(layoutParams);
    }

    /**
     * Hides the per-ad pieces so a new ad starts blank until bindData and updateProgress fill
     * them.
     */
    public void initAdController() {
        buttonAdMore.setVisibility(GONE);
        layoutBottom.setVisibility(GONE);
        textBanner.setVisibility(GONE);

        textAdSequence.setVisibility(GONE);
        layoutAdInfo.setVisibility(GONE);
    }

    private void updateFullscreenButton() {
        imageFull.setSelected(isFullscreen && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Reports the playback state, not the button's action, so playing maps to the playing string.
     * The mapping in setImagePlaySelect is the reverse. With no listener, the description is
     * empty.
     */
    @Override
    @SuppressLint("GetContentDescriptionOverride")
    public String getContentDescription() {
        String contentDescription = "";

        if (listener == null) {
            return contentDescription;
        }

        int resId = listener.isAdVideoPlaying() ? R.string.content_description_ad_controller_playing : R.string.content_description_ad_controller_pause;

        contentDescription = getResources().getString(resId);

        return contentDescription;

    }

    /**
     * getAdType values 2 and 4 mean pre-roll and post-roll. getSkipTime returns 0 when there is no
     * skip and is compared in seconds with the current time. getAdSequence must parse as an int
     * when non-empty.
     */
    public interface OnMonetAdControllerListener {
        void onAdPauseButtonClick();

        void onAdResumeButtonClick();

        void onSkipAdButtonClick();

        void onMoreButtonClick();

        void onTextBannerClick();

        int getAdPodSize();

        int getAdType();

        int getSkipTime();

        String getAdSequence();

        String getAdvertiserInfo();

        String getAdInfoUrl();

        boolean isAdVideoPlaying();

        TextBanner getTextBanner();
    }

    public interface OnMonetAdControllerCallback {
        void onFullButtonClick(boolean isFullscreen);
    }

    /**
     * Must be called before bindData or any click, since both rely on the listener.
     */
    public void setOnMonetAdControllerListener(OnMonetAdControllerListener listener) {
        this.listener = listener;
    }

    public void setCallback(OnMonetAdControllerCallback callback) {
        this.callback = callback;
    }
}
