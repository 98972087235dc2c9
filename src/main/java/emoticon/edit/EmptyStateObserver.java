/*
 * Keeps the edit screen's empty-state layout in step with the edit adapter. On a full data change
 * it shows the layout when the adapter has at most one row and hides it otherwise. On a range
 * change it defers to the fragment's updateEmptyView.
 */
package emoticon.edit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import emoticon.adapter.EmoticonEditAdapter;

public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
    public final EmoticonEditFragment fragment;

    public EmptyStateObserver(EmoticonEditFragment emoticonEditFragment) {
        this.fragment = emoticonEditFragment;
    }

    @Override
    public void onChanged() {
        EmoticonEditAdapter editAdapter = this.fragment.adapter;
        LinearLayout linearLayout;
        // getItemCount is 0 for a null edit list; an empty list still counts the guide row.
        if (editAdapter.getItemCount() <= 1) {
            linearLayout = EmoticonEditFragment.getBinding(this.fragment).emoticonEditEmpty;
            // Visibility is written only when it differs from the target value.
            if (linearLayout.getVisibility() != View.VISIBLE) {
                linearLayout = EmoticonEditFragment.getBinding(this.fragment).emoticonEditEmpty;
                linearLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Two or more rows mean at least one emoticon besides the guide row, so the empty layout
        // is hidden.
        linearLayout = EmoticonEditFragment.getBinding(this.fragment).emoticonEditEmpty;
        if (View.GONE != linearLayout.getVisibility()) {
            linearLayout = EmoticonEditFragment.getBinding(this.fragment).emoticonEditEmpty;
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        this.fragment.updateEmptyView();
    }
}
