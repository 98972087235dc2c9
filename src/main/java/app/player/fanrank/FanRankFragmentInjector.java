/*
 * The hook the base fragment calls, through its generated component, to inject a FanRankFragment.
 */
package app.player.fanrank;

import org.jetbrains.annotations.NotNull;

public interface FanRankFragmentInjector {
    void injectFanRankFragment(@NotNull FanRankFragment fragment);
}
