package app.alarm.coroutine

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel

/** 사용자가 추가한 카카오톡 채널 목록 다음 페이지를 받아온다.
 *
 * @see AlarmFragmentViewModel.loadMoreKakaoTalkChannel
 */
class KakaoTalkChannelLoader(private val viewModel: AlarmFragmentViewModel) {
    suspend operator fun invoke(): Paginated<Channel> {
        // Size comes first and page second here: 20 per page, with tvPage as the page.
        return viewModel.userProvider.userApi.getMyPlusFriendChannels(20, viewModel.tvPage)
    }
}
