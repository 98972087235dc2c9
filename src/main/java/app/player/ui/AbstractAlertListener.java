/*
 * Empty abstract base for alert listeners; it implements none of AlertListener's callbacks itself.
 */
package app.player.ui;

public abstract class AbstractAlertListener implements AlertListener {
}
