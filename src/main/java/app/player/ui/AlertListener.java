package app.player.ui;

/**
 * Callbacks for the buttons of {@link CustomAlertView}.
 */
public interface AlertListener {
    void onCloseClick();

    /**
     * Not called from CustomAlertView.
     */
    void onPlayClick();

    void onOkClick();

    void onCancelClick();

    void onRetryClick();
}
