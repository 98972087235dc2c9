/*
 * Shows an empty-list message row that stays hidden until the first layout after each bind. The
 * constructor hides the layout, and bind sets the text and registers the holder as a global-layout
 * listener. onGlobalLayout then unregisters the holder and reveals the layout.
 */
package com.kakao.playball.ui.viewholder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;

/**
 * Viewholder for no item
 */
public class NoItemViewHolder extends GenericViewHolder implements ViewTreeObserver.OnGlobalLayoutListener {
    @BindView(R.id.no_item_view)
    public FrameLayout itemLayout;

    @BindView(R.id.title_text_view)
    public TextView titleText;

    public NoItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemLayout.setVisibility(View.GONE);
    }

    @Override
    public void bind(Object item) {
        // item must be a String or null. Null shows an empty title, and any other type fails the
        // cast.
        titleText.setText(Optional.fromNullable((String) item).or(""));
        itemView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the reveal runs once per bind, not on every layout.
        itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // itemLayout is null after the binding is cleared, so a callback that arrives late returns
        // here.
        if (itemLayout == null)
            return;

        itemLayout.setVisibility(View.VISIBLE);
    }
}
