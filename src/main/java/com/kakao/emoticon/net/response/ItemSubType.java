/*
 * Maps each numeric kind code to a constant in both directions. Gson matches the code through the
 * SerializedName values, while valueOf(int) serves JSON read by hand, as EmoticonViewParam.get
 * does.
 */
package com.kakao.emoticon.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Kind of an emoticon set, sent as its code (item_sub_type).
 */
public enum ItemSubType {
    @SerializedName("0") UNDEFINED(0),
    @SerializedName("1") EMOTICON(1),
    @SerializedName("2") SOUND_EMOTICON(2),
    @SerializedName("3") STICKER(3),
    @SerializedName("4") ANIMATED_STICKER(4),
    @SerializedName("5") SOUND_STICKER(5),
    @SerializedName("6") SCON(6);

    public final int type;

    ItemSubType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Lookup by code; an unknown code gives UNDEFINED. */
    public static ItemSubType valueOf(int type) {
        for (ItemSubType subType : values()) {
            if (subType.type == type) {
                return subType;
            }
        }
        return UNDEFINED;
    }

    /**
     * Only the two sound kinds count here, and EmoticonLoadParam adds an ogg address only for
     * them.
     */
    public boolean isSound() {
        return this == SOUND_EMOTICON || this == SOUND_STICKER;
    }
}
