/*
 * Defines the operations a player controller overlay exposes. It is bound to a
 * PlayerStateViewModel, link data and a presenter, then driven by calls that show, fade or hide
 * its UI, swap the play and pause buttons, and update the seek bar and its texts. It also receives
 * screen size changes through OnScreenSizeListener.
 */
package com.kakao.playball.ui.player.widget.controller;

import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.model.BaseResultData;
import com.kakao.playball.ui.player.PlayerFragmentPresenterImpl;
import com.kakao.playball.viewmodel.player.PlayerStateViewModel;
import com.kakao.tv.player.listener.OnScreenSizeListener;

public interface PlayerController extends OnScreenSizeListener {
    void bindPlayerStateViewModel(@NonNull PlayerStateViewModel viewModel);

    /**
     * Link data may be null, unlike the view model and presenter, which are marked non-null.
     */
    void bindLinkData(@Nullable BaseResultData data);

    void resetListener();

    void resetPlayInfo();

    void setPresenter(@NonNull PlayerFragmentPresenterImpl presenter);

    void setWasLive(boolean wasLive);

    void setTitleText(String titleText);

    void showUI();

    void fadeInUI();

    void hideUI();

    void fadeOutUI();

    void showPauseBtn();

    void showPlayBtn();

    void setSeekBarPosition(int currentPosition);

    void setSeekBarMax(int max);

    void setSeekBarBufferedPosition(int bufferedPercent);

    void setTimeText(String timeText, String durationText);

    void setViewCountText(String viewCountText);

    SeekBar getSeekbar();

    boolean isShowUI();

    void fitSystemUiController(boolean enable);

    void showSeekTimeInfo(String seekTimeInfo);

    /**
     * The given listener receives button click and immediate hide events from the controller.
     */
    void setOnControllerLayoutListener(OnPlayerControllerViewListener onControllerLayoutListener);

    void showSeekBoundaryMessage();

    void showMoreMenu();
}
