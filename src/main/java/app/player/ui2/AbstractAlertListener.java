package app.player.ui2;

/**
 * Declares no members beyond those of AlertListener.
 */
public abstract class AbstractAlertListener implements AlertListener {
}
