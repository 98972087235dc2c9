// Stand-in for com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration (not
// served): a horizontal divider under each item of a vertical list, with left and right margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    private final int mLeftMargin;
    private final int mRightMargin;

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        mLeftMargin = builder.mLeftMargin;
        mRightMargin = builder.mRightMargin;
    }

    @Override
    protected Rect getDividerBound(View child, RecyclerView parent) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Unlike the library, which also shifts the divider's left and right edges by the child's
        // translationX, this stub follows only vertical translation, so a sideways-sliding item
        // leaves its divider in place.
        int top = child.getBottom() + params.bottomMargin + (int) child.getTranslationY();
        return new Rect(parent.getPaddingLeft() + mLeftMargin, top,
                parent.getWidth() - parent.getPaddingRight() - mRightMargin, top + mDivider.getIntrinsicHeight());
    }

    @Override
    protected void setItemOffsets(Rect outRect) {
        outRect.set(0, 0, 0, Math.max(mDivider.getIntrinsicHeight(), 0));
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        int mLeftMargin;
        int mRightMargin;

        public Builder(Context context) {
            super(context);
        }

        public Builder margin(int leftMargin, int rightMargin) {
            mLeftMargin = leftMargin;
            mRightMargin = rightMargin;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
