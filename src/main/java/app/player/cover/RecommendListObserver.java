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
public final class RecommendListObserver implements Observer<List<? extends ListItem.VideoItem2>> {
    public final VodControllerView view;

    public RecommendListObserver(VodControllerView view) {
        this.view = view;
    }

    @Override
    public void onChanged(List<? extends ListItem.VideoItem2> list) {
        final List<? extends ListItem.VideoItem2> list2 = list;
        final PlayerRecommendListAdapter recommendListAdapter = view.adapter;
        Intrinsics.checkNotNullExpressionValue(list2, "it");
        final int collectionSizeOrDefault = f2.a.u.a.q(list2, 10);
        ArrayList<RecommendItem> arrayList = new ArrayList<>(collectionSizeOrDefault);
        for (final ListItem.VideoItem2 videoItem2 : list2) {
            arrayList.add(PlayBallUtils.toFeedbackModel(videoItem2));
        }
        recommendListAdapter.setItems(arrayList);

        final ImageView imageView = view.binding.imageRecommendListOn;
        Intrinsics.checkNotNullExpressionValue(imageView, "B.imageRecommendListOn");
        // Shown only while recommendations are shown and the adapter holds at least one item, so
        // an empty list hides it.
        ViewExtensionsKt.setVisibleAnimated(imageView, view.isRecommendShown() && recommendListAdapter.getDataCount() > 0, null);
    }
}
