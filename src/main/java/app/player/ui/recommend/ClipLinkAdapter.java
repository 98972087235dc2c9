/*
 * Binds recommended clip links to thumbnail rows and reports which links the user saw. Each bind
 * records the link's position, registers its row with a ViewImpressionTracker and fills thumbnail,
 * title, duration and content description. The tracker's listener is an ImpressionDebouncer built
 * around ImpressionAction, which maps seen links back to current positions and, when the visible
 * set gains a link, sends their view-impression data through the AnalyticsTracker's impression
 * logger. reset empties this state and detaches the tracker from the view tree.
 */
package app.player.ui.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.tv.player.model.toros.FeedbackData;
import com.kakao.tv.player.model.impression.Clip;
import com.kakao.tv.player.model.impression.ClipLink;
import com.kakao.tv.player.widget.image.KTVImageView;

import app.tv.player.core.image.ImpressionLogger;
import app.ui.impression.ViewImpressionTracker;
import app.tv.player.core.util.AnalyticsTracker;
import app.player.util.DebounceAction;
import app.player.util.ImpressionDebouncer;
import app.player.util.Logger;
import app.player.util.PlayerUtilsKt;

import h2.g_2;
import h2.h.h;
import h2.n.c.k;
import h2.n.c.l;
import h2.n.c.s;
import h2.s.f;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import t1.a.a0;

public final class ClipLinkAdapter extends RecyclerView.e {
    /**
     * Current rows; the positions map and the bounds check in ImpressionAction both refer to
     * indices in this list.
     */
    public List<ClipLink> clipLinks;
    /**
     * Supplies the custom props sent with each view-impression batch; while null, null props are
     * sent, and reset sets it back to null.
     */
    public FeedbackData.ViewImp feedbackViewImp;
    /**
     * Read through getImpressionTracker, getPositions and getVisibleClipLinks, which cast the
     * value these holders return.
     */
    public final h2.b impressionTracker$delegate;
    /**
     * Handed to every view holder for taps, and also receives each link's viewable-impression URL
     * from binding.
     */
    public final ClipListener listener;
    public final h2.b positions$delegate;
    public final h2.b visibleClipLinks$delegate;

    /**
     * onClipClick gets a tapped row's link; onUrlClick is also called while binding to pass on a
     * link's viewable-impression URL.
     */
    public interface ClipListener {
        void onClipClick(ClipLink clipLink);

        void onUrlClick(String str);
    }

    public ClipLinkAdapter(View view, ClipListener clipListener) {
        k.e(view, "rootView");
        k.e(clipListener, "listener");
        this.listener = clipListener;
        this.clipLinks = h.e;
        // The tracker is built over the root view passed in, one tracker per adapter.
        this.impressionTracker$delegate = f2.a.u.a.O(new TrackerFactory(view));
        this.positions$delegate = f2.a.u.a.O(PositionMapFactory.INSTANCE);
        this.visibleClipLinks$delegate = f2.a.u.a.O(VisibleListFactory.INSTANCE);
        // Fetched here so the debouncer can be set as its listener below.
        ViewImpressionTracker<ClipLink> impressionTracker = getImpressionTracker();

        // Reports the clip links that newly became visible.
        final class ImpressionAction extends l implements h2.n.b.l<List<? extends ClipLink>, g_2> {
            ImpressionAction() {
                super(1);
            }

            @Override
            public g_2 h(List<? extends ClipLink> items) {
                // Each reported link is looked up in the positions map, and the entry at that
                // position in the current clipLinks is what gets collected; with five rows only
                // positions 0 to 4 pass the check.
                ArrayList<ClipLink> visibleLinks = new ArrayList<>();
                for (ClipLink link : items) {
                    Integer position = getPositions().get(link);
                    if (position != null && position.intValue() >= 0 && position.intValue() <= clipLinks.size() - 1) {
                        visibleLinks.add(clipLinks.get(position.intValue()));
                    }
                }
                // Sends only when the new set holds a link missing from the last sent set: last
                // sent [A, B] and now [B, C] sends both B and C, while now [B] sends nothing and
                // keeps [A, B].
                if (!getVisibleClipLinks().containsAll(visibleLinks) && !visibleLinks.isEmpty()) {
                    getVisibleClipLinks().clear();
                    getVisibleClipLinks().addAll(visibleLinks);
                    FeedbackData.ViewImp viewImp = feedbackViewImp;
                    Map customProps = viewImp != null ? viewImp.getCustomProps() : null;
                    ArrayList<Map<String, String>> viewImpContentsList = new ArrayList<>();
                    // Links without feedback data, view impression or contents are skipped.
                    for (ClipLink link : visibleLinks) {
                        FeedbackData feedbackData = link.getFeedbackData();
                        if (feedbackData != null) {
                            FeedbackData.ViewImp linkViewImp = feedbackData.getViewImp();
                            if (linkViewImp != null) {
                                Map<String, String> viewImpContents = linkViewImp.getViewImpContents();
                                if (viewImpContents != null) {
                                    viewImpContentsList.add(viewImpContents);
                                }
                            }
                        }
                    }
                    // If no link had contents, the visible set is still updated but nothing is
                    // sent.
                    if (!viewImpContentsList.isEmpty()) {
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                        ImpressionLogger impressionLogger = analyticsTracker.getImpressionLogger();
                        if (impressionLogger != null) {
                            impressionLogger.sendViewImp("player_sdk", "player_default", viewImpContentsList, customProps);
                        }
                    }
                }
                return g_2.a;
            }
        }

        a0 scope = f2.a.u.a.b();
        DebounceAction debounceAction = new DebounceAction(new ImpressionAction());
        s firstRef = new s();
        firstRef.e = null;
        s secondRef = new s();
        secondRef.e = null;
        // The tracker reports through this debouncer rather than calling ImpressionAction
        // directly; it gets the scope, two empty holder objects and the DebounceAction around
        // ImpressionAction.
        ImpressionDebouncer debouncer = new ImpressionDebouncer(false, secondRef, firstRef, scope, 500L, debounceAction);
        if (impressionTracker != null) {
            impressionTracker.listener = debouncer;
        }
    }

    /**
     * Keyed by ClipLink in a WeakHashMap, so an entry can vanish once its link is no longer
     * referenced elsewhere; each bind overwrites the position.
     */
    public final WeakHashMap<ClipLink, Integer> getPositions() {
        return (WeakHashMap) this.positions$delegate.getValue();
    }

    /**
     * The links last sent as visible, compared against in ImpressionAction.
     */
    public final List<ClipLink> getVisibleClipLinks() {
        return (List) this.visibleClipLinks$delegate.getValue();
    }

    @Override
    public int f() {
        return this.clipLinks.size();
    }

    @Override
    public void j(RecyclerView.b0 viewHolder, int position) {
        ClipViewHolder clipViewHolder = (ClipViewHolder) viewHolder;
        k.e(clipViewHolder, "holder");
        ClipLink clipLink = this.clipLinks.get(position);
        // Recorded on every bind so a reported link maps to the row it was last bound to.
        getPositions().put(clipLink, Integer.valueOf(position));
        ViewImpressionTracker<ClipLink> impressionTracker = getImpressionTracker();
        View view = clipViewHolder.a_4;
        k.d(view, "holder.itemView");
        Objects.requireNonNull(impressionTracker);
        k.e(view, "view");
        // Registers the row view with this link and asks the tracker to check visibility again.
        impressionTracker.getTrackedViews().put(view, clipLink);
        impressionTracker.scheduleCheck();
        Logger.debug("bind: " + clipLink.getClipId());
        clipViewHolder.clipLink = clipLink;
        KTVImageView thumbnailView = clipViewHolder.thumbnailView;
        Clip thumbnailClip = clipLink.getClip();
        String thumbnailUrl = thumbnailClip != null ? thumbnailClip.getThumbnailUrl() : null;
        Clip clip = clipLink.getClip();
        boolean adultThumbnail = clip != null && clip.getAdultThumbnail();
        String imageUrl;
        // A null URL, or one rejected by f.l, loads an empty string instead of a thumbnail
        // address.
        if (thumbnailUrl == null || f.l(thumbnailUrl)) {
            imageUrl = "";
        } else {
            try {
                // Encoded so the whole source URL fits as one query value; if encoding throws, the
                // unencoded URL is kept.
                thumbnailUrl = URLEncoder.encode(thumbnailUrl, "UTF-8");
            } catch (Throwable ignored) {
            }
            imageUrl = "https://img1.thumbs.example/thumb/C399x225/?fname=" + thumbnailUrl + "&scode=tvapp";
            // Adult thumbnails get two extra query parameters, appended in this order.
            if (adultThumbnail) {
                imageUrl = imageUrl + "&mode=watermark&wm_id=tvapp_14";
            }
            if (adultThumbnail) {
                imageUrl = imageUrl + "&wm_img_type1=" + "R399x225";
            }
        }
        KTVImageView.loadImage$default(thumbnailView, imageUrl, false, null, 6);
        clipViewHolder.titleView.setText(clipLink.getDisplayTitle());
        View itemView = clipViewHolder.a_4;
        k.d(itemView, "itemView");
        View itemView2 = clipViewHolder.a_4;
        k.d(itemView2, "itemView");
        // The content description is built from the display title so the row is announced by its
        // title.
        itemView.setContentDescription(PlayerUtilsKt.getContentDescription(itemView2.getContext(), clipLink.getDisplayTitle()));
        TextView durationView = clipViewHolder.durationView;
        Clip durationClip = clipLink.getClip();
        // getDuration is multiplied by 1000 before formatting, so 90 becomes 90000 and is passed
        // as both arguments; a missing clip gives 0.
        long durationMs = (durationClip != null ? durationClip.getDuration() : 0L) * 1000L;
        durationView.setText(PlayerUtilsKt.formatPlaybackTime(durationMs, durationMs));
        String viewableImpressionUrl = clipLink.getViewableImpressionUrl();
        if (viewableImpressionUrl != null) {
            // The URL is cleared on the link before it is handed on, so a later rebind of the same
            // link does not pass it again.
            clipLink.setViewableImpressionUrl(null);
            clipViewHolder.listener.onUrlClick(viewableImpressionUrl);
        }
    }

    @Override
    public RecyclerView.b0 l(ViewGroup viewGroup, int viewType) {
        k.e(viewGroup, "parent");
        ClipListener clipListener = this.listener;
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.ktv_player_recommend_item_viewholder, viewGroup, false);
        k.d(inflate, "view");
        return new ClipViewHolder(inflate, clipListener);
    }

    /**
     * Clears the sent set, so the next visible links are always sent again, along with positions,
     * tracked views and the tracker's pending check.
     */
    public final void reset() {
        getVisibleClipLinks().clear();
        getPositions().clear();
        ViewImpressionTracker<ClipLink> impressionTracker = getImpressionTracker();
        impressionTracker.getTrackedViews().clear();
        impressionTracker.currentItems = null;
        impressionTracker.previousItems = null;
        ViewImpressionTracker<ClipLink>.VisibilityCheck visibilityCheck = impressionTracker.visibilityCheck;
        if (visibilityCheck != null) {
            visibilityCheck.getViews().clear();
        }
        impressionTracker.visibilityCheck = null;
        ViewTreeObserver viewTreeObserver = impressionTracker.rootView.getViewTreeObserver();
        k.d(viewTreeObserver, "viewTreeObserver");
        // Removal runs only on a live observer, since ViewTreeObserver throws when used after it
        // is no longer alive.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(impressionTracker.preDrawListener);
            Logger.debug(ViewImpressionTracker.class.getSimpleName() + ": ViewTreeObserver remove onPreDrawListener");
        }
        this.feedbackViewImp = null;
    }

    public final ViewImpressionTracker<ClipLink> getImpressionTracker() {
        return (ViewImpressionTracker) this.impressionTracker$delegate.getValue();
    }
}
