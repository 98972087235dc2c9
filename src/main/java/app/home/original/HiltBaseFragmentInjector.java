/*
 * Component hook through which an OriginalTotalFragment gets its fields injected.
 */
package app.home.original;

public interface HiltBaseFragmentInjector {

  void injectBaseFragment(OriginalTotalFragment fragment);
}
