/*
 * The generated component is cast to this to inject a PlayerFragment.
 */
package app.player.ui;

public interface FragmentInjector {
    void injectFragment(PlayerFragment fragment);
}
