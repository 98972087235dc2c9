package com.kakao.tv.player.widget.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;


import player.host.ResourceIds;

import java.util.ArrayList;

/**
 * Places children left to right and wraps onto new lines. onMeasure fills the three parallel
 * per-line lists (child count, width, height) that onLayout walks. They must stay the same length
 * and follow child order.
 */
public class KTVFlowLayout extends ViewGroup implements View.OnClickListener {
    public final ArrayList<Integer> lineChildCounts = new ArrayList<>();
    public final ArrayList<Integer> lineWidths = new ArrayList<>();
    public final ArrayList<Integer> lineHeights = new ArrayList<>();
    /**
     * -1 means unset. The padding fields then keep the child's own padding, while the spacing
     * fields are added as they are, even when -1.
     */
    public int childPaddingHorizontal = -1;
    public int childPaddingVertical = -1;
    public int horizontalSpacing = -1;
    public int verticalSpacing = -1;
    /**
     * 0 is left, 1 is centre and 2 is right. Any other value makes onLayout throw.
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
     * Each side set below 0 keeps the child's own padding on that side.
     */
    private final void setChildPadding(View view) {
        int i = this.childPaddingHorizontal;
        if (i <= -1) {
            i = view.getPaddingLeft();
        }
        int i2 = this.childPaddingHorizontal;
        if (i2 <= -1) {
            i2 = view.getPaddingRight();
        }
        int i3 = this.childPaddingVertical;
        if (i3 <= -1) {
            i3 = view.getPaddingTop();
        }
        int i4 = this.childPaddingVertical;
        if (i4 <= -1) {
            i4 = view.getPaddingBottom();
        }
        view.setPadding(i, i3, i2, i4);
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
        if (this.onClickChildListener != null && (onClickChildListener = this.onClickChildListener) != null) {
            onClickChildListener.onChildClick(view, indexOfChild(view));
        }
    }

    @Override // android.view.ViewGroup
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        try {
            int i5;
            int paddingLeft = getPaddingLeft();
            int paddingTop = getPaddingTop();
            int right = (i3 - i) - getPaddingRight();
            getPaddingBottom();
            int size = this.lineChildCounts.size();
            int i6 = 0;
            for (int i7 = 0; i7 < size; i7++) {
                int intValue = this.lineChildCounts.get(i7).intValue();
                int intValue2 = this.lineWidths.get(i7).intValue();
                int intValue3 = this.lineHeights.get(i7).intValue();
                int i8 = this.gravity;
                if (i8 == 0) {
                    i5 = paddingLeft;
                } else if (i8 == 1) {
                    // Centres the line in the content area. For example, paddingLeft 10, right 290
                    // and width 200 give (10 + 290 - 200) / 2 = 50.
                    i5 = ((paddingLeft + right) - intValue2) / 2;
                } else if (i8 == 2) {
                    i5 = right - intValue2;
                } else {
                    throw new Exception("Invalid gravity value " + this.gravity + '.');
                }
                for (int i9 = 0; i9 < intValue; i9++) {
                    // i6 is the index of this line's first child, so children are laid out
                    // strictly in the order they were measured.
                    View childAt = getChildAt(i9 + i6);
                    childAt.layout(i5, paddingTop, childAt.getMeasuredWidth() + i5, childAt.getMeasuredHeight() + paddingTop);
                    i5 += childAt.getMeasuredWidth() + this.horizontalSpacing;
                }
                i6 += intValue;
                paddingTop += intValue3 + this.verticalSpacing;
            }
        } catch (Throwable th) {
            // Rethrows without wrapping, including the invalid-gravity Exception.
            throw sneakyThrow(th);
        }
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        View childAt;
        // The measured width is always the spec size, whatever its mode. In an unspecified spec
        // that may be 0, which puts each child on its own line.
        int size = (View.MeasureSpec.getSize(i) - getPaddingLeft()) - getPaddingRight();
        measureChildren(i, i2);
        this.lineChildCounts.clear();
        this.lineWidths.clear();
        this.lineHeights.clear();
        int childCount = getChildCount();
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        int i7 = 0;
        int i8 = 0;
        for (int i9 = 0; i9 < childCount; i9++) {
            childAt = getChildAt(i9);
            // Spacing goes before every child that is not the first on its line.
            int i10 = 0;
            if (i3 > 0) {
                i10 = this.horizontalSpacing;
            }
            int i11 = i7 + i10;
            // A child that does not fit wraps even when the current line is empty. In that case a
            // line with zero children is recorded.
            if (childAt.getMeasuredWidth() + i11 <= size) {
                i7 += i10 + childAt.getMeasuredWidth();
                i3++;
            } else {
                if (i7 > i4) {
                    i4 = i7;
                }
                this.lineChildCounts.add(Integer.valueOf(i3));
                this.lineWidths.add(Integer.valueOf(i7));
                this.lineHeights.add(Integer.valueOf(i8));
                i7 = childAt.getMeasuredWidth();
                // Each wrap adds the finished line's height plus verticalSpacing to the total
                // height.
                int i12 = i5 + i8;
                if (i9 < childCount) {
                    i12 += this.verticalSpacing;
                }
                i3 = 1;
                i8 = 0;
                i5 = i12;
            }
            if (childAt.getMeasuredHeight() > i8) {
                i8 = childAt.getMeasuredHeight();
            }
        }
        // A last line whose children are all zero-height is not recorded, so onLayout never places
        // those children.
        if (i8 > 0) {
            this.lineChildCounts.add(Integer.valueOf(i3));
            this.lineWidths.add(Integer.valueOf(i7));
            this.lineHeights.add(Integer.valueOf(i8));
            i5 += i8;
        }
        setMeasuredDimension(getPaddingLeft() + size + getPaddingRight(), getPaddingTop() + i5 + getPaddingBottom());
    }

    @Override // android.view.ViewGroup
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        setChildPadding(view);
        // Replaces any click listener the child already had, so clicks go to onChildClick.
        view.setOnClickListener(this);
    }

    public final void setChildPaddingHorizontal(int i) {
        this.childPaddingHorizontal = i;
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
        throw (T) thrown;
    }
}
