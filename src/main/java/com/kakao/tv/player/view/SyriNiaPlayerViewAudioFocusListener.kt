/*
 * Adapts an Android AudioManager focus-change listener to AudioFocusListener by passing each
 * focus-change code through unchanged.
 */
package com.kakao.tv.player.view

import android.media.AudioManager
import app.player.glue.AudioFocusListener

class SyriNiaPlayerViewAudioFocusListener(private val listener: AudioManager.OnAudioFocusChangeListener) : AudioFocusListener {
    override fun onAudioFocusChange(focusChange: Int) {
        listener.onAudioFocusChange(focusChange)
    }
}
