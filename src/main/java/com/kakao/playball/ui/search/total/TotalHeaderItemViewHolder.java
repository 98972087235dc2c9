/*
 * Shows one section header in the search results list: bind sets the background, the title and a
 * formatted count for a Header, and a tap on the "more" text posts a MoreSelectEvent on the shared
 * Otto bus. ButterKnife.bind in the constructor fills the view and resource fields before bind can
 * run. position is the state shared by the two paths, so a click always reports the position of
 * the header most recently bound.
 */
package com.kakao.playball.ui.search.total;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kakao.playball.R;
import com.kakao.playball.event.MoreSelectEvent;
import com.kakao.playball.ui.search.model.Header;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.squareup.otto.Bus;
import com.squareup.phrase.Phrase;

public class TotalHeaderItemViewHolder extends GenericViewHolder {
    @BindView(R.id.search_header_view)
    public View rootView;
    @BindView(R.id.search_header_title)
    public TextView textTitle;
    @BindView(R.id.search_header_count)
    public TextView textCount;
    @BindView(R.id.search_header_more)
    public TextView textMore;
    @BindDrawable(R.drawable.layer_header_top_line)
    public Drawable backgroundDrawable;
    @BindColor(R.color.white)
    public int backgroundColor;

    /**
     * Written by bind and read by onMoreButtonClick; it stays 0 until bind gets a non-null header.
     */
    public int position;
    public Bus bus;
    public Context context;

    public TotalHeaderItemViewHolder(
            @NonNull View itemView, @NonNull Context context, @NonNull Bus bus) {
        super(itemView);
        this.context = context;
        this.bus = bus;

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Object item) {
        Header header = (Header) item;

        // A null item returns early and leaves the previous title, count, background and position
        // in place.
        if(header == null) { return; }

        // Both branches set the background explicitly, so a holder reused for another header never
        // keeps the top-line drawable from an earlier one.
        if(header.getDrawLine()) {
            rootView.setBackground(backgroundDrawable);
        } else {
            rootView.setBackgroundColor(backgroundColor);
        }

        textMore.setVisibility(View.VISIBLE);

        position = header.getPosition();
        textTitle.setText(header.getTitle());
        // Phrase fills the "count" key of the search_item_count string with the header's count and
        // turns the result into a plain String.
        textCount.setText(Phrase
                .from(context, R.string.search_item_count)
                .put("count", header.getCount())
                .format().toString());
    }

    @OnClick(R.id.search_header_more)
    public void onMoreButtonClick() {
        // The first argument is the fixed 60; the second is the position saved by the last bind.
        bus.post(new MoreSelectEvent(60, position));
    }

}
