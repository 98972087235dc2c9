/*
 * Declares two callbacks, onHide and onShow, for reacting when something is hidden or shown.
 */
package app.player.controller;

public interface ControllerVisibilityListener {
    void onHide();

    void onShow();
}
