/*
 * Three no-argument callbacks for the popup's close, home and play/pause clicks.
 */
package app.player.popup;

public interface PopupCustomViewListener {
    void onCloseClick();
    void onHomeClick();
    void onPlayPauseClick();
}
