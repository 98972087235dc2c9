package com.kakao.playball.domain.model.channel;

import g.d.d.t.b;

/**
 * For every constant, the annotation value, the code string and the constant name are the same
 * text.
 */
public enum ViolationCode {
    @b("NoViolation")
    NoViolation("NoViolation"),
    @b("Violation2TimesLive")
    Violation2TimesLive("Violation2TimesLive"),
    @b("Violation3Times")
    Violation3Times("Violation3Times"),
    @b("ViolationCi")
    ViolationCi("ViolationCi");
    
    private final String code;

    ViolationCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }
}
