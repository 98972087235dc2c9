/*
 * Plain enum that tells streaming from linear live types, plus UNKNOWN.
 */
package com.kakao.playball.model.live;

public enum LiveType {
    STREAMING,
    LINEAR,
    UNKNOWN
}
