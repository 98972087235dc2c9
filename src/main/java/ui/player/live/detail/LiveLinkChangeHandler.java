package ui.player.live.detail;

import app.analytics.tracking.VisibleRangeScrollListener;
import app.request.LinkType;

import com.kakao.playball.domain.model.live.LiveLink;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Intrinsics;

import java.util.Objects;

/**
 * Callable bound to onChangedLink of the given LivePlayerFragment; invoke runs that logic for the
 * bound fragment.
 */
public final class LiveLinkChangeHandler extends h2.n.c.j implements Function1<LiveLink, Unit> {
    public LiveLinkChangeHandler(final LivePlayerFragment livePlayerFragment) {
        super(1, livePlayerFragment, LivePlayerFragment.class, "onChangedLink", "onChangedLink(Lcom/kakao/playball/domain/model/live/LiveLink;)V", 0);
    }

    @Override
    public Unit invoke(final LiveLink link) {
        Intrinsics.e(link, "p0");
        final LivePlayerFragment livePlayerFragment = (LivePlayerFragment) this.f_3;
        Objects.requireNonNull(livePlayerFragment);
        Intrinsics.e(link, "link");
        // a new link resets the tracked visible range and reloads the details
        if (!Intrinsics.a(livePlayerFragment.selectedLinkId, link.getId())) {
            final VisibleRangeScrollListener rangeListener = livePlayerFragment.visibleRangeListener;
            rangeListener.firstVisible = -1;
            rangeListener.lastVisible = -1;
            livePlayerFragment.selectedLinkId = link.getId();
            livePlayerFragment.getPlayerDetailViewModel().loadDetail(LinkType.LIVE, livePlayerFragment.selectedLinkId);
        }
        return Unit.a;
    }
}
