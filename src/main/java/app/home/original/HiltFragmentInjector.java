/*
 * Component hook that HiltInjectedFragment uses to inject HomeOriginalTabFragment.
 */
package app.home.original;

public interface HiltFragmentInjector {

  void injectFragment2(HomeOriginalTabFragment fragment);
}
