package com.kakao.tv.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.kakao.playball.R;
import com.kakao.playball.utils.IntentUtils;

import com.kakao.tv.player.network.exception.KatzException;

import java.util.Arrays;
import java.util.List;

import app.player.error.AdultErrorView;
import app.player.error.BaseErrorView;
import app.player.error.NormalErrorView;
import app.player.glue.PlayerPresenter;
import app.player.listener.PlayerEvents;

/**
 * The player SDK's player view: a frame holding the controller and overlay containers, driven by a
 * PlayerPresenter that loads a clip's play info and plays it. The host listens through
 * playerListener. A load or playback error shows as an error overlay with the server's message:
 * the adult one for the age-restriction codes, the normal one (with retry) for the others.
 */
public class SyriNiaPlayerView extends FrameLayout {
    /** The error codes whose clip needs an adult's sign-in or certification. */
    public static final List<String> ADULT_ERROR_CODES = Arrays.asList("NeedAuth18", "NeedAuth19", "AgeLimited18",
            "AgeLimited19", "Need19Login", "NeedAuthLive19", "AgeLimitedLive19");

    public final PlayerPresenter playerPresenter;
    public final FrameLayout controllerView;
    public final FrameLayout additionalContainer;
    public PlayerEvents playerListener;

    public SyriNiaPlayerView(Context context) {
        this(context, null);
    }

    public SyriNiaPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SyriNiaPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playerPresenter = new PlayerPresenter(context);
        controllerView = new FrameLayout(context);
        controllerView.setId(R.id.frame_player_controller_container);
        additionalContainer = new FrameLayout(context);
        additionalContainer.setId(R.id.layout_additional_container);
        addView(controllerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(additionalContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playerPresenter.error.observeForever(error -> {
            if (error != null) {
                showError(error);
            }
        });
    }

    /** Covers the player with the error's overlay and message. */
    public BaseErrorView showError(Throwable error) {
        String code = error instanceof KatzException ? ((KatzException) error).getErrorCode() : "";
        String message = error instanceof KatzException ? error.getMessage() : getContext().getString(R.string.syrinia_error_network);
        BaseErrorView errorView;
        if (ADULT_ERROR_CODES.contains(code)) {
            AdultErrorView adultErrorView = new AdultErrorView(getContext(), null, 0);
            adultErrorView.setCode(code);
            errorView = adultErrorView;
        } else {
            errorView = new NormalErrorView(getContext(), null, 0, 0);
        }
        errorView.setMessage(message);
        errorView.setPlayerPresenter(playerPresenter);
        errorView.setListener(new ErrorActions());
        addOverlay(errorView);
        return errorView;
    }

    public static PlayerPresenter presenterOf(SyriNiaPlayerView view) {
        return view.playerPresenter;
    }

    /** Opens url unless the host's listener takes it. */
    public static void openLink(SyriNiaPlayerView view, String url) {
        PlayerEvents listener = view.playerListener;
        if (listener == null || listener.shouldOpenUrl(url)) {
            IntentUtils.openLink(view.getContext(), url);
        }
    }

    public void setPlayerListener(PlayerEvents playerListener) {
        this.playerListener = playerListener;
    }

    public void loadVideo(String clipLinkId) {
        playerPresenter.loadVideo(clipLinkId);
    }

    public void play() {
        playerPresenter.resumeWithFocus();
        if (playerListener != null) {
            playerListener.onPlay();
        }
    }

    public void pause() {
        playerPresenter.pause();
        if (playerListener != null) {
            playerListener.onPause();
        }
    }

    public boolean isPlaying() {
        return playerPresenter.isPlaying();
    }

    public long getCurrentPosition() {
        return playerPresenter.getCurrentPosition();
    }

    public boolean isVodPlayer() {
        return playerPresenter.isVod();
    }

    public void release() {
        playerPresenter.release();
    }

    public String getCurrentLinkId() {
        return playerPresenter.linkId;
    }

    /** The host's activity starts again; the host resumes playback itself (play) if it was playing. */
    public void onActivityStart() {
    }

    /** The host's activity is no longer visible: playback pauses. */
    public void onActivityStop() {
        playerPresenter.pause();
    }

    public void onActivityDestroy() {
        playerPresenter.release();
    }

    /** An overlay (quality, subtitle, share ...) covers the player until it is removed. */
    public void addOverlay(View overlay) {
        additionalContainer.removeAllViews();
        additionalContainer.addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Removes the overlay; with showController the controller comes back. */
    public void removeOverlay(boolean showController) {
        additionalContainer.removeAllViews();
        if (showController) {
            showController();
        }
    }

    public boolean hasAdditionalChildren() {
        return additionalContainer.getChildCount() > 0;
    }

    public void showController() {
        controllerView.setVisibility(View.VISIBLE);
    }

    /** Back closes an open overlay first, otherwise the host's player closes. */
    public void dispatchBack() {
        if (hasAdditionalChildren()) {
            removeOverlay(true);
        } else if (playerListener != null) {
            playerListener.onClose();
        }
    }

    /** Retry loads the clip again; close leaves the player. */
    private final class ErrorActions implements BaseErrorView.ErrorListener {
        @Override
        public void onRetry() {
            removeOverlay(false);
            loadVideo(playerPresenter.linkId);
        }

        @Override
        public void onMiniRetry() {
            onRetry();
        }

        @Override
        public void onClose() {
            removeOverlay(false);
            if (playerListener != null) {
                playerListener.onClose();
            }
        }

        @Override
        public void onRestore() {
        }

        @Override
        public void onCertificationRequested() {
        }

        @Override
        public void onCertified() {
        }

        @Override
        public void onLogin() {
        }
    }
}
