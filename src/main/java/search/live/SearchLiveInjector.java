/*
 * Member-injection entry point that Hilt_SearchLiveFragment calls once, on first attach.
 */
package search.live;

public interface SearchLiveInjector {
  void injectSearchLiveFragment(SearchLiveFragment unusedSearchLiveFragment);
}
