/*
 * Fetches clips related to a given clip by forwarding a suspend call to the clip-link API, adding
 * the uuid held in the tracker's settings to each request.
 */
package app.provider.user;

import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.recommend.RecommendVideoList;
import com.kakao.playball.network.api.v1.ClipLinkApi;

import app.analytics.tracking.TiaraTracker;

import kotlin.coroutines.Continuation;

public final class ClipLinkSource {

    public final ClipLinkApi clipLinkApi;
    public final TiaraTracker tiaraTracker;

    public ClipLinkSource(ClipLinkApi clipLinkApi, TiaraTracker tiaraTracker) {
        this.clipLinkApi = clipLinkApi;
        this.tiaraTracker = tiaraTracker;
    }

    public final Object fetchRelatedClips(String clipId, int pageIndex, int pageSize, Continuation<? super RecommendVideoList<ClipLink>> continuation) {
        // Paging values pass through unchanged, and the result or suspension marker comes straight
        // from the API call.
        return this.clipLinkApi.getRelatedClipLinks(clipId, pageIndex, pageSize, this.tiaraTracker.tracker.settings.uuid, continuation);
    }
}
