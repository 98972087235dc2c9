package app.alarm.coroutine

import app.ranking.order.LiveSortType
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.domain.model.live.LiveStatus
import com.kakao.playball.ui.my.alarm.AlarmFragmentViewModel

/** 채널에서 방송 중인 라이브 목록을 시청자 수 순으로 채널 API에서 받아온다.
 * @see AlarmFragmentViewModel.getLiveLinkFromChannelId
 */
class LiveLinkLoader(private val viewModel: AlarmFragmentViewModel, private val channelId: String) {

    suspend operator fun invoke(): Paginated<LiveLink> {
        // Returns one page of on-air lives sorted by CcuCount; no paging state is kept here.
        return viewModel.channelApi.getChannelData(channelId, LiveSortType.CcuCount, LiveStatus.ONAIR)
    }
}
