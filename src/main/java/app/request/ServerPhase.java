/*
 * Lists server deployment phases, each paired with a lowercase string; getProduction finds the
 * phase whose string is production.
 */
package app.request;

public enum ServerPhase {
    Dev("dev"), Sandbox("sandbox"), Cbt("cbt"), Production("production");

    public final String value;

    ServerPhase(String value) {
        this.value = value;
    }

    public static ServerPhase getProduction() {
        for (ServerPhase phase : ServerPhase.values()) {
            if (phase.value.equals("production"))
                return phase;
        }
        return Production;
    }
}
