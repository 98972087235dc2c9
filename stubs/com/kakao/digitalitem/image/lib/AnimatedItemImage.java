/*
 * Stand-in for the maker's closed image library com.kakao.digitalitem.image.lib (served by no
 * registry): the kinds of emoticon image file it decodes.
 */
package com.kakao.digitalitem.image.lib;

public class AnimatedItemImage {
    public enum Type {
        WEBP,
        GIF,
        PNG
    }
}
