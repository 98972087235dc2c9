/*
 * Fetches the violation info for one channel through the broadcast setting view model's channel
 * API.
 */
package app.broadcast.setting.dialog

import com.kakao.playball.domain.model.channel.ViolationInfo
import com.kakao.playball.ui.camera.setting.dialog.BroadcastSettingViewModel

class ViolationInfoLoader(
    private val viewModel: BroadcastSettingViewModel,
    private val channelId: Long,
) {
    /**
     * The channel id is fixed at construction.
     */
    suspend operator fun invoke(): ViolationInfo {
        return viewModel.channelApi.getViolationInfo(channelId)
    }
}
