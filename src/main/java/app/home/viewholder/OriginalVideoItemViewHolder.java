/*
 * A BindableViewHolder over the given item view whose bind2 ignores the item, so binding leaves
 * the view as it was.
 */
package app.home.viewholder;

import android.view.View;

import g.a.b.recycler.lifecycle.BindableViewHolder;

public class OriginalVideoItemViewHolder extends BindableViewHolder {

    public OriginalVideoItemViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind2(Object item) {

    }
}
