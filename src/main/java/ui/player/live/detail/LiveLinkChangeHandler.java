/*
 * Function reference to the fragment's link handling, called with each LiveLink the player emits.
 * When the link id differs from the stored one, it clears the impression tracker's visible range,
 * stores the new id and asks the detail view model to load that live link; an equal id does
 * nothing.
 */
package ui.player.live.detail;

import app.analytics.tracking.VisibleRangeScrollListener;
import app.request.LinkType;

import com.kakao.playball.domain.model.live.LiveLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LiveLinkChangeHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public LiveLinkChangeHandler(final LivePlayerFragment livePlayerFragment) {
        // The name and signature strings describe the referenced method for Kotlin reflection;
        // invoke does not read them.
        super(1, livePlayerFragment, LivePlayerFragment.class, "onChangedLink", "onChangedLink(Lcom/kakao/playball/domain/model/live/LiveLink;)V", 0);
    }

    @Override
    public Object invoke(final Object p0) {
        final LiveLink link = (LiveLink) p0;
        Intrinsics.checkNotNullParameter(link, "p0");
        final LivePlayerFragment livePlayerFragment = (LivePlayerFragment) this.receiver;
        Objects.requireNonNull(livePlayerFragment);
        Intrinsics.checkNotNullParameter(link, "link");
        // a new link resets the tracked visible range and reloads the details
        if (!Intrinsics.areEqual(livePlayerFragment.selectedLinkId, link.getId())) {
            final VisibleRangeScrollListener rangeListener = livePlayerFragment.getImpressionTracker();
            // Both bounds at -1 means no visible range is recorded yet for the new link.
            rangeListener.firstVisible = -1;
            rangeListener.lastVisible = -1;
            livePlayerFragment.selectedLinkId = link.getId();
            livePlayerFragment.getPlayerDetailViewModel().setLink(LinkType.LIVE, livePlayerFragment.selectedLinkId);
        }
        return Unit.INSTANCE;
    }
}
