/*
 * Creates the user's default channel by sending the channel name and the user id from auth
 * preferences to the user API. A stored id that is not a Number throws ClassCastException.
 */
package app.camera.task

import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.ui.camera.CameraViewModel
import java.util.HashMap

suspend fun createDefaultChannel(cameraViewModel: CameraViewModel, channelName: String): Channel {
    val userProvider = cameraViewModel.userProvider
    val userId = (cameraViewModel.authPref.userId().getValue() as Number).toLong()

    val params = HashMap<String, String>().apply {
        put("name", channelName)
        put("userId", userId.toString())
    }

    return userProvider.userApi.postDefaultChannels(userId, params)
}
