/*
 * Reads the pilot program preference and the seeking-thumbnail and playback-speed flags, both
 * defaulting to false, and wraps each current value in a MutableLiveData when constructed.
 */
package com.kakao.playball.ui.pilot

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import preference.SettingPref

class PilotProgramViewModel(settingPref: SettingPref) : BaseViewModel() {
    init {
        MutableLiveData(settingPref.pilotProgramPreference().get())
        MutableLiveData(
            settingPref.booleanPreference("KEY_ENABLE_SEEKING_THUMBNAIL", false).get()
        )
        MutableLiveData(
            settingPref.booleanPreference("KEY_ENABLE_PLAYBACK_SPEED", false).get()
        )
    }
}
