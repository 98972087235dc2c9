/*
 * Fetches one page of the user's channels through the view model's user API, asking for 20 per
 * page at the view model's current page.
 */
package app.alarm.coroutine

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel

class LoadTalkChannelFirstCoroutine(private val viewModel: AlarmFragmentViewModel) {

    suspend operator fun invoke() : Paginated<Channel> {
        return viewModel.userProvider.userApi.getMyPlusFriendChannels(
            20,
            viewModel.tvPage
        )
    }

}
