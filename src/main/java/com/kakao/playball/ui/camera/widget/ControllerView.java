/*
 * Drives the on-screen controls of a live camera broadcast. The constructor binds the views,
 * starts the chat button selected, and passes the callback and the camera facing to the more menu,
 * so flash shows only for the back camera and mirror only for the front. Clicks are forwarded to
 * Callback or change local state. The lock toggle hides the switch-camera, chat, close and more
 * buttons together, and the more button opens the menu along with a touch-blocking view whose
 * click closes it. Setter methods push stream statistics into the text views as the host receives
 * them.
 */
package com.kakao.playball.ui.camera.widget;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.live.LiveStat;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.ui.camera.viewmodel.BroadcastViewModel;

import java.util.Locale;

public class ControllerView {
    public View rootView;
    /**
     * Receives every user action here. The same instance is handed to moreMenuView, so menu
     * toggles reach the same host.
     */
    public Callback callback;
    public SettingPref settingPref;
    @BindView(R.id.container_top)
    public View containerTop;
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.text_viewer)
    public TextView textViewer;
    @BindView(R.id.text_reward)
    public TextView textReward;

    @BindView(R.id.button_lock)
    public View buttonLock;
    @BindView(R.id.button_switch_camera)
    public View buttonSwitchCamera;
    @BindView(R.id.button_chat)
    public View buttonChat;
    @BindView(R.id.button_close)
    public View buttonClose;
    @BindView(R.id.button_more)
    public View buttonMore;

    @BindView(R.id.text_live_time_desc)
    public TextView liveTimeDesc;
    @BindView(R.id.text_live_video_desc)
    public TextView liveVideoDesc;
    @BindView(R.id.text_live_audio_desc)
    public TextView liveAudioDesc;

    @BindView(R.id.text_temperature)
    public TextView textTemperatureTitle;
    @BindView(R.id.text_temperature_desc)
    public TextView textTemperatureDesc;
    @BindView(R.id.text_enc_size_desc)
    public TextView textResoultionDesc;
    @BindView(R.id.text_enc_fps_desc)
    public TextView textFrameRateDesc;

    @BindView(R.id.more_menu_view)
    public MoreMenuView moreMenuView;
    @BindView(R.id.view_touch_block)
    public View viewTouchBlock;

    /**
     * Follows the host's answer in onClickSwitchCamera rather than being toggled locally.
     */
    public boolean isFacingBack;
    /**
     * Only lock and unLock change this value, and both go through onChangeLock so the buttons and
     * the host stay in step.
     */
    public boolean isLocked = false;

    @SuppressLint("ClickableViewAccessibility")
    public ControllerView(@NonNull View rootView, @NonNull Callback callback,
                          @NonNull SettingPref settingPref, boolean isFacingBack) {
        ButterKnife.bind(this, rootView);
        this.rootView = rootView;
        this.callback = callback;
        this.settingPref = settingPref;
        this.isFacingBack = isFacingBack;
        // Selected means the chat is visible; onClickChat flips this state and reports it.
        buttonChat.setSelected(true);
        moreMenuView.setCallback(callback);
        moreMenuView.setFlashVisibility(isFacingBack);
        moreMenuView.setMirrorVisibility(!isFacingBack);
    }

    /**
     * Tells the host first, then sets the lock button's selected state and hides (GONE) or shows
     * the four other buttons. The lock button itself stays visible so the user can unlock.
     */
    private void onChangeLock() {
        callback.onChangeLocked(isLocked);
        buttonLock.setSelected(isLocked);
        buttonSwitchCamera.setVisibility(isLocked ? View.GONE : View.VISIBLE);
        buttonChat.setVisibility(isLocked ? View.GONE : View.VISIBLE);
        buttonClose.setVisibility(isLocked ? View.GONE : View.VISIBLE);
        buttonMore.setVisibility(isLocked ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the menu together with viewTouchBlock. A tap on the blocker calls hideMoreMenu, which
     * hides both at once.
     */
    private void showMoreMenu() {
        moreMenuView.setVisibility(View.VISIBLE);
        viewTouchBlock.setVisibility(View.VISIBLE);
    }

    public void hideMoreMenu() {
        moreMenuView.setVisibility(View.GONE);
        viewTouchBlock.setVisibility(View.GONE);
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * isShown is false if the menu or any ancestor is not visible, so this also reports false
     * while the whole controller is hidden.
     */
    public boolean isOpenedMoreMenu() {
        return moreMenuView.isShown();
    }

    public void lock() {
        isLocked = true;
        onChangeLock();
    }

    @OnClick(R.id.button_chat)
    public void onClickChat(View btnChat) {
        // Flips the selection first and then reports the new value, so the host is told whether
        // chat should now be visible.
        btnChat.setSelected(!btnChat.isSelected());
        callback.visibleChatView(btnChat.isSelected());
    }

    @OnClick(R.id.button_close)
    public void onClickClose() {
        callback.stop();
    }

    @OnClick(R.id.button_lock)
    public void onClickLock() {
        if (isLocked) {
            unLock();
        } else {
            lock();
        }
    }

    @OnClick(R.id.button_more)
    public void onClickMore() {
        showMoreMenu();
        buttonMore.setSelected(true);
    }

    @OnClick(R.id.button_switch_camera)
    public void onClickSwitchCamera(View buttonSwitchCamera) {
        // The host performs the switch and returns whether the back camera is now active. That
        // result drives the button and the menu items, e.g. a true result shows flash and hides
        // mirror.
        isFacingBack = callback.frontAndBackSwitch();
        buttonSwitchCamera.setSelected(isFacingBack);
        if (moreMenuView == null) {
            return;
        }
        moreMenuView.setFlashVisibility(isFacingBack);
        moreMenuView.setMirrorVisibility(!isFacingBack);
    }

    @OnClick(R.id.view_touch_block)
    public void onClickTouchBlock() {
        hideMoreMenu();
    }

    public void setAudioSize(String audioSize) {
        if (liveAudioDesc == null) {
            return;
        }
        liveAudioDesc.setText(audioSize);
    }

    public void setFrameRate(String frameRate) {
        textFrameRateDesc.setText(frameRate);
    }

    /**
     * Sets the title saved for this campaign. It then waits for a layout pass to report the top
     * container's height to the view model. The listener removes itself on the first pass where
     * both views are still bound, so the height is sent once per call.
     */
    public void setLiveStat(@NonNull Long campaignId,
                            @NonNull LiveStat liveStat,
                            @NonNull BroadcastViewModel broadcastViewModel) {
        textTitle.setText(settingPref.title(campaignId).get());
        textTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (textTitle != null && containerTop != null) {
                    textTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    broadcastViewModel.setControllerTopHeight(containerTop.getHeight());
                }
            }
        });

        textViewer.setText(liveStat.getCcuCount());
        textReward.setText(liveStat.getDonatedTotalCookieCount());
    }

    public void setPlayTime(String timeFormatted) {
        if (liveTimeDesc == null) {
            return;
        }
        liveTimeDesc.setText(timeFormatted);
    }

    /**
     * Builds the text as width x height, e.g. 1280 and 720 give "1280x720". The default locale
     * decides how the digits are written.
     */
    public void setResolution(int width, int height) {
        textResoultionDesc.setText(String.format(Locale.getDefault(), "%dx%d", width, height));
    }

    public void setRootViewVisibility(int visibility) {
        if (rootView == null) {
            return;
        }
        rootView.setVisibility(visibility);
    }

    public void setTemperature(String temperature) {
        textTemperatureDesc.setText(temperature);
    }

    public void setVideoSize(String videoSize) {
        if (liveVideoDesc == null) {
            return;
        }
        liveVideoDesc.setText(videoSize);
    }

    public void unLock() {
        isLocked = false;
        onChangeLock();
    }

    /**
     * The host-side actions. moreMenuView receives this same callback in the constructor.
     */
    public interface Callback {
        void stop();

        void visibleChatView(boolean visible);

        void onChangedMute(boolean isChecked);

        void onChangedFlash(boolean isChecked);

        void onChangedMosaic(boolean isChecked);

        void onChangedFlipCamera(boolean isChecked);

        void showSetting();

        void onChangeLocked(boolean isLock);

        boolean frontAndBackSwitch();
    }

}
