/*
 * Arranges child views left to right in lines that wrap at the available width, and reports child
 * clicks together with the child's index. onMeasure measures every child, splits the children into
 * lines and records each line's child count, width and height in three parallel lists. onLayout
 * reads those lists back, so it relies on onMeasure having run for the current children. Each line
 * is placed left, centred or right by gravity 0, 1 or 2. Child padding and spacing come from
 * attributes; a padding of -1 keeps the child's own value, and padding is applied to each new
 * child in onViewAdded and again to all children when changed.
 */
package com.kakao.tv.player.widget.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;


import player.host.ResourceIds;

import java.util.ArrayList;

public class KTVFlowLayout extends ViewGroup implements View.OnClickListener {
    /**
     * Entry n of each of these lists describes line n; onMeasure fills them and onLayout consumes
     * them.
     */
    public final ArrayList<Integer> lineChildCounts = new ArrayList<>();
    public final ArrayList<Integer> lineWidths = new ArrayList<>();
    public final ArrayList<Integer> lineHeights = new ArrayList<>();
    /**
     * A value of -1 or less leaves the matching sides of each child's own padding unchanged.
     */
    public int childPaddingHorizontal = -1;
    public int childPaddingVertical = -1;
    public int horizontalSpacing = -1;
    public int verticalSpacing = -1;
    /**
     * 0 aligns lines left, 1 centres them, 2 aligns them right; any other value makes onLayout
     * throw.
     */
    public int gravity = 1;

    public OnClickChildListener onClickChildListener;

    public interface OnClickChildListener {
        void onChildClick(View view, int i);
    }

    public KTVFlowLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The horizontal value sets both left and right and the vertical value sets both top and
     * bottom, so a horizontal of 8 with a vertical of -1 gives left = right = 8 and keeps the
     * child's top and bottom.
     */
    private final void setChildPadding(View view) {
        int i = this.childPaddingHorizontal;
        if (i <= -1) {
            i = view.getPaddingLeft();
        }
        int paddingRight = this.childPaddingHorizontal;
        if (paddingRight <= -1) {
            paddingRight = view.getPaddingRight();
        }
        int paddingTop = this.childPaddingVertical;
        if (paddingTop <= -1) {
            paddingTop = view.getPaddingTop();
        }
        int paddingBottom = this.childPaddingVertical;
        if (paddingBottom <= -1) {
            paddingBottom = view.getPaddingBottom();
        }
        view.setPadding(i, paddingTop, paddingRight, paddingBottom);
    }

    public final void applyChildPadding() {
        java.util.Iterator<View> sVar = androidx.core.view.ViewGroupKt.iterator(this);
        while (sVar.hasNext()) {
            setChildPadding(sVar.next());
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        OnClickChildListener onClickChildListener;
        // The index is the child's position at click time, found through indexOfChild.
        if (this.onClickChildListener != null && (onClickChildListener = this.onClickChildListener) != null) {
            onClickChildListener.onChildClick(view, indexOfChild(view));
        }
    }

    @Override // android.view.ViewGroup
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        try {
            int childLeft;
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            // The x of the inner right edge in this view's own coordinates: the width (r - l)
            // minus the right padding.
            int right = (r - l) - getPaddingRight();
            getPaddingBottom();
            int size = this.lineChildCounts.size();
            int firstChildIndex = 0;
            for (int line = 0; line < size; line++) {
                int intValue = this.lineChildCounts.get(line).intValue();
                int lineWidth = this.lineWidths.get(line).intValue();
                int lineHeight = this.lineHeights.get(line).intValue();
                int gravityValue = this.gravity;
                if (gravityValue == 0) {
                    childLeft = paddingLeft;
                } else if (gravityValue == 1) {
                    // Example: paddingLeft 10, right 290 and lineWidth 100 give (300 - 100) / 2 =
                    // 100, so the line spans 100 to 200 and is centred in 10 to 290.
                    childLeft = ((paddingLeft + right) - lineWidth) / 2;
                } else if (gravityValue == 2) {
                    childLeft = right - lineWidth;
                } else {
                    // The try block lets sneakyThrow rethrow this checked exception unchanged from
                    // an override that cannot declare it.
                    throw new Exception("Invalid gravity value " + this.gravity + '.');
                }
                for (int indexInLine = 0; indexInLine < intValue; indexInLine++) {
                    // firstChildIndex is the index of this line's first child, so children are laid out
                    // strictly in the order they were measured.
                    View childAt = getChildAt(indexInLine + firstChildIndex);
                    childAt.layout(childLeft, paddingTop, childAt.getMeasuredWidth() + childLeft, childAt.getMeasuredHeight() + paddingTop);
                    // Advances past this child plus the spacing to reach the left edge of the next
                    // child.
                    childLeft += childAt.getMeasuredWidth() + this.horizontalSpacing;
                }
                firstChildIndex += intValue;
                // The next line starts below this line's tallest child plus the vertical spacing.
                paddingTop += lineHeight + this.verticalSpacing;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View childAt;
        // The space for lines is the spec size minus the horizontal padding, taken whatever the
        // spec mode is.
        int size = (View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft()) - getPaddingRight();
        // Children are measured with this view's own specs, so their measured sizes are ready for
        // the line breaking below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Cleared so that the lists describe only this pass and stay in step with onLayout.
        this.lineChildCounts.clear();
        this.lineWidths.clear();
        this.lineHeights.clear();
        int childCount = getChildCount();
        int lineChildCount = 0;
        int maxLineWidth = 0;
        int totalHeight = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            childAt = getChildAt(childIndex);
            // Spacing goes before every child that is not the first on its line.
            int spacing = 0;
            if (lineChildCount > 0) {
                spacing = this.horizontalSpacing;
            }
            int lineWidthWithSpacing = lineWidth + spacing;
            // The fit test includes the spacing: with size 300, lineWidth 200 and spacing 10, a
            // child 90 wide fits exactly (300) and one 91 wide starts a new line.
            if (childAt.getMeasuredWidth() + lineWidthWithSpacing <= size) {
                lineWidth += spacing + childAt.getMeasuredWidth();
                lineChildCount++;
            } else {
                // Closes the current line, records it, and starts a new line holding only this
                // child.
                if (lineWidth > maxLineWidth) {
                    maxLineWidth = lineWidth;
                }
                this.lineChildCounts.add(Integer.valueOf(lineChildCount));
                this.lineWidths.add(Integer.valueOf(lineWidth));
                this.lineHeights.add(Integer.valueOf(lineHeight));
                lineWidth = childAt.getMeasuredWidth();
                int nextTotalHeight = totalHeight + lineHeight;
                if (childIndex < childCount) {
                    nextTotalHeight += this.verticalSpacing;
                }
                lineChildCount = 1;
                // Reset to 0 here, then the check below raises it to this child's height.
                lineHeight = 0;
                totalHeight = nextTotalHeight;
            }
            if (childAt.getMeasuredHeight() > lineHeight) {
                lineHeight = childAt.getMeasuredHeight();
            }
        }
        // Records the last open line. With no children the lists stay empty and the height is just
        // the padding.
        if (lineHeight > 0) {
            this.lineChildCounts.add(Integer.valueOf(lineChildCount));
            this.lineWidths.add(Integer.valueOf(lineWidth));
            this.lineHeights.add(Integer.valueOf(lineHeight));
            totalHeight += lineHeight;
        }
        // The width is always the full spec size; the height is the sum of the line heights and
        // the spacings between lines plus the vertical padding.
        setMeasuredDimension(getPaddingLeft() + size + getPaddingRight(), getPaddingTop() + totalHeight + getPaddingBottom());
    }

    @Override // android.view.ViewGroup
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        // Each added child gets the layout's padding rules, and this layout replaces any click
        // listener it had.
        setChildPadding(view);
        view.setOnClickListener(this);
    }

    public final void setChildPaddingHorizontal(int i) {
        this.childPaddingHorizontal = i;
        // Reapplies to the existing children at once, and onViewAdded applies it to later
        // children.
        applyChildPadding();
    }

    public final void setChildPaddingVertical(int i) {
        this.childPaddingVertical = i;
        applyChildPadding();
    }

    public final void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.onClickChildListener = onClickChildListener;
    }

    public KTVFlowLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (attributeSet != null) {
            // Attributes are read only when an AttributeSet is given; otherwise the field defaults
            // stay (-1 spacing and padding, centred gravity).
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ResourceIds.controlAttrs, 0, 0);
            this.childPaddingHorizontal = obtainStyledAttributes.getDimensionPixelSize(1, -1);
            this.childPaddingVertical = obtainStyledAttributes.getDimensionPixelSize(2, -1);
            this.horizontalSpacing = obtainStyledAttributes.getDimensionPixelSize(3, -1);
            this.verticalSpacing = obtainStyledAttributes.getDimensionPixelSize(4, -1);
            this.gravity = obtainStyledAttributes.getInt(0, 1);
            obtainStyledAttributes.recycle();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is; the return type
        // only lets callers write throw before the call.
        throw (T) thrown;
    }
}
