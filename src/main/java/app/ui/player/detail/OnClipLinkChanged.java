/*
 * Bound function reference to the fragment's onChangedLink, invoked with each ClipLink the player
 * view model emits.
 */
package app.ui.player.detail;

import com.kakao.playball.domain.model.clip.ClipLink;

import app.analytics.tracking.VisibleRangeScrollListener;

import app.request.LinkType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OnClipLinkChanged extends FunctionReferenceImpl implements Function1 {
    public OnClipLinkChanged(PlayerFragment fragment) {
        super(1, fragment, PlayerFragment.class, "onChangedLink", "onChangedLink(Lcom/kakao/playball/domain/model/clip/ClipLink;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        ClipLink clipLink = (ClipLink) o;
        Intrinsics.checkNotNullParameter(clipLink, "p0");
        // receiver is the fragment passed to the constructor, so for instances built here the cast
        // cannot fail.
        PlayerFragment fragment = (PlayerFragment)this.receiver;
        Intrinsics.checkNotNullParameter(clipLink, "link");
        // The impression tracker's recorded visible range is cleared before the new clip is
        // requested, so the range from the previous clip is not kept; the detail view model then
        // gets the clip id under LinkType.CLIP.
        VisibleRangeScrollListener rangeListener = fragment.getImpressionTracker();
        rangeListener.firstVisible = -1;
        rangeListener.lastVisible = -1;
        fragment.getPlayerDetailViewModel().setLink(LinkType.CLIP, clipLink.getId());
        return Unit.INSTANCE;
    }
}
