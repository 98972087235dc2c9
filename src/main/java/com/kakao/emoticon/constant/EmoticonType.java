/*
 * Maps emoticon kinds to integer codes, with lookups by code or by case-insensitive name that
 * return UNDEFINED when nothing matches.
 */
package com.kakao.emoticon.constant;

public enum EmoticonType {
    UNDEFINED(0), EMOTICON(1), EMOTICON_SOUND(2), STICKER(3), STICKER_ANI(4), STICKER_ANI_SOUND(5), SCON(6);

    public int code;

    EmoticonType(int code) {
        this.code = code;
    }

    /**
     * Scans every constant in order, so code 3 gives STICKER and code 9 gives UNDEFINED.
     */
    public static EmoticonType valueOf(int type) {
        for (EmoticonType emoticonType : EmoticonType.values()) {
            if (emoticonType.getCode() == type) {
                return emoticonType;
            }
        }
        return UNDEFINED;
    }

    /**
     * A null string matches nothing and yields UNDEFINED; "sticker_ani" yields STICKER_ANI.
     */
    public static EmoticonType valueOf2(String string) {
        for (EmoticonType emoticonType : EmoticonType.values()) {
            if (emoticonType.name().equalsIgnoreCase(string)) {
                return emoticonType;
            }
        }
        return UNDEFINED;
    }

    public int getCode() {
        return code;
    }
}
