/*
 * Enumerates draw kinds, each carrying a drawable placeholder resource: THUMB has its own, ICON_ON
 * and ICON_OFF hold -1, and the rest get the default not-found drawable.
 */
package com.kakao.emoticon.model;

import com.kakao.playball.R;

public enum DrawType {
    THUMB(R.drawable.emoticon_not_found_padding),
    EMOTICON,
    TITLE,
    ICON_ON(-1),
    ICON_OFF(-1);

    private int placeHolder;


    DrawType() {
        placeHolder = R.drawable.emoticon_not_found;
    }

    DrawType(int placeHolder) {
        this.placeHolder = placeHolder;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }
}
