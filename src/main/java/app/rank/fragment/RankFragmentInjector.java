/*
 * Injection entry point that BaseRankFragment casts its generated component to in order to inject
 * a RankFragment.
 */
package app.rank.fragment;

public interface RankFragmentInjector {
    void inject(RankFragment rankFragment);
}
