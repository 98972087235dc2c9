/*
 * Declares what a player presenter can ask of its screen: loading and ad state, VOD versus live
 * completion views, full, normal and minimized screen modes, and controller visibility. It also
 * covers adult, login and subscription prompts, midroll ad notices, system UI and reaction
 * buttons. It extends MVPView and holds no state or logic of its own. The getters for the ad
 * player, controller and player widgets give callers direct access to those views rather than
 * going through this interface.
 */
package com.kakao.playball.ui.player;

import androidx.annotation.Nullable;

import com.kakao.tv.player.model.enums.AgeType;
import com.kakao.playball.model.BaseResultData;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.mvp.view.MVPView;
import com.kakao.playball.ui.player.widget.SyriNiaPlayerView;
import com.kakao.playball.ui.player.widget.ad.AdPlayerView;
import com.kakao.playball.ui.player.widget.controller.PlayerControllerView;

import java.util.List;

public interface PlayerFragmentView extends MVPView {

    void showLoading();
    void hideLoading();
    boolean isLoading();
    void startAd();
    void adCompleted();

    void onPreparedState();
    void onComplete(String orientation);

    void setVodMode();
    void setLiveMode();

    /**
     * Pairs with the show and hide methods below, letting callers check whether the VOD completion
     * view is up before changing it.
     */
    boolean isPlayerVodCompleteViewVisible();

    void showPlayerVodCompleteView();
    void hidePlayerVodCompleteView();

    boolean isPlayerLiveCompleteViewVisible();

    void showPlayerLiveCompleteView();
    void hidePlayerLiveCompleteView();

    void goLiveReportView(String liveId);
    void goVodReportView(String clipLinkId);

    boolean isPlayerMinimize();
    void setFullScreen();
    void setNormalScreen();

    void setFullScreenButtonClick(boolean isFullScreen);
    void keepScreen(boolean keep);

    void showController();
    void showControllerIfShowing();
    void hideController();

    void showClipAdultWarningView();

    AdPlayerView getAdPlayerView();
    PlayerControllerView getPlayerControllerView();
    SyriNiaPlayerView getPlayerView();

    void showPlusFriendAlert();
    void showPlusFriendAlreadyAddedMessage();

    void showSubscribeAlreadyAddedMessage();

    void showLoginFailMessage();

    /**
     * Takes a numeric id and a live id along with a thumbnail URL; hideAdultCheckDlg is its
     * counterpart.
     */
    void showAdultCheckDlg(int id, String liveId, String thumbnailImgUrl);
    void hideAdultCheckDlg();
    /**
     * isClipModel separates clip content from live content, and the age type selects which limit
     * is reported.
     */
    void showAdultAlert(boolean isClipModel, AgeType ageType);
    void showToughAlert(boolean isClipModel);

    void showRadioModeView();

    void hideRadioModeView();

    void showQualityChanged();
    void showLteModeAlert();

    void showPlayerErrorMessage(String errorMessage);

    void showPlayerInfoMessage(final String message);
    void showPlayerInfoToastMessage(final String message);

    void changeShutterThumbnail();
    void hideThumbnailImage();

    /**
     * Receives a horizontal scale factor together with the video's width and height.
     */
    void changeTextureViewAspectRatio(float scaleX, int videoW, int videoH);

    void sendCookieAction();
    void showMidrollAdBadge();
    void hideMidrollAdBadge();

    /**
     * Takes the number of seconds left before the midroll ad starts.
     */
    void showBeforeMidrollMsg(final int secondsBeforeRoll);
    void hideBeforeMidrollMsg();

    void hideGuideLayout();
    void showGuideLayout(int qualityRes);

    void changeMinimizePlayer();
    void changeMaximizePlayer();
    boolean isInMultiWindowMode();
    void getDrawOverlayPermission();

    /**
     * featuredId may be null, as the annotation allows.
     */
    void updateEmoticonFeaturedId(@Nullable String featuredId);

    void showLoginActivity(int requestCode);

    void hideSystemUi();
    void showSystemUi();
    void setTitle(String title);

    void bindRelateClipLinks(List<ClipLink> clipLinks);

    void updateMetaInfo(BaseResultData baseResultData);

    void hideMessagingDialog();
    boolean isMessageDialogShowing();

    void hideReactionButtons();
    void fadeInReactionButtons();
    void fadeOutReactionButtons();

    void hideDonationFragment();

    void showTalkAccountAdvice();
}
