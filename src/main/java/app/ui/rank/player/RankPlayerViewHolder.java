/*
 * Row holder for a ranked player that only binds the row layout. RankPlayerAdapter.bindContent
 * sets its texts directly through the binding.
 */
package app.ui.rank.player;

import android.view.View;

import app.databinding.ItemRowBinding;
import g.a.b.recycler.lifecycle.BindableViewHolder;

public class RankPlayerViewHolder extends BindableViewHolder {

    public ItemRowBinding binding;

    public RankPlayerViewHolder(View view) {
        super(view);

        binding = ItemRowBinding
                .bind(view);
    }

    /**
     * Left empty because content rows are filled in bindContent, not through bind2.
     */
    @Override
    public void bind2(Object item) {

    }

}
