/*
 * Builds the server base address for a deployment phase from the phase ordinal and a version
 * number that defaults to 1.
 */
package app.player.url;

import player.host.PlayerHost;

public final class ServerUrlBuilder {
    public final PlayerHost.Phase phase;
    public int version;

    public ServerUrlBuilder(PlayerHost.Phase phase) {
        this.phase = phase;
        this.version = 1;
    }

    public final String develSuffix() {
        return this.version < 6 ? "" : "devel.";
    }

    public final String versionPrefix() {
        int i = this.version;
        // Version 1 gives no digits, 2 to 9 get a leading zero (3 gives 03), and 10 or more are
        // written as they are.
        return i == 1 ? "" : i < 10 ? "0" + this.version : String.valueOf(i);
    }

    // Server address for the current phase.
    public final String buildUrl() {
        // Ordinal 1 uses the beta host and never adds the devel. label, 2 uses sandbox and 3 uses
        // alpha, and any other ordinal gives the default host; for example, ordinal 3 with version
        // 7 puts the prefix 07 and the devel. label into the alpha host.
        int ordinal = this.phase.ordinal();
        return ordinal != 1
                ? ordinal != 2
                ? ordinal != 3 ? "https://tv.example"
                : new StringBuilder("https://alpha").append(versionPrefix()).append("-tv.").append(develSuffix()).append("example").toString()
                : new StringBuilder("https://sandbox").append(versionPrefix()).append("-tv.").append(develSuffix()).append("example").toString()
                : new StringBuilder("https://beta").append(versionPrefix()).append("-tv.example").toString();
    }
}
