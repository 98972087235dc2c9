/*
 * Injection entry point that HiltFragment casts its generated component to, in order to fill
 * PlayerRankFragment's injected fields.
 */
package app.ui.rank.player;

public interface PlayerRankInjector {

    void inject4(PlayerRankFragment playerRankFragment);

}
