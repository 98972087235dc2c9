/*
 * Holds at most one MidTextBannerController in a process-wide object.
 */
package com.kakao.playball.midtext

object MidTextBannerHelper {
    var savedController: MidTextBannerController? = null
}
