/*
 * Base for one section of SectionAdapter. A subclass supplies getContentCount and may override the
 * bind and create methods. The adapter reads state, visible, hasHeader, hasFooter and the layout
 * ids to size and render the section. State 3 shows the content rows, while state 1, 2, 4 or 5
 * shows a single placeholder row instead.
 */
package app.ui.recycler.section;

import android.annotation.SuppressLint;
import android.view.View;

import g.a.b.recycler.lifecycle.BindableViewHolder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class SectionItem {
    public SectionItem() {
        this.placeholderId = -1;
        // A section starts in state 3 and visible, with no header or footer until one is set.
        this.state = 3;
        this.visible = true;
        this.footerLayoutRes = -1;
    }

    /**
     * Consulted only while state is 3.
     */
    public abstract int getContentCount();

    /**
     * The default bind methods do nothing; the default create methods wrap the view in a plain
     * SectionViewHolder.
     */
    public void bindHeader(@NotNull BindableViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    public void bindContent(@NotNull BindableViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    public void bindFooter(@NotNull BindableViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @NotNull
    public BindableViewHolder createHeaderViewHolder(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new SectionAdapter.SectionViewHolder(view);
    }

    @NotNull
    public BindableViewHolder createContentViewHolder(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new SectionAdapter.SectionViewHolder(view);
    }

    @NotNull
    public BindableViewHolder createFooterViewHolder(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new SectionAdapter.SectionViewHolder(view);
    }

    /**
     * Example: state 3 with five content items, a header and a footer gives 7 rows; state 4 with a
     * header gives 2; state 3 with no items and neither gives 0, so the section takes no position;
     * any other state throws.
     */
    public final int getItemCount() {
        int count;
        switch (this.state) {
        case 1:
        case 2:
            count = 1;
            break;
        case 3:
            count = this.getContentCount();
            break;
        case 4:
        case 5:
            count = 1;
            break;
        default:
            throw new IllegalStateException("Invalid state");
        }

        if (this.hasHeader) {
            ++count;
        }

        if (this.hasFooter) {
            ++count;
        }
        return count;
    }

    public int contentLayoutRes;
    public int headerLayoutRes;
    public int state;
    public int footerLayoutRes;
    public final int placeholderId;
    public boolean visible;
    public boolean hasHeader;
    public boolean hasFooter;

    @SuppressLint("ResourceType")
    public final void setFooterLayoutRes(int layoutRes) {
        // A positive id is stored and turns hasFooter on. Zero or a negative id turns hasFooter
        // off and keeps the old footerLayoutRes.
        boolean hasLayout = layoutRes > 0 ? true : false;
        this.hasFooter = hasLayout;
        if (this.hasFooter) {
            this.footerLayoutRes = layoutRes;
        }
    }
}
