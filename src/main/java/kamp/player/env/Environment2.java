package kamp.player.env;

public enum Environment2 {
    Alpha("alpha"),
    Sandbox("sandbox"),
    Cbt("cbt"),
    Real("real");

    Environment2(String code) {
        this.code = code;
    }

    public String code;

    /**
     * Unknown or null codes fall back to Real instead of failing.
     */
    public static Environment2 fromCode(String code) {
        for (Environment2 e : Environment2.values()) {
            if (e.code.equals(code)) {
                return e;
            }
        }
        return Real;
    }
}
