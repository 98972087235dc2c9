/*
 * Cast target for the generated component, used to inject a LivePlayerFragment.
 */
package ui.player.live.detail;

public interface LiveDetailFragmentInjector {
    void inject6(LivePlayerFragment fragment);
}
