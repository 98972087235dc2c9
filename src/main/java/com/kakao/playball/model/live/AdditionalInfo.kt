/*
 * Holds one nullable url; empty() builds an instance with the default value.
 */
package com.kakao.playball.model.live

import kotlin.jvm.JvmStatic

data class AdditionalInfo(
        var url: String? = ""
) {
    companion object {
        @JvmStatic fun empty(): AdditionalInfo {
            return AdditionalInfo()
        }
    }
}
