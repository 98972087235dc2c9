package app.analytics.tracking;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the first and last visible positions of a RecyclerView whenever they change. The range
 * is checked from both scroll callbacks.
 */
public final class VisibleRangeScrollListener extends RecyclerView.OnScrollListener {
  public interface RangeListener {
    void onVisibleRangeChanged(int firstVisible, int lastVisible);
  }

  public final RangeListener listener;

  public VisibleRangeScrollListener(RangeListener listener) {
    super();
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
    // -1 means no range has been reported yet, so the first valid range always notifies.
    firstVisible = -1;
    lastVisible = -1;
  }

  public int firstVisible = -1;
  public int lastVisible = -1;

  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    if (manager == null) {
      return;
    }
    updateVisibleRange(manager);
  }

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
    if (manager == null) {
      return;
    }
    updateVisibleRange(manager);
  }

  // Notifies the listener only when the visible item range has changed.
  public final void updateVisibleRange(RecyclerView.LayoutManager layoutManager) {
    int firstVisible;
    // Positions come from LinearLayoutManager only. Any other manager yields -1, so
    // the listener is never called.
    if (layoutManager instanceof LinearLayoutManager) {
      firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
    } else {
      firstVisible = -1;
    }
    int lastVisible;
    if (layoutManager instanceof LinearLayoutManager) {
      lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
    } else {
      lastVisible = -1;
    }
    // Both ends must be known (not -1), and at least one must differ from the last report. For
    // example, 3..7 after 3..7 is skipped, while 4..8 is sent.
    if (firstVisible != -1) {
      if (lastVisible != -1 && (this.firstVisible != firstVisible || this.lastVisible != lastVisible)) {
        // The range is stored before notifying, so a listener that causes another scroll is not
        // called again for the same range.
        this.firstVisible = firstVisible;
        this.lastVisible = lastVisible;
        this.listener.onVisibleRangeChanged(firstVisible, lastVisible);
      }
    }
  }
}
