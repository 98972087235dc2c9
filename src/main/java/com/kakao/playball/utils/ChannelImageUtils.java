/*
 * Hands out the six default channel profile drawables in rotation, in an order shuffled once with
 * a time-seeded Random when the class loads.
 */
package com.kakao.playball.utils;

import androidx.annotation.DrawableRes;

import com.kakao.playball.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ChannelImageUtils {
    public static List<Integer> CHANNEL_DEFAULT_IMAGES = new ArrayList<>(6);
    public static int index = 0;

    static {
        CHANNEL_DEFAULT_IMAGES.add(R.drawable.profile_1);
        CHANNEL_DEFAULT_IMAGES.add(R.drawable.profile_2);
        CHANNEL_DEFAULT_IMAGES.add(R.drawable.profile_3);
        CHANNEL_DEFAULT_IMAGES.add(R.drawable.profile_4);
        CHANNEL_DEFAULT_IMAGES.add(R.drawable.profile_5);
        CHANNEL_DEFAULT_IMAGES.add(R.drawable.profile_6);
        Collections.shuffle(CHANNEL_DEFAULT_IMAGES, new Random(System.currentTimeMillis()));
    }

    @DrawableRes
    public static int getDefaultChannelImage() {
        // Wraps before reading: after the sixth call index equals 6, so the seventh call restarts
        // at position 0 of the same shuffled order.
        if (index == CHANNEL_DEFAULT_IMAGES.size()) {
            index = 0;
        }
        return CHANNEL_DEFAULT_IMAGES.get(index++);
    }
}
