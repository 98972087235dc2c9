/*
 * Chooses a VideoProfile from a live profile list using the stored quality option, taken from the
 * live or the VOD setting depending on the constructor flag, and falls back to VideoProfile.BASE
 * whenever nothing matches.
 */
package com.kakao.playball.provider

import com.kakao.playball.common.Constants
import com.kakao.playball.model.VideoProfile
import com.kakao.playball.domain.model.live.LiveProfile
import com.kakao.playball.preferences.SettingPref

class ProfileGetter(private val isLiveGetter: Boolean) {

    fun getProfile(profileList: List<LiveProfile>?, settingPref: SettingPref): VideoProfile {

        if (profileList == null) {
            return VideoProfile.BASE
        }

        var resultProfile: VideoProfile? = VideoProfile.BASE

        // Ordering comes from LiveProfile's own comparison; option 3 takes the first element of
        // it.
        val sortedProfileList = profileList.sorted()
        if (sortedProfileList.isNotEmpty()) {

            val option = getQualityOption(settingPref)
            when (option) {

                // A LiveProfile maps to the enum value with the same name. No profile at
                // FULL_HD_HEIGHT, a null profile or an unknown name all end as BASE at the return,
                // and options outside 0 to 3 keep BASE as well.
                0, 2 -> {
                    val ret = sortedProfileList.find {
                        it.height == Constants.FULL_HD_HEIGHT
                    }
                    resultProfile = ret?.profile?.let { p -> VideoProfile.values().firstOrNull { it.name == p.name } }

                }

                1 -> {
                    resultProfile = VideoProfile.BASE

                }

                3 -> {
                    resultProfile = sortedProfileList.first().profile?.let { p -> VideoProfile.values().firstOrNull { it.name == p.name } }
                }
            }
        }

        return resultProfile ?: VideoProfile.BASE
    }


    private fun getQualityOption(settingPref: SettingPref): Int {
        return if (isLiveGetter) {
            settingPref.qualityOptionLive().get()
        } else {
            settingPref.qualityOptionVOD().get()
        }
    }
}
