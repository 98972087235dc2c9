/*
 * Holds the values one clip needs for playback, such as video id, profile, location, tracking
 * data, start position, VMAP text and ad-error skip flags. Most fields are mutable so callers can
 * fill them in after creating an instance with empty().
 */
package com.kakao.playball.domain.model.clip

import com.kakao.playball.domain.model.tracking.PVT
import com.kakao.tv.player.model.VideoLocation
import com.kakao.tv.player.model.enums.VideoProfile
import com.kakao.tv.player.model.katz.PurchaseData

data class ClipRawData(
    var vid: String? = "",
    var standardProfile: VideoProfile? = null,
    var videoLocation: VideoLocation? = null,
    var pvt: PVT? = null,
    var startPosition: Long = 0L,
    var vmapJsonRawString: String? = "",
    val skipOnErrorOfAdApi: Boolean = false,
    val skipOnErrorOfAdContents: Boolean = false,
    val intro: String? = null,
    val purchase: PurchaseData? = null

) {
    val hasPurchaseData: Boolean
        get() {
            val purchasable: String? = purchase?.purchaseLink
            // True only when a purchase link exists and contains non-whitespace text, so a null
            // purchase, a null link, or an empty or blank link all give false.
            return !(purchasable == null || purchasable.isBlank())
        }

    companion object {
        @JvmStatic
        fun empty(): ClipRawData {
            return ClipRawData()
        }
    }

}
