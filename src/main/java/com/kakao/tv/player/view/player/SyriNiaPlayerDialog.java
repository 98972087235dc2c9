/*
 * Shows a player in a full-screen dialog that takes over from an existing player view. The
 * constructor records the original player and picks a full-screen theme. onCreate inflates a new
 * player view, publishes it in the static syriNiaPlayerView and gives it the original player's
 * instance. dismiss restores normal mode and hands the view back to the listener. Most forwarding
 * methods do nothing, or return false, while the static view is null.
 */
package com.kakao.tv.player.view.player;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.tv.player.R;
import com.kakao.tv.player.listener.OnStartListener;
import com.kakao.tv.player.utils.PlayerVersionUtils;
import com.kakao.tv.player.view.SyriNiaPlayerView;

public class SyriNiaPlayerDialog extends Dialog {
    /**
     * Static, so every dialog instance shares the view from the most recently shown dialog. It
     * stays null until onCreate runs and is cleared again when the dialog stops. Methods without a
     * null check will throw if called while it is null.
     */
    public static SyriNiaPlayerView syriNiaPlayerView;

    public SyriNiaPlayerView originPlayer;
    public OnSyriNiaPlayerFullDialogListener listener;

    /**
     * Read only in onCreate, so setAutoPlaying must be called before the dialog is first shown to
     * have any effect.
     */
    public boolean isAutoPlay;

    public SyriNiaPlayerDialog(@NonNull Context context, @NonNull SyriNiaPlayerView syriNiaPlayerView, @Nullable OnSyriNiaPlayerFullDialogListener listener) {
        // Before KitKat the no-title theme is used and FLAG_FULLSCREEN is set on the window
        // instead; dismiss clears that flag again on those versions.
        super(context, PlayerVersionUtils.hasKitKat() ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);

        if (!PlayerVersionUtils.hasKitKat()) {
            hideStatusBar(true);
        }

        originPlayer = syriNiaPlayerView;
        this.listener = listener;
    }

    public void abandonAudioFocus() {
        syriNiaPlayerView.abandonAudioFocus();
    }

    private void hideStatusBar(boolean enable) {
        if (enable)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void addFriendChannel() {
        if (syriNiaPlayerView != null) {
            syriNiaPlayerView.addFriendChannelInfoUpdate();
        }
    }

    @Override
    public void dismiss() {
        // With no published view the dialog simply closes, skipping the restore steps and the
        // listener callback.
        if (syriNiaPlayerView == null) {
            super.dismiss();
            return;
        }
        // The view is put back in normal mode, released from audio focus and has its controller
        // reset before the listener receives it, and only then does the dialog close.
        syriNiaPlayerView.normalize();
        syriNiaPlayerView.abandonAudioFocus();
        syriNiaPlayerView.resetController();

        // The dialog's view takes on the original player's mute state before it is handed back,
        // replacing the setMute(false) applied in onCreate; with no listener, both steps are
        // skipped.
        if (listener != null) {
            syriNiaPlayerView.setMute(originPlayer.isMute());
            listener.onFullDialogPlayerDismiss(syriNiaPlayerView);
        }


        if (!PlayerVersionUtils.hasKitKat()) {
            hideStatusBar(false);
        }

        super.dismiss();
    }

    public void hideFullScreenButton() {
        syriNiaPlayerView.hideFullScreenButton();
    }

    public boolean isLoading() {
        if (syriNiaPlayerView != null) {
            return syriNiaPlayerView.isLoading();
        } else {
            return false;
        }
    }

    public boolean isPlaying() {
        if (syriNiaPlayerView != null) {
            return syriNiaPlayerView.isPlaying();
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // While the plus-friend layer is shown, the back press is consumed without dismissing the
        // dialog.
        if (!syriNiaPlayerView.isShownPlusFriendLayer()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.syrinia_player_full_dialog);
        syriNiaPlayerView = (SyriNiaPlayerView) findViewById(R.id.syrinia_player_view);
        syriNiaPlayerView.fullscreen();

        if (originPlayer != null) {
            // The new view receives originPlayer along with the stored isAutoPlay and is then
            // unmuted; with a null originPlayer it gets neither.
            syriNiaPlayerView.setSyriNiaPlayerInstance(originPlayer, isAutoPlay);
            syriNiaPlayerView.setMute(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Published again on every start, so after another dialog has overwritten the shared
        // field, this dialog's view becomes current again when it restarts.
        syriNiaPlayerView = (SyriNiaPlayerView) findViewById(R.id.syrinia_player_view);
    }

    @Override
    protected void onStop() {
        // Cleared only if the field still holds this dialog's view, so stopping one dialog does
        // not wipe a view published by another.
        if (syriNiaPlayerView == findViewById(R.id.syrinia_player_view)) {
            syriNiaPlayerView = null;
        }
        super.onStop();
    }

    public void pause() {
        if (syriNiaPlayerView != null) {
            syriNiaPlayerView.pause();
        }
    }

    public void requestAudioFocus() {
        syriNiaPlayerView.requestAudioFocus();
    }

    public void setAutoPlaying(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    public void setUse3G4GAlert(boolean use3G4GAlert) {
        if (syriNiaPlayerView != null) {
            syriNiaPlayerView.setUse3G4GAlert(use3G4GAlert);
        }
    }

    public void showCover() {
        if (syriNiaPlayerView != null) {
            syriNiaPlayerView.release();
            syriNiaPlayerView.showCover();
        }
    }

    public void startFromCover(OnStartListener listener) {
        if (syriNiaPlayerView != null) {
            syriNiaPlayerView.startFromCover(listener);
        }
    }

    public void startFullPlayer() {
        if (syriNiaPlayerView != null) {
            syriNiaPlayerView.startFullPlayer();
        }
    }

    public static SyriNiaPlayerView getSyriNiaPlayerView() {
        return syriNiaPlayerView;
    }

    public interface OnSyriNiaPlayerFullDialogListener {
        void onFullDialogPlayerDismiss(SyriNiaPlayerView syriNiaPlayerView);
    }
}
