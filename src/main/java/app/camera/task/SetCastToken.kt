/*
 * Sends a channel's cast token to the cast API and returns its result.
 */
package app.camera.task

import com.kakao.playball.ui.camera.CameraViewModel

suspend fun setCastToken(viewModel: CameraViewModel, channelId: Long, castToken: String) = viewModel.castProvider.castApi.castToken(channelId, castToken)
