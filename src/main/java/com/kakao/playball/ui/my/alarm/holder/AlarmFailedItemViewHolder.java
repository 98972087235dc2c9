/*
 * Shows a row for a failed load. The constructor binds the two views through ButterKnife, then
 * posts a task that runs after layout and pushes the failed layout down by a top margin. `bind`
 * puts a caller-supplied string into the title.
 */
package com.kakao.playball.ui.my.alarm.holder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;

public class AlarmFailedItemViewHolder extends GenericViewHolder {
    @BindView(R.id.failed_item_view)
    public ViewGroup failItemLayout;
    @BindView(R.id.title_text_view)
    public TextView titleText;

    public AlarmFailedItemViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Center the failed view vertically within the visible area once laid out
        itemView.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                itemView.getGlobalVisibleRect(rect);
                // Half the leftover visible height becomes the top margin: a 600px visible row and
                // a 200px layout give 200px above. A layout taller than the visible area gives a
                // negative margin.
                int margin = (rect.height() - failItemLayout.getHeight()) / 2;

                // The cast requires the failed layout's parent to be a RelativeLayout, or this
                // throws ClassCastException inside the posted task.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) failItemLayout.getLayoutParams();
                params.setMargins(0, margin, 0, 0);
                failItemLayout.setLayoutParams(params);
            }
        });
    }

    @Override
    public void bind(@Nullable Object data) {
        // A null leaves the previous title in place; any non-String data fails the cast.
        if (null == data) return;

        titleText.setText((String) data);
    }
}
