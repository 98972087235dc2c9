/*
 * Lists the kinds of live session, with UNKNOWN as the catch-all value.
 */
package com.kakao.playball.domain.model.live;

public enum LiveType {
    STREAMING, UNKNOWN
}
