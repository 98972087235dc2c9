/*
 * Registers a broadcast with the cast API. It sends the text, the channel id as a string, the
 * access token, fixed platform tags, and the declaration count and max user limits from settings.
 */
package app.camera.task

import com.kakao.playball.ui.camera.CameraViewModel

suspend fun registerLiveLink(viewModel: CameraViewModel, title: String, description: String, channelId: Long, accessToken: String) = viewModel.run {
    viewModel.castProvider.castApi.register(description, channelId.toString(), "", accessToken, title, "ANDROID", "playball_android", viewModel.settingPref.declarationCount().get() as Int, viewModel.settingPref.maxUser().get() as Int, false)
}
