/*
 * Declares the single member-injection entry point used by BaseHiltFragment.ensureInjected.
 */
package app.home.live;

public interface FragmentInjector {
    void inject(HomeLiveTabFragment fragment);
}
