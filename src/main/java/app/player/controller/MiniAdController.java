/*
 * Controller for the mini ad player. It inflates a fixed layout and wires the play/pause, close
 * and restore buttons to PlayerClickHandler instances coded 0, 1 and 2. Showing and hiding,
 * whether immediate or faded, act on the dim view and those three buttons. The inherited
 * dimViewVisible and playPauseButtonVisible flags gate the dim view and play/pause, while close
 * and restore follow unconditionally. Playback state reaches the controller only through the
 * play/pause button's selected flag; the loading, progress, seeking, banner and container
 * callbacks are empty.
 */
package app.player.controller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.kakao.playball.R;
import com.kakao.tv.player.widget.PlayPauseView;

import app.player.listener.PlayerListener;
import app.player.util.PlayerUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import syrinia.player.controller.PlayerControllerView;

import unnamed.PlayerClickHandler;

public final class MiniAdController extends PlayerControllerView {
    public static final int INITIAL_STATE = 0;
    public PlayerListener adLayoutListener;
    public View dimView;
    public ImageView closeButton;
    public ImageView restoreButton;
    public PlayPauseView playPauseButton;

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onProgressUpdated(long position, long bufferedPosition, long duration) {
    }

    @Override
    public void onRemindBannerChanged(boolean selected) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onSeekingChanged(boolean seeking) {
    }

    @Override
    public void onVisibleChanged(boolean visible) {
    }

    /**
     * The layout is inflated into this view before any lookup, so each findViewById searches the
     * newly added children.
     */
    public MiniAdController(Context context) {
        super(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        View.inflate(context, R.layout.ktv_player_mini_ad_controller_layout, this);
        this.dimView = findViewById(R.id.ktv_view_dim);
        PlayPauseView playPauseView = (PlayPauseView) findViewById(R.id.ktv_button_play_pause);
        this.playPauseButton = playPauseView;
        PlayerUtilsKt.setThrottledClickListener(playPauseView, 0, new PlayerClickHandler(0, this), 1);
        this.closeButton = (ImageView) findViewById(R.id.ktv_image_close);
        PlayerUtilsKt.setThrottledClickListener(this.closeButton, 0, new PlayerClickHandler(1, this), 1);
        this.restoreButton = (ImageView) findViewById(R.id.ktv_image_restore);
        PlayerUtilsKt.setThrottledClickListener(this.restoreButton, 0, new PlayerClickHandler(2, this), 1);
    }

    /**
     * Reports no views for the inherited fade list; the fade overrides below name their views
     * directly.
     */
    @Override
    public List<View> getFadeInOutViewList() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Runs the base fade first, then always fades in close and restore; the dim view and
     * play/pause fade in only when their flags are set, so with playPauseButtonVisible false that
     * button is not touched.
     */
    @Override
    public void fadeInViews() {
        super.fadeInViews();
        if (dimViewVisible) {
            PlayerUtilsKt.fadeIn(this.dimView, 0L, null, 3);
        }
        PlayerUtilsKt.fadeIn(this.closeButton, 0L, null, 3);
        PlayerUtilsKt.fadeIn(this.restoreButton, 0L, null, 3);
        if (playPauseButtonVisible) {
            PlayerUtilsKt.fadeIn(this.playPauseButton, 0L, null, 3);
        }
    }

    /**
     * Mirrors fadeInViews with the same flag gating, so a view kept out by its flag is not faded
     * out either.
     */
    @Override
    public void fadeOutViews() {
        super.fadeOutViews();
        if (dimViewVisible) {
            PlayerUtilsKt.fadeOut(this.dimView, 0L, null, 3);
        }
        PlayerUtilsKt.fadeOut(this.closeButton, 0L, null, 3);
        PlayerUtilsKt.fadeOut(this.restoreButton, 0L, null, 3);
        if (playPauseButtonVisible) {
            PlayerUtilsKt.fadeOut(this.playPauseButton, 0L, null, 3);
        }
    }

    @Override
    public void hideControllerContainer() {
    }

    /**
     * Hides all four views regardless of the flags, so the next showImmediately decides again
     * which of them reappear.
     */
    @Override
    public void hideImmediately() {
        super.hideImmediately();
        View view = this.dimView;
        if (view != null) {
            PlayerUtilsKt.setVisible(view, false);
        }
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            PlayerUtilsKt.setVisible(imageView, false);
        }
        ImageView imageView2 = this.restoreButton;
        if (imageView2 != null) {
            PlayerUtilsKt.setVisible(imageView2, false);
        }
        PlayPauseView playPauseView = this.playPauseButton;
        if (playPauseView != null) {
            PlayerUtilsKt.setVisible(playPauseView, false);
        }
    }

    /**
     * Clears the play/pause selected state and cancels any pending post of the inherited
     * hideControlsRunnable.
     */
    @Override
    public void onPlayingStopped() {
        PlayPauseView playPauseView = this.playPauseButton;
        if (playPauseView != null) {
            playPauseView.setSelected(false);
        }
        removeCallbacks(this.hideControlsRunnable);
    }

    /**
     * Rejects a null listener through the Kotlin parameter check before storing it.
     */
    public final void setAdLayoutListener(PlayerListener adLayoutListener) {
        Intrinsics.checkNotNullParameter(adLayoutListener, "adLayoutListener");
        this.adLayoutListener = adLayoutListener;
    }

    /**
     * The play/pause selected state tracks the playing argument; onPlayingStopped sets it back to
     * false.
     */
    @Override
    public void setPlayingState(boolean playing) {
        PlayPauseView playPauseView = this.playPauseButton;
        if (playPauseView != null) {
            playPauseView.setSelected(playing);
        }
    }

    @Override
    public void showControllerContainer() {
    }

    /**
     * Close and restore always become visible, while the dim view and play/pause take their flag
     * values; with dimViewVisible false, for example, the dim view stays hidden.
     */
    @Override
    public void showImmediately() {
        super.showImmediately();
        View view = this.dimView;
        if (view != null) {
            PlayerUtilsKt.setVisible(view, dimViewVisible);
        }
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            PlayerUtilsKt.setVisible(imageView, true);
        }
        ImageView imageView2 = this.restoreButton;
        if (imageView2 != null) {
            PlayerUtilsKt.setVisible(imageView2, true);
        }
        PlayPauseView playPauseView = this.playPauseButton;
        if (playPauseView != null) {
            PlayerUtilsKt.setVisible(playPauseView, playPauseButtonVisible);
        }
    }
}
