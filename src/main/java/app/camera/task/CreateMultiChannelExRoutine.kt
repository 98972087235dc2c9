/*
 * Starts a broadcast in two stages. First the caster is asked on the IO dispatcher to create a
 * stream, using the title, clip-upload and tough settings stored for the current channel and user.
 * Only if that succeeds is a room-creation call launched in the view model's scope, with separate
 * handlers for its result and its error. If it fails, the view model instead receives a completion
 * event and a failure message.
 */
package app.camera.task

import androidx.lifecycle.viewModelScope
import com.kakao.playball.AppApplication
import com.kakao.playball.R
import com.kakao.playball.ui.camera.CameraViewModel
import app.coroutine.launch
import app.request.CoroutineBuilder
import app.util.PlayBallUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class CreateMultiChannelExRoutine(
  private val viewModel: CameraViewModel,
  private val sessionId: Int,
  private val streamMode: Int,
  private val bitrate: Int
) {
  suspend fun execute() {
    val channelId = viewModel.streamInfo.channelId
    val uniqId = viewModel.streamInfo.uniqId

    val hasInit = withContext(Dispatchers.IO) {
      // a caster that does not answer within 5 seconds counts as a failure
      withTimeoutOrNull(5000) {
        // Stored settings are ints. Clip upload and tough become true only when they equal 1; any
        // other value means off.
        viewModel.nppCaster.createStream(
            sessionId,
            streamMode,
            viewModel.settingPref.titleOf(channelId).get(),
            uniqId,
            bitrate,
            true,
            viewModel.settingPref.clipUpload(viewModel.authPref.userId().get()).get() == 1,
            viewModel.settingPref.tough().get() == 1
        )
      } ?: false
    }
    if (hasInit) {
      // The room gets uniqId as its title. If the channel needs a password, the stored password
      // becomes the room description, or empty if none is stored; otherwise the description is
      // empty.
      val channelTitle: String = if (viewModel.settingPref.needPassword(channelId).get()) {
        viewModel.settingPref.passwords(channelId).get() ?: ""
      } else {
        ""
      }
      // 방송 create API 호출
      CreateRoomRoutine(viewModel, uniqId, channelTitle).apply {
        // Inside apply, execute() is CreateRoomRoutine.execute. Its RoomData is wired to
        // RoomDataHandler and any error to ErrorHandler.
        CoroutineBuilder { execute() }.apply {
              setOnSuccess(RoomDataHandler(viewModel))
              setOnError(ErrorHandler(viewModel))
            }.launch(viewModel.viewModelScope)
      }
    } else {
      PlayBallUtils.emitUnit(viewModel.completionEvent)
      viewModel.messageEvent.value =
          AppApplication.AppUtils.getAppContext().getString(R.string.broadcast_alert_failed_message)
    }
  }
}
