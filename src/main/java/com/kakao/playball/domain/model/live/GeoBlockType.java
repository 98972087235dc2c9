/*
 * Lists the geo-blocking modes, ALLOW or DENY, with UNKNOWN as the catch-all value.
 */
package com.kakao.playball.domain.model.live;

public enum GeoBlockType {
    ALLOW, DENY, UNKNOWN
}
