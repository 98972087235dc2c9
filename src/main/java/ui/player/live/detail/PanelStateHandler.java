/*
 * Reacts to sliding panel state: when the panel collapses while the first favorite is still
 * pending, it starts the fragment's favorite guide job. Any other state, or no pending favorite,
 * cancels that job if one exists.
 */
package ui.player.live.detail;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

public final class PanelStateHandler extends Lambda<Unit> implements Function1<SlidingUpPanelLayout.PanelState, Unit> {
    public final LivePlayerFragment fragment;

    public PanelStateHandler(final LivePlayerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final SlidingUpPanelLayout.PanelState state) {
        if(state == SlidingUpPanelLayout.PanelState.COLLAPSED && fragment.getPlayerDetailViewModel().isFirstFavoritePending()) {
            fragment.launchFavoriteGuideJob();
        }
        else {
            // A null job means none has been started, so there is nothing to cancel.
            final Job job = fragment.favoriteGuideJob;
            if (job != null) {
                // cancel the pending job
                job.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}
