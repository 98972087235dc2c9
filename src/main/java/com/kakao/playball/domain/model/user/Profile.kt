/*
 * Holds user profile data for Moshi's generated adapter, where every field except _links has a
 * default. It exposes named entries of the _links map as link accessors.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    val profileImageUrl: String = "",
    val userName: String = "",
    val userEmail: String = "",
    val accountType: String = "",
    val isLogin: Boolean = false,
    val isKakaoSynced: Boolean = false,
    val hasProfile: Boolean = false,
    val cookieCount: Int = 0,
    val userId: Long = -1,
    val _links: Map<String, String>?
) {
    /**
     * Exact, case-sensitive match on accountType.
     */
    fun isSyriNiaType(): Boolean {
        return accountType == "SYRINIA"
    }

    /**
     * Each link accessor returns null when _links is null or lacks its key.
     */
    val syncProfile: String?
        get() = _links?.get(SYNC_PROFILE)

    fun migrateProfile(): String? {
        return _links?.get(MIGRATE_PROFILE)
    }

    val likeVideos: String?
        get() = _links?.get(LIKE_VIDEOS)

    val purchaseVidoes: String?
        get() = _links?.get(PURCHASE_VIDEOS)

    val favoriteProgrmas: String?
        get() = _links?.get(FAVORITE_PROGRAMS)

    val channelAlarms: String?
        get() = _links?.get(CHANNEL_ALARMS)

    /**
     * The key names that the accessors above look up in _links.
     */
    companion object {
        const val SYNC_PROFILE = "syncProfile"
        const val MIGRATE_PROFILE = "migrateProfile"
        const val LIKE_VIDEOS = "likeVideos"
        const val PURCHASE_VIDEOS = "purchaseVideos"
        const val FAVORITE_PROGRAMS = "favoritePrograms"
        const val CHANNEL_ALARMS = "channelAlarms"
    }
}
