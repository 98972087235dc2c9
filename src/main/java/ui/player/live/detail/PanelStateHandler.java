package ui.player.live.detail;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Lambda;

import t1.a.e1;

public final class PanelStateHandler extends Lambda implements Function1<SlidingUpPanelLayout.PanelState, Unit> {
    public final LivePlayerFragment fragment;

    public PanelStateHandler(final LivePlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final SlidingUpPanelLayout.PanelState state) {
        // onPanelCollapsed runs only on a collapse while the first favorite is pending. Any other
        // state, or a collapse with nothing pending, cancels pendingJob if one exists.
        if(state == SlidingUpPanelLayout.PanelState.COLLAPSED && fragment.getPlayerDetailViewModel().isFirstFavoritePending()) {
            fragment.onPanelCollapsed();
        }
        else {
            final e1 job = fragment.pendingJob;
            if (job != null) {
                // cancel the pending job
                f2.a.u.a.l(job, null, 1, null);
            }
        }
        return Unit.a;
    }
}
