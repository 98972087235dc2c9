/*
 * Keeps one process-wide full-screen player dialog and routes static calls to it. showFullPlayer
 * dismisses and drops any earlier dialog, gives up the passed inline view's audio focus and shows
 * a new dialog built around that view. hideFullPlayer optionally pauses, then dismisses and drops
 * it. The other static methods forward to the current dialog and do nothing, or return false or
 * null, when there is none. pausePlayer, showFullPlayerCover, the two audio focus calls and
 * isFullPlayerPlaying also require the dialog to be showing.
 */
package com.kakao.tv.player.player;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.tv.player.listener.OnStartListener;
import com.kakao.tv.player.view.SyriNiaPlayerView;
import com.kakao.tv.player.view.player.SyriNiaPlayerDialog;

@Deprecated
public class FullPlayerManager {
    /**
     * Created eagerly, so the locked branch in getInstance only runs if this public field has been
     * set to null.
     */
    public static FullPlayerManager instance = new FullPlayerManager();

    /**
     * The only state the manager keeps: set by show, cleared by hide, and null whenever no full
     * player exists.
     */
    public SyriNiaPlayerDialog syriNiaPlayerDialog;

    public static FullPlayerManager getInstance() {
        if (instance == null) {
            synchronized (FullPlayerManager.class) {
                if (instance == null) {
                    instance = new FullPlayerManager();
                }
            }
        }
        return instance;
    }

    @Nullable
    private SyriNiaPlayerView getSyriNiaPlayerView() {
        if (syriNiaPlayerDialog != null) {
            // Calls the static accessor on SyriNiaPlayerDialog, not the held dialog. The field
            // only decides whether that accessor is consulted.
            return SyriNiaPlayerDialog.getSyriNiaPlayerView();
        } else {
            return null;
        }
    }

    @Nullable
    public static SyriNiaPlayerView getFullPlayerView() {
        return getInstance().getSyriNiaPlayerView();
    }

    public static boolean isShowFullPlayer() {
        return getInstance().isShowing();
    }

    private boolean isShowing() {
        Dialog dialog = syriNiaPlayerDialog;
        return dialog != null && dialog.isShowing();
    }

    public static void showFullPlayer(@NonNull Context context, @NonNull SyriNiaPlayerView syriNiaPlayerView, @NonNull SyriNiaPlayerDialog.OnSyriNiaPlayerFullDialogListener dialogListener) {
        getInstance().show(context, syriNiaPlayerView, dialogListener, false);
    }

    public static void showFullPlayer(@NonNull Context context, @NonNull SyriNiaPlayerView syriNiaPlayerView, @NonNull SyriNiaPlayerDialog.OnSyriNiaPlayerFullDialogListener dialogListener, boolean isGestureEnabled) {
        getInstance().show(context, syriNiaPlayerView, dialogListener, isGestureEnabled);
    }

    private void show(Context context, SyriNiaPlayerView syriNiaPlayerView, SyriNiaPlayerDialog.OnSyriNiaPlayerFullDialogListener dialogListener, boolean isGestureEnabled) {
        // Read before audio focus is abandoned and before the dialog takes the view, so it
        // reflects whether the inline player was playing at call time; the show listener below
        // relies on it.
        final boolean playing = syriNiaPlayerView.isPlaying();

        if (syriNiaPlayerDialog != null) {
            // The previous dialog is dismissed before being dropped.
            if (syriNiaPlayerDialog.isShowing()) {
                syriNiaPlayerDialog.dismiss();
            }
            syriNiaPlayerDialog = null;
        }

        // The inline view gives up its audio focus before the dialog is built around it.
        syriNiaPlayerView.abandonAudioFocus();

        syriNiaPlayerDialog = new SyriNiaPlayerDialog(context, syriNiaPlayerView, dialogListener);
        // The gesture flag both sets the dialog's auto-play and decides whether the show listener
        // below is attached.
        syriNiaPlayerDialog.setAutoPlaying(isGestureEnabled);

        if (isGestureEnabled) {
            syriNiaPlayerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The listener removes itself first, so the start below happens on the first
                    // show only, not on later shows of the same dialog.
                    syriNiaPlayerDialog.setOnShowListener(null);

                    if (!playing) {
                        // 재생 중이 아니었으면 show 시점에 재생시킨다.
                        syriNiaPlayerDialog.startFullPlayer();
                    }
                }
            });
        }

        syriNiaPlayerDialog.show();
    }

    /**
     * Applies only to the current dialog and is not stored, so a dialog created later by
     * showFullPlayer does not inherit it.
     */
    public static void setFullPlayerUse3G4GAlert(boolean use3G4GAlert) {
        getInstance().setUse3G4GAlert(use3G4GAlert);
    }

    private void setUse3G4GAlert(boolean use3G4GAlert) {
        if (syriNiaPlayerDialog != null) {
            syriNiaPlayerDialog.setUse3G4GAlert(use3G4GAlert);
        }
    }

    public static void startFullPlayer() {
        getInstance().start();
    }

    private void start() {
        if (syriNiaPlayerDialog != null) {
            syriNiaPlayerDialog.startFullPlayer();
        }
    }

    public static void startFullPlayerFromCover(OnStartListener listener) {
        getInstance().startFromCover(listener);
    }

    private void startFromCover(OnStartListener listener) {
        if (syriNiaPlayerDialog != null) {
            syriNiaPlayerDialog.startFromCover(listener);
        }
    }

    public static boolean isFullPlayerPlaying() {
        return getInstance().isPlaying();
    }

    public static boolean isFullPlayerLoading() {
        return getInstance().isLoading();
    }

    /**
     * Unlike isLoading, this reports false for a dialog that exists but is hidden.
     */
    private boolean isPlaying() {
        if (syriNiaPlayerDialog != null && syriNiaPlayerDialog.isShowing()) {
            return syriNiaPlayerDialog.isPlaying();
        }
        return false;
    }

    private boolean isLoading() {
        if (syriNiaPlayerDialog != null) {
            return syriNiaPlayerDialog.isLoading();
        }
        return false;
    }

    /**
     * With isPause true, playback is paused before the dialog is dismissed; the two deprecated
     * variants call hide with false and true.
     */
    public static void hideFullPlayer(boolean isPause) {
        getInstance().hide(isPause);
    }

    @Deprecated
    public static void hideFullPlayer() {
        getInstance().hide(false);
    }

    @Deprecated
    public static void hideFullPlayerPause() {
        getInstance().hide(true);
    }

    private void hide(boolean isPause) {
        // The pause comes before the dismiss. The field is cleared even when the dialog was
        // already hidden, so later forwarded calls become no-ops until the next show.
        if (syriNiaPlayerDialog != null) {
            if (isPause) {
                syriNiaPlayerDialog.pause();
            }
            if (syriNiaPlayerDialog.isShowing()) {
                syriNiaPlayerDialog.dismiss();
            }
            syriNiaPlayerDialog = null;
        }
    }

    public static void addFriendChannel() {
        getInstance().updateAddFriendChannel();
    }

    private void updateAddFriendChannel() {
        if (syriNiaPlayerDialog != null) {
            syriNiaPlayerDialog.addFriendChannel();
        }
    }

    public static void pausePlayer() {
        getInstance().pause();
    }

    private void pause() {
        if (syriNiaPlayerDialog != null && syriNiaPlayerDialog.isShowing()) {
            syriNiaPlayerDialog.pause();
        }
    }

    public static void showFullPlayerCover() {
        getInstance().showCover();
    }

    private void showCover() {
        if (syriNiaPlayerDialog != null && syriNiaPlayerDialog.isShowing()) {
            syriNiaPlayerDialog.showCover();
        }
    }

    public static void requestAudioFocusPlayer() {
        getInstance().requestAudioFocus();
    }

    private void requestAudioFocus() {
        if (syriNiaPlayerDialog != null && syriNiaPlayerDialog.isShowing()) {
            syriNiaPlayerDialog.requestAudioFocus();
        }
    }

    public static void abandonAudioFocusPlayer() {
        getInstance().abandonAudioFocus();
    }

    private void abandonAudioFocus() {
        if (syriNiaPlayerDialog != null && syriNiaPlayerDialog.isShowing()) {
            syriNiaPlayerDialog.abandonAudioFocus();
        }
    }
}
