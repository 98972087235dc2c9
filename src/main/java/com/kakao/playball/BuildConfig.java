package com.kakao.playball;

/**
 * The build's constants, which the Android build generates and this build does not: only what the
 * code reads (the splash compares VERSION_CODE with the server's minimum version code).
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 40;
}
