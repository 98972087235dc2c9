package com.kakao.playball.ui.player.popup

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

/** Tells the popup player when the screen turns on or off and when audio becomes noisy. */
class ScreenReceiver : BroadcastReceiver() {
    var onChangedScreenOnOff: (Boolean) -> Unit = {}
    var onAudioBecomingNoisy: () -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_SCREEN_ON -> onChangedScreenOnOff(true)
            Intent.ACTION_SCREEN_OFF -> onChangedScreenOnOff(false)
            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> onAudioBecomingNoisy()
        }
    }
}
