/*
 * Pushes each new item list for the current page into the fragment's adapter and toggles between
 * the list and the placeholder.
 */
package app.alarm.coroutine;

import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.LoadingListBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class ItemsObserver implements Observer<List<AlarmItem>> {
    public final LoadingListBinding $this_with;
    public final AlarmFragment this$0;

    public ItemsObserver(LoadingListBinding loadingListBinding, AlarmFragment alarmFragment) {
        this.$this_with = loadingListBinding;
        this.this$0 = alarmFragment;
    }

    @Override
    public void onChanged(List<AlarmItem> list) {
        // An empty list only shows the placeholder, and the adapter keeps its previous items
        // hidden behind it. A null list throws here.
        if (list.isEmpty()) {
            this.$this_with.scrollView.setVisibility(View.VISIBLE);
            this.$this_with.recyclerView.setVisibility(View.GONE);
            return;
        }
        AlarmListAdapter adapter = this.this$0.adapter;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Objects.requireNonNull(adapter);
        Intrinsics.checkNotNullParameter(list, "items");
        // Replaces the adapter contents in place and redraws everything. There is no diffing, so
        // every row rebinds.
        adapter.items.clear();
        adapter.items.addAll(list);
        adapter.notifyDataSetChanged();
        this.$this_with.scrollView.setVisibility(View.GONE);
        this.$this_with.recyclerView.setVisibility(View.VISIBLE);
    }
}
