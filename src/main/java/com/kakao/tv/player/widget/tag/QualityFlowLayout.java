/*
 * Turns the flow layout into a row of quality choices built from badge text views, one of which
 * can be shown as selected. setQualities splits each string at its first "P" into a quality label
 * and a trimmed badge and adds one child per string. onViewAdded styles each badge child with the
 * current text colour and sizes. The setters store a new value and push it to the existing badge
 * children, and setSelectedIndex moves the selected state and colour from the old child to the new
 * one.
 */
package com.kakao.tv.player.widget.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import player.host.ResourceIds;

import player.badge.BadgeTextView;

import kotlin.text.StringsKt;

import java.util.List;

public final class QualityFlowLayout extends KTVFlowLayout {
    public float textSize;
    public float badgeTextSize;
    public int textColor = -1;
    public int textSelectedColor = -256;
    public int selectedIndex = -1;

    public QualityFlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ResourceIds.overlayAttrs, 0, 0);
        // The attribute is read in pixels; the default of 11sp is converted for the current
        // display and truncated to an int.
        this.textSize = obtainStyledAttributes.getDimensionPixelSize(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11.0f, context.getResources().getDisplayMetrics()));
        this.badgeTextSize = obtainStyledAttributes.getDimensionPixelSize(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8.0f, context.getResources().getDisplayMetrics()));
        this.textColor = obtainStyledAttributes.getColor(3, -1);
        this.textSelectedColor = obtainStyledAttributes.getColor(4, -256);
        obtainStyledAttributes.getBoolean(2, false);
        obtainStyledAttributes.getBoolean(0, false);
        obtainStyledAttributes.recycle();
    }

    @Override // com.kakao.tv.player.widget.tag.KTVFlowLayout, android.view.ViewGroup
    public void onViewAdded(View view) {
        super.onViewAdded(view);
        // Only BadgeTextView children are styled; any other child still gets the parent's padding
        // and click forwarding.
        if (view instanceof BadgeTextView) {
            BadgeTextView badgeTextView = (BadgeTextView) view;
            badgeTextView.setTextColor(this.textColor);
            badgeTextView.setTextSize(this.textSize);
            badgeTextView.setBadgeTextSize(this.badgeTextSize);
        }
    }

    /**
     * The int size is stored as a float and pushed to every existing badge child.
     */
    public final void setBadgeTextSize(int i) {
        this.badgeTextSize = i;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            if (childAt instanceof BadgeTextView) {
                ((BadgeTextView) childAt).setBadgeTextSize(this.badgeTextSize);
            }
        }
    }

    /**
     * Appends to the current children without removing any. Example: "1080P HDR" gives the quality
     * "1080" and the badge "HDR", and "720" (no P) gives "720" and an empty badge.
     */
    public final void setQualities(List<String> list) {
        for (String str : list) {
            Context context = getContext();
            BadgeTextView badgeTextView = new BadgeTextView(context);
            // The quality is the text before "P"; the badge is the trimmed text after it.
            int j = str.indexOf("P");
            String quality = str;
            if (j > -1) {
                quality = str.substring(0, j);
            }
            int badgeStart = str.indexOf("P");
            String badge = "";
            if (badgeStart > -1) {
                String substring = str.substring(badgeStart + 1, str.length());
                badge = substring.trim();
            }
            badgeTextView.setQuality(quality);
            badgeTextView.setBadge(badge);
            addView(badgeTextView);
        }
    }

    public final void setSelectedIndex(int i) {
        // Selecting the current index does nothing. At first selectedIndex is -1, and
        // getChildAt(-1) returns null, so there is no old child to deselect.
        if (this.selectedIndex != i) {
            View childAt = getChildAt(this.selectedIndex);
            if (childAt instanceof BadgeTextView) {
                childAt.setSelected(false);
                ((BadgeTextView) childAt).setTextColor(this.textColor);
            }
            this.selectedIndex = i;
            childAt = getChildAt(i);
            if (childAt instanceof BadgeTextView) {
                childAt.setSelected(true);
                ((BadgeTextView) childAt).setTextColor(this.textSelectedColor);
            }
        }
    }

    public final void setTextColor(int i) {
        this.textColor = i;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            if (childAt instanceof BadgeTextView) {
                ((BadgeTextView) childAt).setTextColor(this.textColor);
            }
        }
    }

    public final void setTextSelectedColor(int i) {
        // Only stored: the selected child keeps its colour until the selection next changes.
        this.textSelectedColor = i;
    }

    public final void setTextSize(float f) {
        this.textSize = f;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof BadgeTextView) {
                ((BadgeTextView) childAt).setTextSize(this.textSize);
            }
        }
    }
}
