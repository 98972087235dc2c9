/*
 * Creates a ViewImpressionTracker over the stored root view; ClipLinkAdapter makes one factory per
 * instance, so each adapter's tracker watches its own root view.
 */
package app.player.ui.recommend;

import android.view.View;

import com.kakao.tv.player.model.impression.ClipLink;

import app.ui.impression.ViewImpressionTracker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackerFactory extends Lambda<ViewImpressionTracker<ClipLink>> implements Function0<ViewImpressionTracker<ClipLink>> {
    public final View rootView;

    public TrackerFactory(View view) {
        super(0);
        this.rootView = view;
    }

    @Override
    public ViewImpressionTracker<ClipLink> invoke() {
        return new ViewImpressionTracker<>(this.rootView);
    }
}
