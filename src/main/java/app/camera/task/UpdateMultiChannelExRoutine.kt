/*
 * Pushes changed stream settings to the caster on the IO dispatcher and gives up after 5 seconds.
 * Whatever updateStream returns is discarded, so a caller cannot tell success, failure or timeout
 * apart.
 */
package app.camera.task

import com.kakao.playball.ui.camera.CameraViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class UpdateMultiChannelExRoutine(
  private val viewModel: CameraViewModel,
  private val channelId: Int,
  private val layoutMode: Int,
  private val quality: Int
) {
  suspend fun execute() {
    return withContext(Dispatchers.IO) {
      // the update is dropped if the caster does not answer within 5 seconds
      withTimeoutOrNull(5000) {
        // This local channelId shadows the constructor field. The title is therefore looked up for
        // the stream's current channel, while updateStream receives the constructor values through
        // the this@ qualifiers.
        val channelId = viewModel.streamInfo.channelId
        val uniqId = viewModel.streamInfo.uniqId
        // Clip upload and tough are passed as true only when their stored value is 1.
        viewModel.nppCaster.updateStream(
            this@UpdateMultiChannelExRoutine.channelId,
            this@UpdateMultiChannelExRoutine.layoutMode,
            viewModel.settingPref.titleOf(channelId).get(),
            uniqId,
            this@UpdateMultiChannelExRoutine.quality,
            true,
            viewModel.settingPref.clipUpload(viewModel.authPref.userId().get()).get() == 1,
            viewModel.settingPref.tough().get() == 1
        )
      }
    }
  }
}
