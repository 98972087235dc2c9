/*
 * Fetches the first related clip for a clip on the IO dispatcher and publishes it, or null, as the
 * popup's current link.
 */
package app.player.popup

import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.recommend.RecommendVideoList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Any Throwable, cancellation included, becomes null, so a failed request looks the same as an
 * empty result.
 */
private suspend fun fetchRecommend(viewModel: PopupPlayerViewModel, clipId: String): RecommendVideoList<ClipLink>? {
    return try {
        viewModel.clipLinkProvider.fetchRelatedClips(clipId, 1, 1)
    } catch (e: Throwable) {
        null
    }
}

internal suspend fun loadNextVideo(viewModel: PopupPlayerViewModel, clipId: String) {
    val pagedList = withContext(Dispatchers.IO) {
        fetchRecommend(viewModel, clipId)
    }
    viewModel.clipInfoProvider._currentLink.value = pagedList?.list?.firstOrNull()
}

/** Starts [loadNextVideo] in the popup's scope (the popup's clip observer calls it from Java). */
fun launchLoadNextVideo(viewModel: PopupPlayerViewModel, clipId: String) =
    viewModel.scope.launch { loadNextVideo(viewModel, clipId) }
