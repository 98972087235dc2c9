package app.katz.provider

import app.http.request.HttpRequest2
import com.kakao.tv.player.model.katz.KatzReadyNPlay
import com.kakao.tv.player.model.KakaoLinkMeta
import com.kakao.tv.player.model.klimt.ClipLinkResult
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
     * run on the main thread.
     */
    @JvmName("requestReadyNPlay")
    internal fun requestReadyNPlay(
        clipLinkId: String,
        onSuccess: (WithCookie<KatzReadyNPlay>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val config = PlayerHost.getConfig()
        val url = config.phaseData.buildUrl() + "/katz/v1/cliplinks/" + clipLinkId +
                "/readyNplay?service=" + config.service + "&dteType=ANDROID"
        val request = HttpRequest2.builder(url).build()
        launch { RequestReadyNPlayCoroutine(this@KatzProvider, request, onSuccess, onError, this@KatzProvider).run() }
    }

    /** Asks for a live's play info (its stream while it is on air), as requestReadyNPlay does for a clip. */
    @JvmName("requestLiveReadyNPlay")
    internal fun requestLiveReadyNPlay(
        liveLinkId: String,
        onSuccess: (WithCookie<KatzReadyNPlay>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val config = PlayerHost.getConfig()
        val url = config.phaseData.buildUrl() + "/katz/v1/livelinks/" + liveLinkId +
                "/readyNplay?service=" + config.service + "&dteType=ANDROID"
        val request = HttpRequest2.builder(url).build()
        launch { RequestReadyNPlayCoroutine(this@KatzProvider, request, onSuccess, onError, this@KatzProvider).run() }
    }

    /** Asks for a clip's meta (the play info's metaUrl); onSuccess gets its share template, on the main thread. */
    @JvmName("requestClipMetadata")
    internal fun requestClipMetadata(
        metaUrl: String,
        onSuccess: (KakaoLinkMeta?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        val request = HttpRequest2.builder(metaUrl).build()
        val onMeta: (ClipLinkResult?) -> Unit = { onSuccess(it?.kakaoLinkMeta) }
        launch { ClipMetadataContinuation(this@KatzProvider, request, onMeta, onError).invokeSuspend() }
    }
}
