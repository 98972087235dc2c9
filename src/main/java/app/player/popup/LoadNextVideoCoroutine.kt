package app.player.popup

import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.recommend.RecommendVideoList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any thrown Throwable is turned into null, so callers see a failure the same way as no result.
 */
private suspend fun fetchRecommend(viewModel: PopupPlayerViewModel, clipId: String): RecommendVideoList<ClipLink>? {
    return try {
        viewModel.clipLinkProvider.fetchRelatedClips(clipId, 1, 1)
    } catch (e: Throwable) {
        null
    }
}

internal suspend fun loadNextVideo(viewModel: PopupPlayerViewModel, clipId: String) {
    val pagedList = withContext(Dispatchers.b_3) {
        fetchRecommend(viewModel, clipId)
    }
    // A null response or an empty list also sets nextVideo to null, which clears any earlier
    // value.
    viewModel.clipInfoProvider.nextVideo.value = pagedList?.list?.firstOrNull()
}
