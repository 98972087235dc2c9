package com.kakao.playball.common;

public enum DeployPhase {
    Alpha("alpha"),
    Sandbox("sandbox"),
    Beta("beat"),
    Real("real");

    public String code;

    DeployPhase(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Unknown codes fall back to Real. equals() is called on the enum's code, so a null argument
     * simply matches nothing.
     */
    public static DeployPhase convert(String code) {

        for (DeployPhase deployPhase : values()) {
            if (deployPhase.getCode().equals(code)) {
                return deployPhase;
            }
        }

        return Real;
    }

    public static DeployPhase current() {
        // Always Real.
        return convert("real");
    }
}
