package app.player.ui.recommend;

import android.view.View;

import com.kakao.tv.player.model.impression.ClipLink;

import app.ui.impression.ViewImpressionTracker;
import h2.n.c.l;

public final class TrackerFactory extends l implements h2.n.b.a<ViewImpressionTracker<ClipLink>> {
    public final View rootView;

    public TrackerFactory(View view) {
        super(0);
        this.rootView = view;
    }

    /**
     * Each call builds a new tracker bound to the root view given at construction.
     */
    @Override
    public ViewImpressionTracker<ClipLink> invoke() {
        return new ViewImpressionTracker<>(this.rootView);
    }
}
