package app.katz.provider

import app.http.request.HttpRequest
import com.kakao.tv.player.model.katz.KatzReadyNPlay
import app.player.util.PlayerUtilsKt
import com.kakao.tv.player.common.SyriNiaEnums
import com.kakao.tv.player.model.enums.AgeType
import com.kakao.tv.player.model.enums.VideoProfile
import com.kakao.tv.player.model.klimt.ClipLinkResult
import com.kakao.tv.player.model.klimt.LiveLinkResult
import g.a.c.a.a.metadata.MediaMetaData
import com.kakao.tv.player.model.relate.RelateClipLinks
import kotlinx.coroutines.launch
import network.access.HttpProvider
import network.access.WithCookie
import player.host.PlayerHost

/**
 * The play-info (katz) API of the player: where a clip plays from, with its ad request, tracking
 * and resume data. The host comes from PlayerHost's config (its phase's server).
 */
class KatzProvider : HttpProvider() {

    /**
     * Asks for a clip's play info; onSuccess gets it with the response's cookies, and both callbacks
     * run on the main thread. The quality asked for (the `profile` query, as the app's services send it), a locked
     * clip's password and the viewer's sign-in go along.
     */
    @JvmName("requestReadyNPlay")
    internal fun requestReadyNPlay(
        clipLinkId: String,
        password: String?,
        profile: VideoProfile,
        onSuccess: (WithCookie<KatzReadyNPlay>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val config = PlayerHost.getConfig()
        val url = config.phaseData.buildUrl() + "/katz/v1/cliplinks/" + clipLinkId +
                "/readyNplay?service=" + config.service + "&dteType=ANDROID&profile=" + profile.code + passwordQuery(password)
        val request = signedIn(HttpRequest.builder(url).build())
        launch { RequestReadyNPlayCoroutine(this@KatzProvider, request, onSuccess, onError, this@KatzProvider).run() }
    }

    /** Asks for a live's play info (its stream while it is on air), as requestReadyNPlay does for a clip. */
    @JvmName("requestLiveReadyNPlay")
    internal fun requestLiveReadyNPlay(
        liveLinkId: String,
        password: String?,
        profile: VideoProfile,
        onSuccess: (WithCookie<KatzReadyNPlay>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val config = PlayerHost.getConfig()
        val url = config.phaseData.buildUrl() + "/katz/v1/livelinks/" + liveLinkId +
                "/readyNplay?service=" + config.service + "&dteType=ANDROID&profile=" + profile.code + passwordQuery(password)
        val request = signedIn(HttpRequest.builder(url).build())
        launch { RequestReadyNPlayCoroutine(this@KatzProvider, request, onSuccess, onError, this@KatzProvider).run() }
    }

    /** Asks for a clip's meta (the play info's metaUrl); onSuccess gets the clip's title, channel, rating and share template, on the main thread. */
    @JvmName("requestClipMetadata")
    internal fun requestClipMetadata(
        metaUrl: String,
        onSuccess: (MediaMetaData) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val request = HttpRequest.builder(metaUrl).build()
        val onMeta: (ClipLinkResult?) -> Unit = {
            val link = it?.clipLink
            val clip = link?.clip
            onSuccess(MediaMetaData.ClipMediaMetaData(link?.displayTitle.orEmpty(), clip?.thumbnailUrl.orEmpty(), null,
                SyriNiaEnums.VideoOrientationType.LANDSCAPE, emptyList(), link?.channel?.let(PlayerUtilsKt::toChannelInfo),
                it?.kakaoLinkMeta, it?.rating, clip?.ageLimit ?: AgeType.ALL, true, 0, clip?.playCount ?: 0,
                clip?.createTime.orEmpty(), clip?.commentCount ?: 0, link?.clipId ?: 0, false))
        }
        launch { ClipMetadataContinuation(this@KatzProvider, request, onMeta, onError).invokeSuspend() }
    }

    /** Asks for a live's meta (the play info's metaUrl); onSuccess gets the live's title and channel, on the main thread. */
    @JvmName("requestLiveMetadata")
    internal fun requestLiveMetadata(
        metaUrl: String,
        onSuccess: (MediaMetaData) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val request = HttpRequest.builder(metaUrl).build()
        val onMeta: (LiveLinkResult?) -> Unit = {
            val link = it?.liveLink
            onSuccess(MediaMetaData.LiveMediaMetaData(link?.displayTitle.orEmpty(), link?.live?.thumbnailUrl.orEmpty(), null,
                SyriNiaEnums.VideoOrientationType.LANDSCAPE, emptyList(), link?.channel?.let(PlayerUtilsKt::toChannelInfo),
                it?.kakaoLinkMeta, true, link?.live?.ccuCount))
        }
        launch { LiveMetadataContinuation(this@KatzProvider, request, onMeta, onError).invokeSuspend() }
    }

    /** Asks for the first page of a clip's related clips (what its completion recommends); onSuccess runs on the main thread. */
    @JvmName("requestRelatedClipLinks")
    internal fun requestRelatedClipLinks(clipLinkId: String, onSuccess: (RelateClipLinks) -> Unit, onError: (Throwable) -> Unit) {
        val config = PlayerHost.getConfig()
        val url = config.phaseData.buildUrl() + "/api/v1/app/cliplinks/" + clipLinkId +
                "/related/cliplinks?service=" + config.service + "&page=1&size=8"
        launch { loadRelatedClipLinks(HttpRequest.builder(url).build(), onSuccess, onError) }
    }

    /** Asks for the first page of the clips recommended after a live, as requestRelatedClipLinks does for a clip. */
    @JvmName("requestRecommendedClipLinks")
    internal fun requestRecommendedClipLinks(liveLinkId: String, onSuccess: (RelateClipLinks) -> Unit, onError: (Throwable) -> Unit) {
        val config = PlayerHost.getConfig()
        val url = config.phaseData.buildUrl() + "/api/v1/app/livelinks/" + liveLinkId +
                "/recommended/cliplinks?service=" + config.service + "&page=1&size=8"
        val request = HttpRequest.builder(url).build()
        launch { LoadRecommendedClipLinksCoroutine(this@KatzProvider, request, onSuccess, onError).run() }
    }

    /** The viewer's sign-in (the token the app hands the player host) goes along, so the server knows who plays. */
    private fun signedIn(request: HttpRequest) = request.apply { addHeader("Authorization", PlayerHost.accessToken) }

    private fun passwordQuery(password: String?) =
        if (password.isNullOrEmpty()) "" else "&password=" + java.net.URLEncoder.encode(password, "UTF-8")
}
