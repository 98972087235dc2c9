/*
 * Requests the channel list from the user API, passing 1 and 100 with visit-count sorting.
 */
package app.camera.task

import app.ranking.order.ChannelSortType
import com.kakao.playball.ui.camera.CameraViewModel

suspend fun fetchChannelList(viewModel: CameraViewModel) = viewModel.userProvider.userApi.getChannels(1, 100, ChannelSortType.VisitCount)
