/*
 * Drives the overlay controls for a live stream: the play/pause, full-screen, close, popup,
 * aspect-ratio, HD, mute and plus-friend buttons, plus the title and viewer count. init looks up
 * every view from the layout and routes most clicks to onClick, which forwards them to the
 * inherited listener or to liveListener. minimalize, normalize and fullScreen store size state 1,
 * 2 or 3, and updateFullScreenButton and showControllerView read that state back. Each time the
 * controls are shown, a live-stat request runs through liveListener's provider, and its result
 * rebinds the title and viewer count. The progress, buffering and mid text banner hooks do nothing
 * for live.
 */
package com.kakao.tv.player.view.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.kakao.tv.player.R;
import com.kakao.tv.player.access.provider.KlimtProvider;
import com.kakao.tv.player.ad.model.TextBanner;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.listener.OnMuteIconCallback;
import com.kakao.tv.player.model.enums.AgeType;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.tv.player.model.impression.Live;
import com.kakao.tv.player.model.livelink.LiveStat;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.utils.AccessibilityUtils;
import com.kakao.tv.player.utils.PlayerLog;
import com.kakao.tv.player.utils.PlayerVersionUtils;
import com.kakao.tv.player.utils.RegUtils;
import com.kakao.tv.player.utils.animation.AnimationUtil;
import com.kakao.tv.player.view.controller.base.BaseSyriNiaController;
import com.kakao.tv.player.view.player.PlayerSettings;
import com.kakao.tv.player.widget.PlayerPlusFriendLayout;

import java.text.DecimalFormat;

@SuppressLint("ViewConstructor")
public class SyriNiaLiveController extends BaseSyriNiaController implements View.OnClickListener {

    /**
     * Until this is set, showControllerView skips the live-stat lookup, because it checks
     * liveListener for null first.
     */
    public void setOnLiveControllerListener(OnLiveControllerListener liveListener) {
        this.liveListener = liveListener;
    }

    /**
     * LiveController에서 발생하는 이벤트 콜백
     */
    public interface OnLiveControllerListener {
        void onClickHDButton();
        void onClickAddPlusFriend();
        void onClickPlusFriendHome();
        String getLiveLinkId();
        KlimtProvider getKlimtProvider();
    }


    /**
     * Shown in normal and full-screen modes and hidden in minimal mode.
     */
    public RelativeLayout layoutControllerContainer;

    public View topControllerView;
    public View bottomControllerView;
    public ImageView imagePlayPause;
    public ImageView imageMore;
    public ImageView imagePlusFriend;
    public ImageView imageMute;
    public ImageView imageFull;
    public ImageView imageHD;
    public ImageView imageClose;
    public ImageView imagePopup;
    public ImageView imageAspectRatio;
    public TextView textTitle;
    public TextView textViewCount;
    public LinearLayout layoutToast;
    public PlayerPlusFriendLayout layoutPlayerPlusFriend;
    /**
     * Handles live-only events, separately from the inherited listener, which handles playback and
     * general controller events.
     */
    public OnLiveControllerListener liveListener;


    public SyriNiaLiveController(@NonNull Context context,
                                 @NonNull SyriNiaEnums.ScreenMode screenMode,
                                 @NonNull OnSyriNiaPlayerControllerListener listener,
                                 @NonNull PlayerSettings playerSettings,
                                 @NonNull RequestQueue2 requestQueue) {
        super(context, screenMode, listener, playerSettings, requestQueue);
    }

    /**
     * Set by bindChannelInfo. A click on the plus-friend button does nothing while this is null.
     */
    public Channel channel;

    @Override
    public void bindChannelInfo(@NonNull Channel channel) {
        this.channel = channel;
        imagePlusFriend.setSelected(channel.isFriendChannel());
        imagePlusFriend.setVisibility((channel.hasPlusFriend() && channel.getPlusFriendProfile() != null) ? View.VISIBLE : View.GONE);
        layoutPlayerPlusFriend.bindData(channel, listener.getAuthToken(), listener.getAppId());
    }

    @Override
    @SuppressLint("GetContentDescriptionOverride")
    public String getContentDescription() {
        int resId;
        if (listener.isPlaying()) {
            resId = R.string.content_description_start;
        } else if (listener.isLoading()) {
            resId = R.string.content_description_loading;
        } else {
            resId = R.string.content_description_pause;
        }
        return getResources().getString(resId);
    }

    @Override
    public void bindTitle(String title) {
        textTitle.setText(title);

        textTitle.setContentDescription(AccessibilityUtils.getAccessibilityButtonDescription(getContext(),
                textTitle.getText() + getResources().getString(R.string.content_description_syrinia_link_open)));
    }

    /**
     * 라이브 연령 제한 표시와 CCU(Concurrent User) 정보를 표시한다.
     *
     * @param liveData "class Live" 타입의 정보
     */
    public void bindViewLiveData(Live liveData) {
        if (liveData == null) {
            textViewCount.setVisibility(View.GONE);
            return;
        }

        if (liveData.getAgeLimit().equals(AgeType.AGE_19)) {
            textTitle.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(getContext(), R.drawable.ktv_tough_symbol_s),
                    null, null, null);
            textTitle.setCompoundDrawablePadding(
                    getResources().getDimensionPixelOffset(R.dimen.controller_title_tough_padding));
        }

        bindViewCount(liveData.getCcuCount());
    }

    /**
     * 라이브 시청자 수를 표시한다.
     * 만약 형식에 안맞는 데이터가 들어오는경우는 예외처리 한다.
     *
     * @param ccuCount "class Live"의 ccuCount
     */
    public void bindViewCount(String ccuCount) {
        if (TextUtils.isEmpty(ccuCount)) {
            textViewCount.setText("");
        } else if (RegUtils.isNumeric(ccuCount)) {
            textViewCount.setText(DecimalFormat.getNumberInstance().format(Long.valueOf(ccuCount)));
        } else if (TextUtils.equals(ccuCount, "FULL")
                   || TextUtils.equals(ccuCount, "비공개")) {
            textViewCount.setText(ccuCount);
        } else {
            // Any non-numeric value other than the two labels is inserted into the count format
            // string.
            textViewCount.setText(getContext().getString(R.string.syrinia_controller_live_ccu_count, ccuCount));
        }
    }

    @Override
    public void init(@NonNull Context context) {
        // These lookups assign the public view fields, so bindChannelInfo, bindTitle and the mode
        // methods must not run before this method does.
        layoutControllerContainer = (RelativeLayout) findViewById(R.id.layout_controller_container);

        imagePlayPause = (ImageView) findViewById(R.id.image_play_pause);
        imagePlayPause.setOnClickListener(this);
        // The play/pause button stays GONE unless PlayerVersionUtils.hasJellyBean is true.
        imagePlayPause.setVisibility(PlayerVersionUtils.hasJellyBean() ? View.VISIBLE : View.GONE);

        imageFull = (ImageView) findViewById(R.id.image_full);
        imageFull.setOnClickListener(this);

        topControllerView = findViewById(R.id.layout_top_controller);
        bottomControllerView = findViewById(R.id.layout_bottom_controller);

        imageClose = (ImageView) findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);
        // hideCloseButton is an inherited flag. The mode methods consult it again whenever they
        // reset the close button.
        if (hideCloseButton) imageClose.setVisibility(View.INVISIBLE);

        imageMore = (ImageView) findViewById(R.id.image_more);
        imageMore.setOnClickListener(this);

        imagePlusFriend = (ImageView) findViewById(R.id.image_plus_friend);
        // The button starts GONE, and bindChannelInfo decides whether it appears.
        imagePlusFriend.setVisibility(View.GONE);
        imagePlusFriend.setOnClickListener(this);

        imageMute = (ImageView) findViewById(R.id.image_mute);

        imagePopup = (ImageView) findViewById(R.id.view_player_popup);
        imagePopup.setVisibility(isPopupButtonVisibleState() ? View.VISIBLE : View.GONE);
        imagePopup.setOnClickListener(this);

        imageAspectRatio = (ImageView) findViewById(R.id.image_aspect_ratio);
        imageAspectRatio.setOnClickListener(this);

        imageHD = (ImageView) findViewById(R.id.image_hd);
        imageHD.setOnClickListener(this);

        textTitle = (TextView) findViewById(R.id.text_title);
        textTitle.setOnClickListener(this);

        textViewCount = (TextView) findViewById(R.id.text_view_count);

        layoutToast = (LinearLayout) findViewById(R.id.layout_toast);

        layoutPlayerPlusFriend = (PlayerPlusFriendLayout) findViewById(R.id.layout_player_plusfriend);
        // The layer starts GONE. It opens only through the plus-friend button, and both
        // hidePlusFriendLayer and hideControllerViewImmidiately close it.
        layoutPlayerPlusFriend.setVisibility(GONE);
        // Both plus-friend actions collapse the controls immediately before forwarding to
        // liveListener, and closing the layer brings the controls back.
        layoutPlayerPlusFriend.setPlusFriendAddListener(
                new PlayerPlusFriendLayout.PlusFriendLayoutCallback() {
                    @Override
                    public void onClickAddPlusFriend() {
                        SyriNiaLiveController.this.hideControllerViewImmidiately();
                        liveListener.onClickAddPlusFriend();
                    }

                    @Override
                    public void onClickPlusFriendHome() {
                        SyriNiaLiveController.this.hideControllerViewImmidiately();
                        liveListener.onClickPlusFriendHome();
                    }

                    @Override
                    public void onClose() {
                        showControllerView();
                    }
                }
        );


        // The expand icon is picked from the orientation at setup time, and onConfigurationChanged
        // refreshes it later.
        updateAspectRatioImage(getResources().getConfiguration().orientation);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_player_controller_live;
    }

    @Override
    public View getTopControllerView() {
        return topControllerView;
    }

    @Override
    public View getBottomControllerView() {
        return bottomControllerView;
    }

    /**
     * For live, the mid text banner, progress and buffering hooks do nothing: the getters return
     * null, -1 or false and the setters are empty.
     */
    @Override
    public TextBanner getMidTextBanner() {
        return null;
    }

    @Override
    public void setMidTextBanner(TextBanner banner) {

    }

    @Override
    public View getMidTextBannerView() {
        return null;
    }

    @Override
    public View getMidTextBannerContentView() {
        return null;
    }

    @Override
    public View getMidTextBannerInfoView() {
        return null;
    }

    @Override
    public void onMidTextBannerEvent(int event, int position) {

    }

    @Override
    public void updateProgress(int position, int duration) {
    }

    @Override
    public void updateBufferingPercent(int percent) {
    }

    @Override
    public int getUpdateBufferingPercent() {
        return -1;
    }

    @Override
    public boolean hasMidTextBanner() {
        return false;
    }

    @Override
    public void minimalize() {
        // 1: 미니멀 모드
        setControllerSizeState(1);

        imageFull.setSelected(false);
        imagePopup.setVisibility(View.GONE);
        layoutControllerContainer.setVisibility(View.GONE);
        imageAspectRatio.setVisibility(View.GONE);
        updateFullScreenButton();

        hideControllerViewImmidiately();
    }

    @Override
    public void fullScreen() {
        // 3: 전체 화면 모드
        setControllerSizeState(3);
        layoutControllerContainer.setVisibility(View.VISIBLE);
        imageClose.setVisibility(hideCloseButton ? View.INVISIBLE : View.VISIBLE);
        imagePopup.setVisibility(isPopupButtonVisibleState() ? View.VISIBLE : View.GONE);
        imageAspectRatio.setVisibility(View.VISIBLE);

        updateFullScreenButton();
    }

    @Override
    public void normalize() {
        // 2: 일반 모드
        setControllerSizeState(2);
        layoutControllerContainer.setVisibility(View.VISIBLE);
        imageClose.setVisibility(hideCloseButton ? View.INVISIBLE : View.VISIBLE);
        imagePopup.setVisibility(isPopupButtonVisibleState() ? View.VISIBLE : View.GONE);
        imageAspectRatio.setVisibility(View.GONE);

        updateFullScreenButton();
    }

    @Override
    public void hideCloseButton() {
        imageClose.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCloseButton() {
        imageClose.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFullScreenButton() {
        imageFull.setVisibility(View.GONE);
    }

    @Override
    public void showFullScreenButton() {
        imageFull.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only if the layer was visible, in which case it has been asked to hide.
     * Otherwise it returns false and does nothing.
     */
    public boolean hidePlusFriendLayer() {
        boolean isShown = layoutPlayerPlusFriend.getVisibility() == View.VISIBLE;
        if (isShown) {
            layoutPlayerPlusFriend.hidePlusFriendView();
        }

        return isShown;
    }

    @Override
    public void showControllerView(boolean hideLater) {

        if (liveListener != null && !TextUtils.isEmpty(liveListener.getLiveLinkId())) {
            liveListener.getKlimtProvider().loadLiveStat(getContext(), liveListener.getLiveLinkId()
                    , listener.getAuthToken(),
                    new Action1<LiveStat>() {
                        @Override
                        public void call(LiveStat liveStat) {
                            if (liveStat != null) {
                                if (listener != null) {
                                    listener.updateLiveStatInfo(liveStat);
                                }

                                if (!TextUtils.isEmpty(liveStat.getDisplayTitle())) {
                                    bindTitle(liveStat.getDisplayTitle());
                                }
                                bindViewCount(liveStat.getCcuCount());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            PlayerLog.e(throwable);
                        }
                    });
        }

        super.showControllerView(hideLater);
        imagePlayPause.clearAnimation();
        AnimationUtil.fadeInView(imagePlayPause);
        // The selected state follows the listener's actual playback state, not the button's
        // previous state.
        imagePlayPause.setSelected(listener.isPlaying());
        // The mute icon reappears only in normal mode (state 2), and only while
        // setMuteIconVisibility has enabled it.
        if (isMuteIconEnable && controllerSizeState == 2) {
            imageMute.setVisibility(View.VISIBLE);
        }
        onPlayPauseButtonDescription();
    }

    @Override
    public void hideControllerView() {
        super.hideControllerView();
        imagePlayPause.clearAnimation();
        AnimationUtil.fadeOutView(imagePlayPause);
    }

    @Override
    public void hideControllerViewImmidiately() {
        super.hideControllerViewImmidiately();
        if (layoutPlayerPlusFriend.getVisibility() == View.VISIBLE) {
            layoutPlayerPlusFriend.setVisibility(View.GONE);
        }
        imagePlayPause.clearAnimation();
        imagePlayPause.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String text) {
        ((TextView) layoutToast.findViewById(R.id.text_toast)).setText(text);

        AnimationUtil.fadeInOutView(layoutToast);
    }

    @Override
    public void onStart() {
        imagePlayPause.setSelected(true);
        onPlayPauseButtonDescription();
        showControllerView();
    }

    @Override
    public void onPause() {
        imagePlayPause.setSelected(false);
        onPlayPauseButtonDescription();
        removeHideController();
    }

    /**
     * Selected means playing, so a selected button is described as "pause" and an unselected one
     * as "start".
     */
    private void onPlayPauseButtonDescription() {
        imagePlayPause.setContentDescription(imagePlayPause.isSelected() ? getContext().getString(R.string.content_description_pause) : getContext().getString(R.string.content_description_start));
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (listener == null) throw new NullPointerException("OnSyriNiaPlayerControllerListener must be not null!!");

        if (viewId == R.id.text_title) {
            String url = getLinkUrl(listener.getVideoData());
            listener.onClickLinkUrl(url);
        } else if (viewId == R.id.image_full) {
            // While the plus-friend layer is visible, the full-screen click is ignored.
            if (layoutPlayerPlusFriend.getVisibility() == View.VISIBLE) {
                // 플러스친구 레이어 뷰가 켜져있는 경우. full screen 버튼을 막는다.
            } else {
                // The toggled state is what gets reported, so the listener receives the mode being
                // switched to.
                imageFull.setSelected(!imageFull.isSelected());
                listener.onClickFullscreen(imageFull.isSelected());
                showControllerView();
            }
        } else if (viewId == R.id.image_plus_friend) {
            if (channel == null) return;
            // The controls are collapsed first so the layer is not drawn beneath them, and the
            // layer is then rebound with the latest token and app id.
            hideControllerViewImmidiately();
            layoutPlayerPlusFriend.bindData(channel, listener.getAuthToken(), listener.getAppId());
            layoutPlayerPlusFriend.showPlusFriendView();
        } else if (viewId == R.id.image_close) {
            listener.onClickClose();
        } else if (viewId == R.id.image_more) {
            // The mute icon is hidden here because the base hideControllerView does not hide it,
            // and the more menu then opens over the player.
            imageMute.setVisibility(View.GONE);
            hideControllerView();
            listener.onClickMore();
        } else if (viewId == R.id.image_play_pause) {
            // The choice between pause and start comes from the listener's playback state, not
            // from the button's selected flag.
            if (listener.isPlaying()) {
                listener.pause();
            } else {
                listener.start();
            }
        } else if (viewId == R.id.view_player_popup) {
            listener.onClickPopupPlayer();
        } else if (viewId == R.id.image_aspect_ratio) {
            // The toggle happens locally first, and the new value is then pushed to the listener.
            imageAspectRatio.setSelected(!imageAspectRatio.isSelected());
            listener.setExpandAspectRatio(imageAspectRatio.isSelected());
            showControllerView();
        } else if (viewId == R.id.image_hd) {
            liveListener.onClickHDButton();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateFullScreenButton();
        updateAspectRatioImage(newConfig.orientation);
    }

    private void updateFullScreenButton() {

        if (getControllerSizeState() == 1) {
            // 미니멀 모드인 경우 full screen버튼 업데이트 안해도 됨.
        } else if (getControllerSizeState() == 2) {
            imageFull.setSelected(false);
        } else if (getControllerSizeState() == 3) {
            if  (videoOrientationType == SyriNiaEnums.VideoOrientationType.LANDSCAPE) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    imageFull.setSelected(true);
                } else {
                    imageFull.setSelected(false);
                }
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    imageFull.setSelected(true);
                } else {
                    imageFull.setSelected(false);
                }
            }
        }

        imageFull.setContentDescription(imageFull.isSelected() ? getContext().getString(R.string.content_description_normal_screen) : getContext().getString(R.string.content_description_full_screen));
    }

    /**
     * Only the icon state changes here, with no callback to the listener, unlike a click on the
     * button.
     */
    public void setExpandAspectRatio(boolean isExpand) {
        imageAspectRatio.setSelected(isExpand);
    }

    @Override
    public void setMuteIconVisibility(boolean isEnable, boolean isMute, final OnMuteIconCallback callback) {
        isMuteIconEnable = isEnable;
        imageMute.setSelected(!isMute);
        imageMute.setVisibility(isMuteIconEnable ? View.VISIBLE : View.GONE);
        imageMute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
                callback.onMuteIconClick(v.isSelected());
            }
        });
    }

    private void updateAspectRatioImage(int orientation) {
        // Any orientation other than landscape, including undefined, gets the portrait icon.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            imageAspectRatio.setImageResource(R.drawable.ktv_selector_image_expand_land);
        } else {
            imageAspectRatio.setImageResource(R.drawable.ktv_selector_image_expand_port);
        }
    }
}
