/*
 * Fetches clip links related to a given clip through ClipLinkApi, passing the stored tiaraUUID
 * with every call. The inherited invoke runs execute on the IO dispatcher.
 */
package com.kakao.playball.domain.usecase.cliplink

import com.kakao.playball.domain.usecase.RetrofitUseCase
import com.kakao.playball.network.api.v1.ClipLinkApi

class GetRelatedClipLinksUseCase(
    private val clipLinkApi: ClipLinkApi,
    private val tiaraUUID: String?
) : RetrofitUseCase<GetRelatedClipLinksUseCase.LinkQuery, SchieleClipLinkData?>() {

    /**
     * ById sends the id, page and size. ByUrl sends the url plus a fixed comma-separated field
     * list.
     */
    override suspend fun execute(param: LinkQuery): SchieleClipLinkData? = when (param) {
        is LinkQuery.ById -> clipLinkApi.getRelatedClipLinks(param.linkId, param.page, param.size, tiaraUUID)
        is LinkQuery.ByUrl -> clipLinkApi.getRelatedClipLinks(param.url, tiaraUUID, "canAudioOnly,channel,channelSkinData,coverThumbnailUrl,needPassword,status,tagList,user,userSkinData,videoOutputList,friendChannel,friendCount,hasPlusFriend,isSubscribe,plusFriendProfile,isOriginal,isPaid")
    }

    /**
     * Because the interface is sealed, the when in execute covers both query kinds without an else
     * branch.
     */
    sealed interface LinkQuery {
        data class ById(val linkId: String, val page: Int, val size: Int) : LinkQuery

        /**
         * url defaults to null, so ByUrl() is a query with no URL.
         */
        data class ByUrl(val url: String? = null) : LinkQuery
    }
}
