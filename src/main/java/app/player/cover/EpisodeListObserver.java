/*
 * Converts each emitted list of VideoItem into RecommendItem entries, hands them to the owning
 * LiveFinishedView's adapter, and then shows or hides that view's recycler.
 */
package app.player.cover;

import androidx.lifecycle.Observer;

import com.kakao.tv.player.common.SyriNiaEnums;

import java.util.ArrayList;
import java.util.List;

import app.player.detail.list.ListItem.VideoItem;
import app.player.recommend.RecommendItem;
import app.ui.bindings.ViewExtensionsKt;
import app.util.PlayBallUtils;

public final class EpisodeListObserver implements Observer<List<VideoItem>> {
  public final LiveFinishedView owner;

  public EpisodeListObserver(LiveFinishedView owner) {
    this.owner = owner;
  }

  @Override public void onChanged(List<VideoItem> it) {
    ArrayList<RecommendItem> items = new ArrayList<>();
    for (VideoItem item : it) {
      items.add(RecommendItem.of(item));
    }
    owner.adapter.setItems(items);
    // The recycler is visible only in FULL screen mode with at least one item, and the count is
    // read after setItems; for example, three items while in MINI mode still hide it.
    ViewExtensionsKt.setVisibleAnimated(
        owner.binding.recyclerView,
        owner.getScreenMode() == SyriNiaEnums.ScreenMode.FULL && owner.adapter.getItemCount() > 0, null
    );
  }
}
