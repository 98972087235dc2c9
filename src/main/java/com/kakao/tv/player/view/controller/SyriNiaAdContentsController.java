/*
 * Controls playback for ad content players: play/pause, fullscreen, more, close, an ad interaction
 * button and a 0–100 seek bar. User actions go to the OnSyriNiaPlayerControllerListener kept by
 * BaseSyriNiaController, and the player pushes position back through updateProgress.
 * isSeekFromUser is true between onStartTrackingTouch and onStopTrackingTouch, so playback updates
 * do not move the thumb mid-drag. toPosition carries the target computed in onProgressChanged to
 * the seek issued on release. The banner, channel, mute, toast and title hooks of the base
 * contract are empty or return null or false.
 */
package com.kakao.tv.player.view.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kakao.tv.player.BuildConfig;
import com.kakao.tv.player.R;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.listener.OnAdInteractionListener;
import com.kakao.tv.player.listener.OnMuteIconCallback;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.utils.TimeUtil;
import com.kakao.tv.player.utils.animation.AnimationUtil;
import com.kakao.tv.player.view.controller.base.BaseSyriNiaController;
import com.kakao.tv.player.view.player.PlayerSettings;
import com.kakao.tv.player.widget.SyriNiaSeekBar;

@SuppressLint("ViewConstructor")
public class SyriNiaAdContentsController extends BaseSyriNiaController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public SeekBar seekBar;
    public LinearLayout containerSeekBar;
    public TextView textCurrentTime;
    public TextView textDuration;
    public TextView textSeekTime;
    public ImageView imagePlayPause;
    public ImageView imageFull;
    public ImageView imageMore;
    public ImageView imageClose;
    public TextView textAdInteraction;
    public RelativeLayout layoutControllerContainer;

    public View topControllerView;
    public View bottomControllerView;

    /**
     * While true, updateProgress leaves the seek bar and time labels alone so the user's drag is
     * not overwritten.
     */
    public boolean isSeekFromUser;
    /**
     * Target position from the latest user drag, in the same units as listener.getDuration();
     * onStopTrackingTouch seeks to it.
     */
    public int toPosition;

    /**
     * Receives ad interaction button clicks; onClick throws NullPointerException if it is unset.
     */
    public OnAdInteractionListener callback;

    public SyriNiaAdContentsController(@NonNull Context context, @NonNull SyriNiaEnums.ScreenMode screenMode,
                                       @NonNull OnSyriNiaPlayerControllerListener listener, @NonNull PlayerSettings playerSettings,
                                       @NonNull RequestQueue2 requestQueue) {
        super(context, screenMode, listener, playerSettings, requestQueue);

        if(BuildConfig.DEBUG) {
            setTag("SyriNiaAdContentsController");
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_player_controller_ad_contents;
    }

    @Override
    public void init(@NonNull Context context) {

        layoutControllerContainer = (RelativeLayout) findViewById(R.id.layout_controller_container);

        imagePlayPause = (ImageView) findViewById(R.id.image_play_pause);
        imagePlayPause.setOnClickListener(this);
        imageFull = (ImageView) findViewById(R.id.image_full);
        // Starts hidden; normalize, minimalize or showFullScreenButton make it visible.
        imageFull.setVisibility(GONE);
        imageFull.setOnClickListener(this);
        imageClose = (ImageView) findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);

        if (playerSettings.isHideCloseButton()) {
            // INVISIBLE rather than GONE keeps the button's space, so the neighbouring top-bar
            // views do not shift.
            imageClose.setVisibility(INVISIBLE);
        }

        topControllerView = findViewById(R.id.layout_top_controller);
        bottomControllerView = findViewById(R.id.layout_controller);

        textCurrentTime = (TextView) findViewById(R.id.text_current_time);
        textDuration = (TextView) findViewById(R.id.text_play_duration);

        textAdInteraction = (TextView) findViewById(R.id.text_interaction_btn);
        textAdInteraction.setOnClickListener(this);

        seekBar = (SyriNiaSeekBar) findViewById(R.id.syrinia_controller_seek_bar);
        // A max of 100 makes progress a percentage, which updateProgress and onProgressChanged
        // convert to and from positions.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);

        textSeekTime = (TextView) findViewById(R.id.text_seek_time);
        textSeekTime.setVisibility(View.GONE);

        imageMore = (ImageView) findViewById(R.id.image_more);
        imageMore.setOnClickListener(this);

        containerSeekBar = (LinearLayout) findViewById(R.id.container_seek_bar);
        containerSeekBar.setAccessibilityDelegate(new AccessibilityDelegate() {
            // update the progress description when the seek bar container gains accessibility focus
            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS) {
                    // Built at focus time from the labels' current text, so the spoken progress
                    // matches what is on screen.
                    host.setContentDescription(getContext().getString(R.string.content_description_progress,
                            TimeUtil.stringToDescription(SyriNiaAdContentsController.this.textDuration.getText().toString()),
                            TimeUtil.stringToDescription(SyriNiaAdContentsController.this.textCurrentTime.getText().toString())));
                }
                // The super call keeps the default handling of every action, including focus.
                return super.performAccessibilityAction(host, action, args);
            }
        });
    }

    @Override
    public void normalize() {
        setControllerSizeState(2);
        imageFull.setSelected(false);
        imageFull.setVisibility(VISIBLE);
        // Uses the inherited hideCloseButton flag, so a hidden close button stays hidden across
        // mode changes.
        imageClose.setVisibility(hideCloseButton ? INVISIBLE : VISIBLE);
        layoutControllerContainer.setVisibility(VISIBLE);
    }

    @Override
    public void fullScreen() {
        setControllerSizeState(3);
        imageFull.setSelected(true);
        imageClose.setVisibility(hideCloseButton ? INVISIBLE : VISIBLE);
        // Throws when no listener is set, even though the container is only being shown.
        if (listener != null) {
            layoutControllerContainer.setVisibility(VISIBLE);
        } else {
            throw new NullPointerException("OnSyriNiaPlayerControllerListener must be not null!!");
        }
    }

    @Override
    public void minimalize() {
        setControllerSizeState(1);
        imageFull.setSelected(false);
        imageFull.setVisibility(VISIBLE);
        // Minimal mode hides the whole control container, not just individual buttons.
        layoutControllerContainer.setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.image_play_pause) {
            if (listener != null) {
                // Toggles according to the listener's current playing state.
                if (listener.isPlaying()) {
                    listener.pause();
                } else {
                    listener.start();
                }
            } else {
                throw new NullPointerException("OnSyriNiaPlayerControllerListener must be not null!!");
            }
        } else if (view.getId() == R.id.image_full) {
            // Flips the selected state, reports the new state as the fullscreen request, then
            // shows the controls again.
            imageFull.setSelected(!imageFull.isSelected());
            listener.onClickFullscreen(imageFull.isSelected());
            showControllerView();
        } else if (view.getId() == R.id.image_more) {
            // Controls are hidden before the more menu is requested.
            hideControllerView();
            listener.onClickMore();
        } else if (view.getId() == R.id.image_close) {
            listener.onClickClose();
        } else if (view.getId() == R.id.text_interaction_btn) {
            if (callback != null ) {
                callback.onAdInteractionClick();
            } else {
                throw new NullPointerException("OnAdInteractionListener must be not null!!");
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Drags are ignored while loading, so toPosition keeps its previous value.
            if(listener.isLoading()) {
                return;
            }
            // Cancels the pending auto-hide and shows the controller so it stays up during the
            // drag.
            removeHideComponentsMessage();
            setVisibility(VISIBLE);

            // Multiplies before dividing to keep integer precision, e.g. 120000 * 25 / 100 =
            // 30000. The product is computed as a long so long durations do not overflow.
            toPosition = (int) ((long) listener.getDuration() * progress / 100);

            // Both the current-time label and the floating seek label show the drag target.
            textCurrentTime.setText(TimeUtil.timeToString(toPosition));
            textSeekTime.setText(TimeUtil.timeToString(toPosition));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isSeekFromUser = true;

        // Seeds the floating label with the current time so it is not stale before the first
        // progress callback.
        textSeekTime.setText(textCurrentTime.getText().toString());
        AnimationUtil.fadeInView(textSeekTime);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        isSeekFromUser = false;
        // Auto-hide is re-armed as soon as the drag ends, even if the seek below is skipped.
        sendHideComponentsMessage();
        AnimationUtil.fadeOutView(textSeekTime);
        if (listener.isLoading()) {
            return;
        }
        listener.seekTo(toPosition);
    }

    public void addInteractionText(String text) {
        // Null or empty text becomes an empty string.
        textAdInteraction.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    @Override
    public void onStart() {
        // The selected play/pause image marks the playing state; onPause clears it.
        imagePlayPause.setSelected(true);
        showControllerView();
    }

    @Override
    public void onPause() {
        imagePlayPause.setSelected(false);
        removeHideController();
    }

    @Override
    public void updateProgress(int current, int total) {
        if (!isSeekFromUser) {
            // A zero total would divide by zero, so the update is skipped.
            if (total == 0) {
                return;
            }
            // The long product avoids overflow; for example, current 30000 with total 120000 gives
            // 30000 * 100 / 120000 = 25.
            seekBar.setProgress((int) ((long) current * 100 / total));
            textCurrentTime.setText(TimeUtil.timeToString(current));
            textDuration.setText(TimeUtil.timeToString(total));
        }
    }

    @Override
    public void showCloseButton() {
        imageClose.setVisibility(VISIBLE);
    }

    @Override
    public void hideCloseButton() {
        imageClose.setVisibility(INVISIBLE);
    }

    @Override
    public void showFullScreenButton() {
        imageFull.setVisibility(VISIBLE);
    }

    @Override
    public void hideFullScreenButton() {
        imageFull.setVisibility(GONE);
    }

    @Override
    public void updateBufferingPercent(int percent) {
        // The buffering percent goes straight into the 0–100 scale set in init.
        seekBar.setSecondaryProgress(percent);
    }

    @Override
    public int getUpdateBufferingPercent() {
        return seekBar.getSecondaryProgress();
    }


    /**
     * No toast is shown for ad content.
     */
    @Override
    public void showToast(String message) {
        // nothing to do
    }

    @Override
    public void bindTitle(String title) {
        // nothing to do
    }

    public void setOnAdInteractionListener(OnAdInteractionListener callback) {
        this.callback = callback;
    }

    @Override
    public View getTopControllerView() {
        return topControllerView;
    }

    @Override
    public View getBottomControllerView() {
        return bottomControllerView;
    }

    @Override
    public void setMuteIconVisibility(boolean isSoundOff, boolean isTvPlayer, OnMuteIconCallback callback) {
        // nothing to do
    }

    @Override
    public void setMidTextBanner(TextBanner banner) {
        // nothing to do
    }

    /**
     * Always reports no mid text banner, and the related getters below return null.
     */
    @Override
    public boolean hasMidTextBanner() {
        // nothing to do
        return false;
    }

    @Override
    public void onMidTextBannerEvent(int position, int duration) {
        // nothing to do
    }

    @Override
    public View getMidTextBannerView() {
        // nothing to do
        return null;
    }

    @Override
    public TextBanner getMidTextBanner() {
        // nothing to do
        return null;
    }

    @Override
    public View getMidTextBannerContentView() {
        // nothing to do
        return null;
    }

    @Override
    public View getMidTextBannerInfoView() {
        // nothing to do
        return null;
    }

    @Override
    public void bindChannelInfo(@NonNull Channel channel) {
        // nothing to do
    }

    @SuppressLint("GetContentDescriptionOverride")
    @Override
    public String getContentDescription() {
        // The description says playing when the player is playing, loading when it is not playing
        // but loading, and paused otherwise.
        return getResources().getString(listener.isPlaying() ? R.string.content_description_ad_controller_playing : listener.isLoading() ? R.string.content_description_loading : R.string.content_description_ad_controller_pause);
    }

}
