/*
 * Creates a chat room through the cast provider's chat API and returns its RoomData, taking the
 * user limit, login requirement and declaration count from stored settings. The flag before
 * roomDescription is 1 only when that description is non-empty.
 */
package app.camera.task

import com.kakao.playball.domain.model.cast.RoomData
import com.kakao.playball.ui.camera.CameraViewModel

class CreateRoomRoutine(
  private val viewModel: CameraViewModel,
  private val roomTitle: String,
  private val roomDescription: String
) {
  suspend fun execute(): RoomData {
    return viewModel.castProvider.chatApi.create(
        roomTitle,
        "",
        viewModel.settingPref.maxUser().get(),
        0,
        1,
        viewModel.settingPref.needLogin().get(),
        0,
        if (roomDescription.isNotEmpty()) 1 else 0,
        roomDescription,
        viewModel.settingPref.declarationCount().get()
    )
  }
}
