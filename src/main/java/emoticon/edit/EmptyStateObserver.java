package emoticon.edit;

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
        // getItemCount is 0 only for a null edit list; an empty list still counts the guide row.
        if (editAdapter.getItemCount() == 0) {
            linearLayout = EmoticonEditFragment.getBinding(this.fragment).emoticonEditEmpty;
            // Visibility 0 is VISIBLE and 8 is GONE; each is set only when the view's current
            // value differs.
            if (linearLayout.getVisibility() != 0) {
                linearLayout = EmoticonEditFragment.getBinding(this.fragment).emoticonEditEmpty;
                linearLayout.setVisibility(0);
                return;
            }
        }
        linearLayout = EmoticonEditFragment.getBinding(this.fragment).emoticonEditEmpty;
        if (8 != linearLayout.getVisibility()) {
            linearLayout = EmoticonEditFragment.getBinding(this.fragment).emoticonEditEmpty;
            linearLayout.setVisibility(8);
        }
    }

    @Override
    public void onItemRangeChanged(int i, int i2) {
        this.fragment.updateEmptyView();
    }
}
