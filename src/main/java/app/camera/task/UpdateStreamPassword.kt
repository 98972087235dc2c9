/*
 * Sets a stream's chat password through the chat API. An empty password sends the off mode; any
 * other value turns the password on.
 */
package app.camera.task

import com.kakao.playball.ui.camera.CameraViewModel

suspend fun updateStreamPassword(viewModel: CameraViewModel, streamId: String, password: String) = viewModel.castProvider.chatApi.set(streamId, if (password.isEmpty()) {
    "PASSWORDOFF"
} else {
    "PASSWORDON"
}, password)
