/*
 * Sends a prepared request body to the cast API's update call and returns its ResponseBody, with
 * the payload left untyped as Any.
 */
package app.camera.task

import com.kakao.playball.domain.model.cast.RequestBody
import com.kakao.playball.domain.model.cast.ResponseBody
import com.kakao.playball.ui.camera.CameraViewModel

class UpdateStreamRoutine(
  private val viewModel: CameraViewModel,
  private val requestBody: RequestBody
) {
  suspend fun execute(): ResponseBody<Any> =
    viewModel.castProvider.castApi.update(requestBody)
}
