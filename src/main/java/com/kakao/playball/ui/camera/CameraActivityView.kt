/*
 * Contract the camera screen implements so its MVP counterpart can push stream lifecycle steps,
 * registration results, timing, frame rate, temperature, stats and messages to it, and can read
 * the current broadcast stats and ask for a camera switch.
 */
package com.kakao.playball.ui.camera

import com.kakao.playball.domain.model.chat.ChatMessageData
import com.kakao.playball.domain.model.live.LiveStat
import com.kakao.playball.mvp.view.MVPView
import com.kakao.playball.ui.camera.model.BroadcastStat
import com.kakao.playball.ui.camera.viewmodel.BroadcastViewModel

interface CameraActivityView : MVPView {

    fun onSetupLayout(result: Boolean)
    fun onCompleteLayout()
    fun onCreateStream()
    fun onUpdateStream()
    fun onRegisterCompleted()
    fun onRegisterFailed()
    fun onPlayTime(timeString: String)
    /**
     * queueCount is passed as a number; the view decides how to present it as a waiting time.
     */
    fun onBroadcastQueuingTime(queueCount: Int)
    fun onDestroyStream()
    fun onVideoMessage(message: String)
    fun onAudioMessage(message: String)
    fun onViolationMessage(message: String)
    fun onSetLiveStat(channelId: Long, liveStat: LiveStat, viewModel: BroadcastViewModel)
    fun onNotifyMessage(message: String)
    fun onShowMessage(message: String)
    fun onFrameRate(frameRate: String)
    fun onTemperature(tep: String)
    fun showChatIgnoreAlert(chatMessageData: ChatMessageData)
    fun showChatReportAlert(chatMessageData: ChatMessageData)

    /**
     * Nullable, so callers must handle a screen with no stats yet.
     */
    val broadcastStat: BroadcastStat?
    fun frontAndBackSwitch(): Boolean

}
