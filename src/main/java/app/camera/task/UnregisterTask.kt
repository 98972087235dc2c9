/*
 * Unregisters the current stream by sending its token id to the cast API.
 */
package app.camera.task

import com.kakao.playball.domain.model.cast.Register
import com.kakao.playball.ui.camera.CameraViewModel

suspend fun unregister(cameraViewModel: CameraViewModel): Register<Any> {
    return cameraViewModel.castProvider.castApi.unregister(cameraViewModel.streamInfo.tokenId)
}
