@file:JvmName("TaskRequests")

package app.camera.task

import app.request.CoroutineBuilder
import com.kakao.playball.domain.model.cast.RequestBody
import com.kakao.playball.ui.camera.CameraViewModel

// The camera's handlers (Java) start these requests: each is the suspend task of its file as a
// CoroutineBuilder, for the handler to set its callbacks on and launch.

fun setCastReadyRequest(viewModel: CameraViewModel, body: RequestBody) =
    CoroutineBuilder { setCastReady(viewModel, body) }

fun setCastTokenRequest(viewModel: CameraViewModel, channelId: Long, uniqId: String) =
    CoroutineBuilder { setCastToken(viewModel, channelId, uniqId) }

fun createDefaultChannelRequest(viewModel: CameraViewModel, name: String) =
    CoroutineBuilder { createDefaultChannel(viewModel, name) }

fun updateRoomRequest(viewModel: CameraViewModel, roomId: String, name: String, description: String) =
    CoroutineBuilder { UpdateRoomRoutine(viewModel, roomId, name, description).execute() }

fun registerLiveLinkRequest(viewModel: CameraViewModel, groupId: String, tokenId: String, channelId: Long, password: String) =
    CoroutineBuilder { registerLiveLink(viewModel, groupId, tokenId, channelId, password) }
