package com.kakao.playball.glide;

import app.glide.CircleCropTransformation;

/**
 * Crops the image to a circle inside a ring of borderColor, borderWidth pixels wide.
 */
public class CircleCropBorder extends CircleCropTransformation {
    public CircleCropBorder(int borderColor, int borderWidth) {
        super(borderColor, borderWidth);
    }
}
