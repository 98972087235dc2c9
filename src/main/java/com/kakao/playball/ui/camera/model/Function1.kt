/*
 * Single-method callback that receives the endVideo value and an interruption flag.
 */
package com.kakao.playball.ui.camera.model

interface Function1 {
    abstract fun call(endVideo: Long, interruption: Boolean);
}
