/*
 * Ranks a PD user as S, A, B or C, and maps each rank to a badge drawable. The rating name is
 * looked up by passing the rank to PlayballUtils.getPdUserLevel.
 */
package com.kakao.playball.domain.model.user;

import com.kakao.playball.R;

public enum PDLevel {
    S("S"), A("A"), B("B"), C("C");

    private final String code;

    public static final class WhenMappings {
        /**
         * Holds positions for S, A and B (1, 2 and 3). C keeps the array's default value of 0.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] iArr = new int[PDLevel.values().length];
            $EnumSwitchMapping$0 = iArr;
            $EnumSwitchMapping$0[PDLevel.S.ordinal()] = 1;
            $EnumSwitchMapping$0[PDLevel.A.ordinal()] = 2;
            $EnumSwitchMapping$0[PDLevel.B.ordinal()] = 3;
        }
    }

    private PDLevel(String code) {
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public String getPDLevelRatingName() {
        return com.kakao.playball.utils.PlayballUtils.getPdUserLevel(this);
    }

    public final Integer toDrawable() {
        // Matches on ordinal, which follows declaration order: S is 0, A is 1, B is 2 and C is 3.
        // Reordering the constants would change which badge each rank gets.
        int ordinal = ordinal();
        if (ordinal == 0) {
            return R.drawable.level_s;
        }
        if (ordinal == 1) {
            return R.drawable.level_p;
        }
        if (ordinal == 2) {
            return R.drawable.level_r;
        }
        // C, the only rank not matched above, has no badge, so callers must handle null.
        return null;
    }
}
