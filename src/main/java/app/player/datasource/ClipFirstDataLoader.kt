/*
 * Performs the first load of a clip's player detail screen: it clears view model state, fetches
 * the clip link, publishes a header item, then hands a paging data source to the view model for
 * the video list. Only the network call moves to the IO dispatcher; every view model state write
 * runs on the caller's dispatcher. The loading flag is raised at the start and lowered on both the
 * failure and the success path.
 */
package app.player.datasource

import app.player.detail.list.ListItem
import app.request.LinkType
import com.kakao.playball.R
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.ui.player.viewmodel.PlayerDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClipFirstDataLoader(private val viewModel: PlayerDetailViewModel) {

    suspend fun load() {

        PlayerDetailViewModel.resetState(viewModel)
        viewModel.mutableLoading.value = true

        val clipLink: ClipLink

        try {
            clipLink = withContext(Dispatchers.IO) { viewModel.clipLinkProvider.clipLinkApi.getClipLink(viewModel.linkId, null) }
        } catch (ex: Exception) {
            viewModel.channelListState.value = listOf(ListItem.ProgressItem.INSTANCE)
            viewModel.mutableLoading.value = false
            return
        }

        // A missing channel counts as non-original. This flag then decides subscribe visibility,
        // the list label, chat state, the data source and the empty message.
        viewModel.isOriginal = clipLink.channel?.isOriginal == true
        val isOriginal = viewModel.isOriginal

        val headerItem = ListItem.HeaderItem(
                /* linkType = */ LinkType.CLIP,
                /* linkId = */ clipLink.id,
                /* title = */ clipLink.displayTitle,
                /* channel = */ clipLink.channel,
                /* showSubscribe = */ !isOriginal,
                /* listTextId = */ (if (isOriginal) R.string.player_clip_list_label else R.string.player_clip_recommend_list_label),
                /* isPlayOff = */ viewModel.autoplayState.value ?: false,
                /* isSubscribe = */ clipLink.channel?.isSubscribe ?: false,
                /* subscribeCount = */ clipLink.channel?.subscriberCount ?: 0L,
                /* tagList = */ clipLink.clip?.tagList ?: emptyList(),
                /* description = */ clipLink.clip?.description ?: "",
                /* isPayment = */ clipLink.clip?.isPaid ?: false,
                /* playTimes = */ clipLink.clip?.playCount ?: 0L,
                0L,
                /* lastModifiedTime = */ clipLink.clip?.createTime,
                /* isFree = */ clipLink.isFullVod,
                false, 0x10000
        ).also { viewModel.currentChannelInfo = it }

        viewModel.channelListState.value = listOf(headerItem)
        viewModel.chatOnState.value = !viewModel.isOriginal
        viewModel.channelState.value = clipLink.channel

        // The 0 fallback can only reach the recommendation branch, because the original branch
        // requires a non-null channel.
        val channelId = clipLink.channel?.id ?: 0L

        val dataSource = if ( viewModel.isOriginal ) {
            ChannelDetailDataSource(viewModel.channelApi, channelId, viewModel.linkId)
        } else {
            // The recommendation source gets a callback that runs NextClipLinkCheck on a list of
            // clips it supplies.
            RecommendDetailDataSource(viewModel.clipLinkProvider, viewModel.linkId) { clips -> NextClipLinkCheck(viewModel, clips).execute() }
        }
        val emptyRes = if ( viewModel.isOriginal ) R.string.clip_detail_list_empty_original else  R.string.clip_detail_list_empty

        viewModel.loadFirstVideoList(headerItem, dataSource, emptyRes)

        viewModel.mutableLoading.value = false
    }
}
