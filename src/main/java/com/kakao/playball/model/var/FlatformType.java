package com.kakao.playball.model.var;

/**
 * Api Platform Type
 */
public enum FlatformType {
    ANDROID,
    IPHONE,
    UNKNOWN
}
