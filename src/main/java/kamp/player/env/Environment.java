/*
 * Deployment environments, each keyed by a lowercase code string.
 */
package kamp.player.env;

public enum Environment {
    Alpha("alpha"),
    Sandbox("sandbox"),
    Cbt("cbt"),
    Real("real");

    Environment(String code) {
        this.code = code;
    }

    public String code;

    public static Environment fromCode(String code) {
        for (Environment e : Environment.values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        // Any unmatched code, including null or a different case such as "Alpha", falls back to
        // Real.
        return Real;
    }
}
