/*
 * Groups the string identifiers for channel kinds, plus a marker annotation whose SOURCE retention
 * drops it at compile time.
 */
package com.kakao.playball.model.live

import kotlin.annotation.AnnotationRetention

class ChannelId {
    @Retention(AnnotationRetention.SOURCE)
    annotation class ChannelIdValue

    companion object {
        const val CHANNEL_PERSONAL = "personal"
        const val CHANNEL_TVPLUS = "tvplus"
        const val CHANNEL_TVINGTV = "tvingtv"
        const val CHANNEL_HOME_PERSONAL = "homePersonal"
        const val CHANNEL_HOME_TVPLUS = "homeTvplus"
    }
}
