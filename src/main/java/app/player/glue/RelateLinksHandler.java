/*
 * Handles related clip links delivered to a player presenter. Ids 0 and 1 run the same steps: hide
 * loading, publish the link list to the resume state, and, only if updateCompletionState returns
 * true, publish the shared feedback data and send one analytics event. Any other id throws a
 * NullPointerException.
 */
package app.player.glue;

import app.player.util.AnalyticsTracker;

import com.kakao.tv.player.model.toros.FeedbackData;
import com.kakao.tv.player.model.impression.ClipLink;
import com.kakao.tv.player.model.relate.RelateClipLinks;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Map;

public final class RelateLinksHandler extends Lambda<Unit> implements Function1<RelateClipLinks, Unit> {
    // Selects which of the two handler variants runs.
    public final int id;
    /**
     * The player presenter whose loading indicator and resume state are updated.
     */
    public final Object target;

    public RelateLinksHandler(int n, Object playerPresenter) {
        super(1);
        this.id = n;
        this.target = playerPresenter;
    }

    @Override
    public final Unit invoke(RelateClipLinks links) {
        // Starts null and stays null unless both the feedback data and its page view exist, in
        // which case the page view's custom properties are sent with the event.
        Map<String, String> map = null;
        int n = this.id;
        if (n != 0) {
            if (n != 1) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(links, "it");
            ((PlayerPresenter)this.target).hideLoading();
            app.lifecycle.ObservableLiveData<List<ClipLink>> clipLinks = ((PlayerPresenter)this.target).resumeState.clipLinks;
            List<ClipLink> list = links.getList();
            // A null list from the response is published as an empty list, so observers of
            // clipLinks receive a list in each case.
            clipLinks.setValue(list == null ? CollectionsKt.emptyList() : list);
            // Feedback data and tracking depend on this call's result; when it returns false, only
            // the loading state and link list change.
            if (((PlayerPresenter)this.target).updateCompletionState()) {
                ((PlayerPresenter)this.target).resumeState.feedbackData.setValue(links.getCommonFeedbackData());
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                FeedbackData commonFeedbackData = links.getCommonFeedbackData();
                if (commonFeedbackData != null) {
                    FeedbackData.PageView pageView = commonFeedbackData.getPageView();
                    if (pageView != null) {
                        map = pageView.getCustomProps();
                    }
                }
                // Feedback data with a page view carrying custom props passes those props here;
                // feedback data without a page view, or no feedback data at all, passes null.
                tracker.track("player_sdk", "player_finished", "\uD50C\uB808\uC774\uC5B4 \uC885\uB8CC\uBDF0 \uCD94\uCC9C \uC601\uC5ED \uC870\uD68C", map);
            }
        } else {
            Intrinsics.checkNotNullParameter(links, "it");
            ((PlayerPresenter)this.target).hideLoading();
            app.lifecycle.ObservableLiveData<List<ClipLink>> clipLinks = ((PlayerPresenter)this.target).resumeState.clipLinks;
            List<ClipLink> list = links.getList();
            clipLinks.setValue(list == null ? CollectionsKt.emptyList() : list);
            if (((PlayerPresenter)this.target).updateCompletionState()) {
                ((PlayerPresenter)this.target).resumeState.feedbackData.setValue(links.getCommonFeedbackData());
                AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
                FeedbackData commonFeedbackData = links.getCommonFeedbackData();
                if (commonFeedbackData != null) {
                    FeedbackData.PageView pageView = commonFeedbackData.getPageView();
                    if (pageView != null) {
                        map = pageView.getCustomProps();
                    }
                }
                tracker.track("player_sdk", "player_finished", "\uD50C\uB808\uC774\uC5B4 \uC885\uB8CC\uBDF0 \uCD94\uCC9C \uC601\uC5ED \uC870\uD68C", map);
            }
        }
        return Unit.INSTANCE;
    }
}
