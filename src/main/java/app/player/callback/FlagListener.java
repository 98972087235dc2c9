package app.player.callback;

/**
 * The Callback object to send the toggle state by using the setChecked function
 */

public interface FlagListener {
    /**
     * @param flag : Current flag state to send
     */
    void setChecked(boolean flag);
}
