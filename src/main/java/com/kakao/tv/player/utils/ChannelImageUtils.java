/*
 * Hands out placeholder channel images in rotation, either as drawable ids or as image file names,
 * with one static cursor for both lists. The drawable list is shuffled once when the class loads,
 * using a time-based seed, so its order can differ between process starts.
 */
package com.kakao.tv.player.utils;

import com.kakao.tv.player.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class ChannelImageUtils {
    public static List<Integer> CHANNEL_DEFAULT_IMAGES = new ArrayList<>(3);
    static {
        CHANNEL_DEFAULT_IMAGES.add(R.drawable.ktv_channel_1);
        CHANNEL_DEFAULT_IMAGES.add(R.drawable.ktv_channel_2);
        CHANNEL_DEFAULT_IMAGES.add(R.drawable.ktv_channel_3);
        Collections.shuffle(CHANNEL_DEFAULT_IMAGES, new Random(System.currentTimeMillis()));
    }

    public static List<String> CHANNEL_NO_IMAGES;
    static {
        CHANNEL_NO_IMAGES = new ArrayList<>(6);
        CHANNEL_NO_IMAGES.add("img_profile01.png");
        CHANNEL_NO_IMAGES.add("img_profile02.png");
        CHANNEL_NO_IMAGES.add("img_profile03.png");
        CHANNEL_NO_IMAGES.add("img_profile04.png");
        CHANNEL_NO_IMAGES.add("img_profile05.png");
        CHANNEL_NO_IMAGES.add("img_profile06.png");
    }

    // shared by both lists, so it may be past the end of the shorter one
    public static int index = 0;

    public static String getChannelNoImage() {
        if(index >= CHANNEL_NO_IMAGES.size()) {
            index = 0;
        }
        return CHANNEL_NO_IMAGES.get(index++);
    }

    public static int getDefaultChannelImage() {
        // For example, after five calls to getChannelNoImage the cursor is 5, so this call resets
        // it to 0 and returns the first shuffled drawable.
        if(index >= CHANNEL_DEFAULT_IMAGES.size()) {
            index = 0;
        }
        return CHANNEL_DEFAULT_IMAGES.get(index++);
    }

}
