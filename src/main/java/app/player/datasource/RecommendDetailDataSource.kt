/*
 * Supplies a player detail screen's related clips in pages. loadPlayerDetail fetches the first
 * page of twenty, hands the raw clips to the interceptor and converts them. loadRecommendations
 * then follows the nextUrl saved by the last conversion. Both run on the IO dispatcher and share
 * nextUrl, so loadPlayerDetail must run first, or later pages come back empty.
 */
package app.player.datasource

import app.player.detail.list.ListItem
import app.player.detail.list.VideoListItem
import app.provider.user.ClipLinkSource
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.recommend.RecommendVideoList
import com.kakao.tv.player.model.toros.FeedbackData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecommendDetailDataSource(
    private val clipLinkProvider: ClipLinkSource,
    private val linkId: String,
    private val clipLinkListInterceptor: suspend (List<ClipLink>) -> Unit
) : PlayerDataSource {
    companion object {
        private const val PAGE_SIZE = 20

        private const val CLIP_LINK_FIELDS =
            "canAudioOnly,channel,channelSkinData,coverThumbnailUrl,needPassword,status,tagList,user,userSkinData," +
                    "videoOutputList,friendChannel,friendCount,hasPlusFriend,isSubscribe,plusFriendProfile,isOriginal,isPaid"
    }

    /**
     * Null until the first page has been converted, then replaced by each page's next link.
     */
    private var nextUrl: String? = null
    override suspend fun loadPlayerDetail(): PlayerDataSource.PlayerDetailData {
        return withContext(Dispatchers.IO) {
            val recommendVideoList =
                clipLinkProvider.fetchRelatedClips(linkId, 1, PAGE_SIZE)
            clipLinkListInterceptor(recommendVideoList.list)
            recommendVideoList.toDataResult()
        }
    }

    override suspend fun loadRecommendations(): PlayerDataSource.PlayerDetailData {
        return withContext(Dispatchers.IO) {
            val url = nextUrl
            // A missing or empty link ends paging: the result is an empty list with hasMore false
            // and no custom props, and no network call is made.
            if (url.isNullOrEmpty()) {
                PlayerDataSource.PlayerDetailData(emptyList(), false, null, null)
            } else {
                val recommendVideoList = clipLinkProvider.clipLinkApi.getRelatedClipLinks(
                    url,
                    clipLinkProvider.tiaraTracker.tracker.settings.uuid,
                    CLIP_LINK_FIELDS
                )
                recommendVideoList.toDataResult()
            }
        }
    }

    private fun RecommendVideoList<ClipLink>.toDataResult(): PlayerDataSource.PlayerDetailData {
        // The index is the position within this page only, so a clip at position 0 on page two
        // also gets 0. isCurrent is true when the clip id equals linkId.
        val playerDetailOfPlans =
            list.mapIndexed { index, clipLink ->
                ListItem.VideoItem(
                    VideoListItem.SearchVideoItem(
                        clipLink,
                        index,
                        clipLink.id == linkId,
                        /* isChecked = */ false, false
                    ), false, 2
                )
            }
        // The qualified this is needed because the receiver also has nextUrl. It copies the page's
        // link into this data source for the next call.
        this@RecommendDetailDataSource.nextUrl = this.nextUrl
        return PlayerDataSource.PlayerDetailData(
            /* recommendList = */ playerDetailOfPlans,
            /* hasMore = */ hasMore,
            /* customProps = */ commonFeedbackData?.pageView?.customProps,
            /* viewImpCustomProps = */ commonFeedbackData?.viewImp?.customProps
        )
    }
}
