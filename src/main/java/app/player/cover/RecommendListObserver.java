/*
 * Fills a VodControllerView's recommendation adapter from a list of video items, converting each
 * one in order with RecommendItem.of. It then decides whether the recommendation-list button
 * shows.
 */
package app.player.cover;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.ui.bindings.ViewExtensionsKt;
import app.player.detail.list.ListItem;
import app.player.recommend.PlayerRecommendListAdapter;
import app.player.recommend.RecommendItem;
import app.util.PlayBallUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link VodControllerView}에 recommends 등록용
 */
public final class RecommendListObserver implements Observer<List<ListItem.VideoItem>> {
    public final VodControllerView view;

    public RecommendListObserver(VodControllerView view) {
        this.view = view;
    }

    @Override
    public void onChanged(List<ListItem.VideoItem> list) {
        final List<ListItem.VideoItem> videoItems = list;
        final PlayerRecommendListAdapter recommendListAdapter = view.adapter;
        Intrinsics.checkNotNullExpressionValue(videoItems, "it");
        final int collectionSizeOrDefault = videoItems.size();
        // Sized to the input, so the list holds one RecommendItem per video item without growing.
        ArrayList<RecommendItem> arrayList = new ArrayList<>(collectionSizeOrDefault);
        for (final ListItem.VideoItem videoItem : videoItems) {
            arrayList.add(RecommendItem.of(videoItem));
        }
        recommendListAdapter.setItems(arrayList);

        final ImageView imageView = view.binding.imageRecommendListOn;
        Intrinsics.checkNotNullExpressionValue(imageView, "B.imageRecommendListOn");
        // The button shows only when the title container is VISIBLE and the adapter has items. A
        // visible title with three items shows it; an empty list or a hidden title hides it. The
        // count is read from the adapter after setItems.
        ViewExtensionsKt.setVisibleAnimated(imageView, view.binding.containerTitle.getVisibility() == android.view.View.VISIBLE && recommendListAdapter.getItemCount() > 0, null);
    }
}
