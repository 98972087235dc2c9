/*
 * Supplies a default profile image URL from six fixed entries. The static initializer fills
 * imageList once, at class load, and shuffles it with a time-seeded Random, so the order varies
 * between launches. getDefaultProfileImage reads the entry at the shared static imageIndex.
 */
package com.kakao.playball.common;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class DefaultImageConstatns {

    public static final String DEFAULT_PROFILE_IMAGE_1 = "http://img1.daumcdn.net/syrinia/img_profile01.png";
    public static final String DEFAULT_PROFILE_IMAGE_2 = "http://img1.daumcdn.net/syrinia/img_profile02.png";
    public static final String DEFAULT_PROFILE_IMAGE_3 = "http://img1.daumcdn.net/syrinia/img_profile03.png";
    public static final String DEFAULT_PROFILE_IMAGE_4 = "http://img1.daumcdn.net/syrinia/img_profile04.png";
    public static final String DEFAULT_PROFILE_IMAGE_5 = "http://img1.daumcdn.net/syrinia/img_profile05.png";
    public static final String DEFAULT_PROFILE_IMAGE_6 = "http://img1.daumcdn.net/syrinia/img_profile06.png";

    /**
     * Starts at 0; public static, so any caller can change it.
     */
    public static int imageIndex;

    /**
     * Public and mutable: adding or removing entries changes the size the wrap-around check
     * compares against.
     */
    public static List<String> imageList = Lists.newArrayList();
    static {
        imageList.add(DEFAULT_PROFILE_IMAGE_1);
        imageList.add(DEFAULT_PROFILE_IMAGE_2);
        imageList.add(DEFAULT_PROFILE_IMAGE_3);
        imageList.add(DEFAULT_PROFILE_IMAGE_4);
        imageList.add(DEFAULT_PROFILE_IMAGE_5);
        imageList.add(DEFAULT_PROFILE_IMAGE_6);
        Collections.shuffle(imageList, new Random(System.currentTimeMillis()));
    }

    /**
     * Resets imageIndex to 0 when it equals the list size (6), then returns that entry; an index
     * greater than 6 or negative makes get throw IndexOutOfBoundsException.
     */
    public static String getDefaultProfileImage() {
        if (imageIndex == imageList.size()) {
            imageIndex = 0;
        }
        return imageList.get(imageIndex);
    }

}
