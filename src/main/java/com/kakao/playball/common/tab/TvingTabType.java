/*
 * Lists four tab types whose codes equal their constant names, and maps an integer position to a
 * constant.
 */
package com.kakao.playball.common.tab;

public enum TvingTabType {
    tvingDrama("tvingDrama"),
    tvingEntertainment("tvingEntertainment"),
    tvingGame("tvingGame"),
    tvingLife("tvingLife")
    ;

    public final String code;

    TvingTabType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Unlike the sort enums, out-of-range input returns null here, so callers must check the
     * result: valueOf(4) is null.
     */
    public static TvingTabType valueOf(int ordinal) {
        if (TvingTabType.values().length -1 < ordinal
                || ordinal < 0) {
            return null;
        }
        return TvingTabType.values()[ordinal];
    }

}
