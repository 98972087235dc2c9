/*
 * Declares a single no-argument flush() operation with no result.
 */
package com.kakao.playball.exo.common;

public interface Flushable {
    void flush();
}
