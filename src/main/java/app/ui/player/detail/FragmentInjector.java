/*
 * Injection entry point that HiltFragment.inject casts its component to.
 */
package app.ui.player.detail;

public interface FragmentInjector {
    public void inject3(PlayerFragment f);
}
