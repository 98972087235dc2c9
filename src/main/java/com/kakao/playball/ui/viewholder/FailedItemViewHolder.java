/*
 * Shows a load-failure row with a title and a reload button. bind sets the text and, after the
 * next layout pass, centres the row within the part of the item that is on screen. A reload click
 * calls the first-load method of whichever of three presenter types the holder was given.
 */
package com.kakao.playball.ui.viewholder;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.ui.channel.ChannelHomeFragmentPresenterImpl;
import com.kakao.playball.ui.home.common.HomeTagTabFragmentPresenter;
import com.kakao.playball.ui.search.SearchTabFragmentPresenter;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;

/**
 * Viewholder for failed load
 */
public class FailedItemViewHolder extends GenericViewHolder {
    @BindView(R.id.failed_item_view)
    public LinearLayout itemLayout;

    @BindView(R.id.title_text_view)
    public TextView titleText;

    public Presenter presenter;

    /**
     * The presenter is stored so onReloadClick can use it. ButterKnife.bind fills itemLayout and
     * titleText and wires the reload click.
     */
    public FailedItemViewHolder(@NonNull View itemView, @NonNull Presenter presenter) {
        super(itemView);
        this.presenter = presenter;
        ButterKnife.bind(this, itemView);
    }

    private void invalidateView() {
        // Posted so sizes are read after layout; before layout, the heights may still be zero.
        itemView.post(() -> {
            Rect bound = new Rect();
            itemView.getGlobalVisibleRect(bound);
            // Example: 800 px visible and a 200 px row give diff 600 and a top margin of 300,
            // centring the row. A row taller than its visible part gets a negative margin.
            int diff = bound.height() - itemLayout.getHeight();
            int margin = diff/2;

            // The cast requires itemLayout's layout params to be RecyclerView.LayoutParams; any
            // other type throws ClassCastException.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
            params.setMargins(0, margin, 0, 0);
            itemLayout.setLayoutParams(params);
            itemLayout.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void bind(Object item) {
        // item must be a String or null. Null shows an empty title, and any other type fails the
        // cast.
        titleText.setText(Optional.fromNullable((String) item).or(""));
        invalidateView();
    }

    @OnClick(R.id.btn_reload)
    public void onReloadClick() {
        // Any other presenter type makes the click do nothing.
        if (presenter instanceof SearchTabFragmentPresenter ) {
            ((SearchTabFragmentPresenter) presenter).loadFirst();
        } else if (presenter instanceof ChannelHomeFragmentPresenterImpl) {
            ((ChannelHomeFragmentPresenterImpl) presenter).loadFirstChannelData();
        } else if (presenter instanceof HomeTagTabFragmentPresenter) {
            ((HomeTagTabFragmentPresenter) presenter).loadFirst();
        }
    }

}
