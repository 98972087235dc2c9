/*
 * Suspends while it loads the livefarm Unique entries for the given channel's id through the
 * channel API.
 */
package app.camera.task

import com.kakao.playball.domain.model.cast.Unique
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.ui.camera.CameraViewModel

suspend fun fetchLivefarmInfos(cameraViewModel: CameraViewModel, currentChannel: Channel): List<Unique> {
    return cameraViewModel.castProvider.channelApi.getLivefarmInfos(currentChannel.id)
}
