/*
 * Fetches the view model's current page of all live links, twenty per page, in the given sort
 * order.
 */
package app.home.live

import app.ranking.order.LiveSortType
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.ui.home.live.HomeLiveTabViewModel

suspend fun HomeLiveTabViewModel.loadMoreLiveLinks(sortType: LiveSortType): Paginated<LiveLink> =
    api.getAllLives(page, 20, sortType)
