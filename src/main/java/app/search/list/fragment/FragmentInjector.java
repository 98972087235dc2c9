/*
 * Member-injection entry point for a SearchChannelFragment.
 */
package app.search.list.fragment;

public interface FragmentInjector {
    public void inject(SearchChannelFragment fragment);
}
