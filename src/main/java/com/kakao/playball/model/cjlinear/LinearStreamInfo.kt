/*
 * Wraps one optional LinearData; empty() returns a wrapper whose data is null.
 */
package com.kakao.playball.model.cjlinear

data class LinearStreamInfo(
        var data: LinearData? = null
) {
    companion object {
        @JvmStatic
        fun empty(): LinearStreamInfo = LinearStreamInfo()
    }
}
