/*
 * Maps deploy-phase code strings to constants; current always resolves to Real.
 */
package com.zenlenex.libdchat.common;

/**
 * 배포 단계
 */
public enum DeployPhase {
    Dev("dev"),
    Sandbox("sandbox"),
    Real("real"),
    Alpha("alpha");

    private String code;

    DeployPhase(String code) {
        this.code = code;
    }

    public static DeployPhase convert(String phase) {
        for (DeployPhase deployPhase : DeployPhase.values()) {
            if (deployPhase.getCode().equals(phase)) {
                return deployPhase;
            }
        }
        // Any input with no exact match falls back to Real, such as "Dev" (the case differs) or
        // null, since equals(null) is false.
        return DeployPhase.Real;
    }

    public static DeployPhase current() {
        return convert("real");
    }

    public String getCode() {
        return code;
    }
}
