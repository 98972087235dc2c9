/*
 * Cast target for the generated component, used to inject a PlayerFragment.
 */
package ui.player.live.fragment;

public interface PlayerFragmentInjector {
    void inject(PlayerFragment fragment);
}
