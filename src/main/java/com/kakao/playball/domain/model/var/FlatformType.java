/*
 * Defines three flatform type constants: ANDROID, IPHONE and UNKNOWN.
 */
package com.kakao.playball.domain.model.var;

/**
 * Flatform type
 */
public enum FlatformType {
    ANDROID, IPHONE, UNKNOWN
}
