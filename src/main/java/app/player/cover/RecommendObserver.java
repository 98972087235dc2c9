/*
 * Converts each video item in an update into a RecommendItem, keeping the order, and passes the
 * new list to the ClipFinishView's recommendation adapter. ClipFinishView registers this observer
 * with observeForever when attached to a window and removes it when detached.
 */
package app.player.cover;

import androidx.lifecycle.Observer;

import app.player.detail.list.ListItem;
import app.player.recommend.PlayerRecommendListAdapter;
import app.player.recommend.RecommendItem;
import app.util.PlayBallUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link ClipFinishView} observer용
 */
public final class RecommendObserver implements Observer<List<ListItem.VideoItem>> {
    public final ClipFinishView owner;

    public RecommendObserver(ClipFinishView owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(List<ListItem.VideoItem> list) {
        final List<ListItem.VideoItem> videoItems = list;
        final PlayerRecommendListAdapter adapter = owner.recommendAdapter;
        // A null list fails this check before the adapter is touched.
        Intrinsics.checkNotNullExpressionValue(videoItems, "it");
        final int collectionSizeOrDefault = videoItems.size();
        ArrayList<RecommendItem> arrayList = new ArrayList<>(collectionSizeOrDefault);
        for (final ListItem.VideoItem videoItem : videoItems) {
            arrayList.add(RecommendItem.of(videoItem));
        }
        adapter.setItems(arrayList);
    }
}
