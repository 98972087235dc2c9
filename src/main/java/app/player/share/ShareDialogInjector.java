package app.player.share;

/**
 * Injects the player's share sheet: the SDK manager that sends messenger links and the tracker.
 */
public interface ShareDialogInjector {
    void injectShareDialog(ShareDialogFragment fragment);
}
