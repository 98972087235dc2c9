/*
 * Sends a room id, name and description to the chat API's liveid call and returns the raw JSON
 * response without parsing it.
 */
package app.camera.task

import com.kakao.playball.ui.camera.CameraViewModel
import com.google.gson.JsonElement

class UpdateRoomRoutine(
  private val viewModel: CameraViewModel,
  private val roomId: String,
  private val roomName: String,
  private val description: String
) {
  suspend fun execute(): JsonElement {
    return viewModel.castProvider.chatApi.liveid(
        roomId,
        roomName,
        description
    )
  }
}
