/*
 * Member-injection entry point that Hilt_SearchTotalFragment calls once, on first attach.
 */
package search.total;

public interface SearchTotalInjector {
  void injectSearchTotalFragment(SearchTotalFragment unusedSearchTotalFragment);
}
