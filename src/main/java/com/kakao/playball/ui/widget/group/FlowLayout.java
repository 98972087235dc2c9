/*
 * Places children left to right in rows, starting a new row when the next child's width plus
 * margins would pass the available width. onMeasure measures each visible child and adds up row
 * heights, taking the tallest child per row and adding mLineSpacing between rows, to size the
 * container. onLayout then splits the same children into rows again, recording each row's views,
 * height and left offset in three parallel lists, and positions every child. mGravity shifts rows
 * horizontally and the whole block vertically, and each child's FlowLayoutParams.gravity aligns it
 * vertically inside its row.
 */
package com.kakao.playball.ui.widget.group;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.kakao.playball.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * Overwritten only through setGravity, which fills in LEFT or TOP when a value lacks a
     * horizontal or vertical part.
     */
    public int mGravity = Gravity.TOP | Gravity.START;
    /**
     * mLines, mLineHeights and mLineOffsets are cleared and rebuilt on every onLayout. Index n in
     * each list refers to the same row.
     */
    public final List<List<View>> mLines = new ArrayList<>();
    public final List<Integer> mLineHeights = new ArrayList<>();
    public final List<Integer> mLineOffsets = new ArrayList<>();

    /**
     * Pixels added between rows in both passes. setLineDividerHeight changes it without requesting
     * a new layout.
     */
    public int mLineSpacing = 0;

    public FlowLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout,
                0, 0);
        try {
            // Reads the first attribute of the FlowLayout styleable. Only positive values are
            // applied, so an absent attribute (-1) or 0 keeps the default gravity.
            final int gravity = a.getInt(0, -1);
            if (gravity > 0) {
                setGravity(gravity);
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * Runs in two passes. The first pass groups visible children into rows and records each row's
     * height and left offset, and the second places each child inside its row.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        mLines.clear();
        mLineHeights.clear();
        mLineOffsets.clear();

        final int width = getWidth();
        final int height = getHeight();

        int verticalOffset = 0;

        int childCount = getChildCount();
        int paddingTop = getPaddingTop();

        int largestHeightInLine = 0;
        int lineWidth = 0;

        List<View> currentLine = new ArrayList<>();

        // The factor scales a row's leftover width. For example, with width 300, a row 200 wide
        // and center gravity, the row starts at 50 plus paddingLeft.
        float horizontalGravityFactor;
        switch (mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                horizontalGravityFactor = .5f;
                break;
            case Gravity.RIGHT:
                horizontalGravityFactor = 1.f;
                break;
            default:
                horizontalGravityFactor = 0.f;
        }

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;

            // The current row is closed before the child is added, so the child that does not fit
            // becomes the first view of the next row.
            if (lineWidth + childWidth > width) {
                int lineOffset = (int) ((width - lineWidth) * horizontalGravityFactor) + getPaddingLeft();
                mLineOffsets.add(lineOffset);
                mLineHeights.add(largestHeightInLine);

                verticalOffset += largestHeightInLine;
                largestHeightInLine = 0;

                mLines.add(currentLine);
                currentLine = new ArrayList<>();
                lineWidth = 0;
            }

            lineWidth += childWidth;
            largestHeightInLine = Math.max(largestHeightInLine, childHeight);
            currentLine.add(child);
        }

        // The last row is appended after the loop in every case, so mLines is never empty, even
        // with no visible children.
        mLineHeights.add(largestHeightInLine);
        mLines.add(currentLine);
        mLineOffsets.add(getPaddingLeft() + (int) ((width - lineWidth) * horizontalGravityFactor));

        int contentHeight = paddingTop + verticalOffset + largestHeightInLine;
        float verticalGravityFactor;
        switch (mGravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                verticalGravityFactor = .5f;
                break;
            case Gravity.BOTTOM:
                verticalGravityFactor = 1.f;
                break;
            default:
                verticalGravityFactor = 0.f;
        }

        // Reused as a single shift for the whole block. With height 500, content 300 and bottom
        // gravity, every child moves down 200.
        verticalOffset = (int) ((height - contentHeight) * verticalGravityFactor);

        final int linesCount = mLines.size();
        int lineTop = paddingTop;

        for (int lineIndex = 0; lineIndex < linesCount; lineIndex++) {
            final int lineHeight = mLineHeights.get(lineIndex);
            final List<View> lineViews = mLines.get(lineIndex);

            int horizontalOffset = mLineOffsets.get(lineIndex);
            final int lineSize = lineViews.size();

            for (int k = 0; k < lineSize; k++) {
                final View lineChild = lineViews.get(k);

                if (lineChild.getVisibility() == GONE) {
                    continue;
                }

                final FlowLayoutParams flowLayoutParams = (FlowLayoutParams) lineChild.getLayoutParams();
                // Children with MATCH_PARENT height are measured again to fill the row height
                // minus their margins. For the width spec, lineWidth still holds the width of the
                // last row built in the first pass.
                if (flowLayoutParams.height == FlowLayoutParams.MATCH_PARENT) {
                    int innerHeight = lineHeight - flowLayoutParams.topMargin - flowLayoutParams.bottomMargin;

                    int childWidthSpec;
                    if (flowLayoutParams.width == FlowLayoutParams.MATCH_PARENT) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(lineWidth, MeasureSpec.EXACTLY);
                    } else if (flowLayoutParams.width >= 0) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(flowLayoutParams.width, MeasureSpec.EXACTLY);
                    } else {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(lineWidth, MeasureSpec.AT_MOST);
                    }
                    final int childHeightSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
                    lineChild.measure(childWidthSpec, childHeightSpec);
                }

                int measuredWidth = lineChild.getMeasuredWidth();
                int measuredHeight = lineChild.getMeasuredHeight();

                // Applies only when the child's gravity equals exactly CENTER, CENTER_VERTICAL or
                // BOTTOM. For a row 40 high holding a child 20 high with no margins, center gives
                // 10 and bottom gives 20. Combined values such as BOTTOM|LEFT match no case and
                // keep 0.
                int alignmentOffset = 0;
                if (Gravity.isVertical(flowLayoutParams.gravity)) {
                    switch (flowLayoutParams.gravity) {
                        case Gravity.CENTER:
                        case Gravity.CENTER_VERTICAL:
                            alignmentOffset = (lineHeight - measuredHeight - flowLayoutParams.topMargin
                                    - flowLayoutParams.bottomMargin) / 2;
                            break;

                        case Gravity.BOTTOM:
                            alignmentOffset = lineHeight - measuredHeight - flowLayoutParams.topMargin
                                    - flowLayoutParams.bottomMargin;
                    }
                }

                lineChild.layout(horizontalOffset + flowLayoutParams.leftMargin, lineTop + flowLayoutParams.topMargin
                        + alignmentOffset + verticalOffset, horizontalOffset + flowLayoutParams.leftMargin
                        + measuredWidth, lineTop + flowLayoutParams.topMargin + measuredHeight + alignmentOffset
                        + verticalOffset);
                horizontalOffset += flowLayoutParams.leftMargin + flowLayoutParams.rightMargin + measuredWidth;
            }
            // The next row starts below the full height of this row plus the configured spacing.
            lineTop += lineHeight + mLineSpacing;
        }
    }

    /**
     * Here i holds the height of the row being built, latestWidth holds its width, and
     * largestWidth holds the widest closed row. Each finished row's height is added to finalHeight
     * when the row closes or when the last child is reached.
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int paddingRight = getPaddingRight();

        int finalWidth = 0;
        int finalHeight = paddingTop + paddingBottom;
        int largestWidth = 0;
        int latestWidth = 0;

        // The width available to rows excludes horizontal padding.
        final int specWidthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()
                - getPaddingRight();
        final int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int childCount = getChildCount();
        int i = 0;
        int j = 0;

        boolean firstChild = false;
        // Set when the last measured child started a new line
        int newLine = 0;

        for (; j < childCount; j++) {
            View child = getChildAt(j);
            // Set to true only for the last child index, where the final row's height has to be
            // added.
            firstChild = j == childCount - 1;

            // A GONE last child still closes the final row, so that row's height is counted.
            if (child.getVisibility() == GONE) {
                if (firstChild) {
                    largestWidth = Math.max(largestWidth, latestWidth);
                    finalHeight += i;
                }
                continue;
            }

            // Spacing is added lazily, before the first visible child that follows a wrap.
            if (newLine != 0) {
                finalHeight += mLineSpacing;
                newLine = 0;
            }

            measureChildWithMargins(child, widthMeasureSpec, latestWidth, heightMeasureSpec, finalHeight);

            FlowLayoutParams params = (FlowLayoutParams) child.getLayoutParams();

            int availableWidth = specWidthSize - params.leftMargin - params.rightMargin;
            int availableHeight = 0;
            int parentHeight = 0;

            // Explicit heights are measured EXACTLY. An unspecified parent passes UNSPECIFIED, and
            // otherwise the child gets at most the parent's height. The width is always at most
            // the row width minus margins.
            if (params.height >= 0) {
                availableHeight = params.height;
                parentHeight = MeasureSpec.EXACTLY;
            } else if (specHeightMode == MeasureSpec.UNSPECIFIED) {
                availableHeight = 0;
                parentHeight = MeasureSpec.UNSPECIFIED;
            } else {
                availableHeight = specHeightSize;
                parentHeight = MeasureSpec.AT_MOST;
            }

            child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST), MeasureSpec
                    .makeMeasureSpec(availableHeight, parentHeight));

            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int widthWithChild = latestWidth + childWidth;
            // When the child does not fit, the previous row's height is added and the child starts
            // a new row. For example, with a row width of 300, a current width of 250 and a child
            // 80 wide, 330 is over 300, so the child wraps and latestWidth becomes 80.
            if (widthWithChild > specWidthSize) {
                largestWidth = Math.max(largestWidth, latestWidth);
                finalHeight += i;
                i = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
                latestWidth = childWidth;
                newLine = 1;
            } else {
                latestWidth = widthWithChild;
                i = Math.max(i, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }

            if (firstChild) {
                largestWidth = Math.max(largestWidth, latestWidth);
                finalHeight += i;
                if (newLine != 0) {
                    finalHeight += mLineSpacing;
                }
            }
        }

        // The width is the widest row plus padding unless the spec is EXACTLY. The height keeps
        // its summed value unless the spec is EXACTLY.
        finalWidth = paddingLeft + paddingRight + largestWidth;

        if (specWidthMode == MeasureSpec.EXACTLY) {
            finalWidth = MeasureSpec.getSize(widthMeasureSpec);
        }

        if (specHeightMode == MeasureSpec.EXACTLY) {
            finalHeight = specHeightSize;
        }

        setMeasuredDimension(finalWidth, finalHeight);
    }

    public int getGravity() {
        return mGravity;
    }

    /**
     * Compares the raw argument with the stored, completed value. For example, Gravity.BOTTOM is
     * stored as BOTTOM|LEFT, so passing BOTTOM again still counts as a change and triggers
     * requestLayout.
     */
    @TargetApi(14)
    public void setGravity(final int gravity) {
        if (mGravity != gravity) {
            int computedGravity = gravity;

            if ((computedGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                computedGravity |= Gravity.LEFT;
            }
            if ((computedGravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                computedGravity |= Gravity.TOP;
            }
            mGravity = computedGravity;

            requestLayout();
        }
    }

    public void setLineDividerHeight(int lineSpacingPx) {
        mLineSpacing = lineSpacingPx;
    }

    @Override
    public boolean checkLayoutParams(final LayoutParams p) {
        return super.checkLayoutParams(p) && p instanceof FlowLayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams(FlowLayoutParams.MATCH_PARENT, FlowLayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(final LayoutParams p) {
        return new FlowLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(final AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    /**
     * Adds a per-child vertical alignment. The value -1 means none, and it is read from the first
     * attribute of FlowLayout_Layout.
     */
    public static class FlowLayoutParams extends MarginLayoutParams {
        public int gravity = -1;

        public FlowLayoutParams(final Context c, final AttributeSet attrs) {
            super(c, attrs);

            final TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.FlowLayout_Layout);
            try {
                gravity = a.getInt(0, -1);
            } finally {
                a.recycle();
            }
        }

        public FlowLayoutParams(final LayoutParams params) {
            super(params);
        }

        public FlowLayoutParams(final int w, final int h) {
            super(w, h);
        }
    }
}
