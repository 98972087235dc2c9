/*
 * Member-injection entry point that fills a search clip fragment's dependencies.
 */
package app.search.clip;

public interface ClipFragmentInjector {
    void inject(SearchClipFragment searchClipFragment);
}
