/*
 * Gives every PlayerListener method an empty body, so subclasses override only the ones they need.
 */
package app.player.listener;

public abstract class EmptyPlayerListener implements PlayerListener {
    @Override
    public void onPlayFailed(String exception) {
    }

    @Override
    public void onPlayStarted() {
    }

    @Override
    public void onUrlChanged(String url) {
    }
}
