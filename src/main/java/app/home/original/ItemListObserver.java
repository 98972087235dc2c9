/*
 * Handles each new item list from the view model by choosing between the list and the failure
 * panel, then hands the list to the fragment's adapter. An empty list shows the panel with the
 * generic failure message and hides the list; a non-empty list does the reverse.
 */
package app.home.original;

import android.view.View;

import com.kakao.playball.R;

import app.databinding.ScrollRecyclerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ItemListObserver extends Lambda<Unit> implements Function1<List<? extends HomeOriginalItem>, Unit> {

    public final ScrollRecyclerBinding binding;
    public final HomeOriginalTabFragment fragment;

    public ItemListObserver(final ScrollRecyclerBinding binding, final HomeOriginalTabFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final List<? extends HomeOriginalItem> items) {
        Intrinsics.checkNotNullParameter(items, "it");
        if (items.isEmpty()) {
            this.binding.scrollView.setVisibility(View.VISIBLE);
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.textErrorMessage.setText(R.string.list_fail_message);
        } else {
            this.binding.scrollView.setVisibility(View.GONE);
            this.binding.recyclerView.setVisibility(View.VISIBLE);
        }
        // The list is submitted even when empty, so an empty result also clears the rows shown
        // before. The cast drops the wildcard type to match what ListAdapter expects.
        fragment.adapter.submitList((List) items, null);
        return Unit.INSTANCE;
    }
}
