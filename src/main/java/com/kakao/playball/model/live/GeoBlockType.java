/*
 * Plain enum for geo blocking: ALLOW, DENY or UNKNOWN, with no code strings.
 */
package com.kakao.playball.model.live;

public enum GeoBlockType {
    ALLOW,
    DENY,
    UNKNOWN
}
