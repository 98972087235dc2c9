/*
 * Three overlay callbacks; OverlayCallbackImpl routes them into SyriNiaPlayerView.
 */
package app.player.glue;

public interface PlayerOverlayCallback {
    void hideOverlay();

    void setOverlayVisible(boolean z);

    boolean showTitleCard();
}
