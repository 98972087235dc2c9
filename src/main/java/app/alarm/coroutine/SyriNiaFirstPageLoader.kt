package app.alarm.coroutine

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.user.ChannelSubscription
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel

/** 사용자의 카카오TV 채널 구독 목록 첫 페이지를 받아온다.
 *
 * @see AlarmFragmentViewModel.loadSyriNiaFirst
 */
class SyriNiaFirstPageLoader(private val viewModel: AlarmFragmentViewModel) {
    suspend operator fun invoke(): Paginated<ChannelSubscription> {
        // The page number is read from talkPage; the page size is fixed at 20.
        return viewModel.userProvider.getSubscribe(viewModel.talkPage, 20)
    }
}
