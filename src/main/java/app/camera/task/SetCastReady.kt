/*
 * Sends the given request body to the cast API's ready call and returns its result.
 */
package app.camera.task

import com.kakao.playball.domain.model.cast.RequestBody
import com.kakao.playball.ui.camera.CameraViewModel

suspend fun setCastReady(viewModel: CameraViewModel, reqBody: RequestBody) = viewModel.castProvider.castApi.ready(reqBody)
