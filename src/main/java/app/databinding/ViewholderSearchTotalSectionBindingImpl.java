/*
 * Binds a search result section header: the section's title and a formatted item count go into two
 * text views, and a click on the status text forwards the current section to the SearchListener.
 * setVariable id 2 stores the section and id 3 the listener, each marking its own dirty bit, and
 * executeBindings reads those bits to decide what to refresh.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

import app.ui.listener.PositionClickListener;
import app.search.SearchListAdapter.SearchListener;
import app.search.SearchSection.TotalSection;

public class ViewholderSearchTotalSectionBindingImpl extends SearchItemBinding implements PositionClickListener.ItemClickCallback {
    /**
     * Built once in the constructor and attached to statusText on full passes; clicks come back
     * through onItemClick.
     */
    public final View.OnClickListener clickListener;
    /**
     * 1 marks a new section, 2 a new listener, 4 a full invalidation.
     */
    public long dirtyFlags = -1;

    public ViewholderSearchTotalSectionBindingImpl(DataBindingComponent dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 4, null, null));
    }

    private ViewholderSearchTotalSectionBindingImpl(DataBindingComponent dVar, View view, Object[] bindings) {
        super(dVar, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Reads the section and listener at click time, so later changes apply without
        // re-attaching anything; with no listener the click does nothing, and a null section is
        // passed on as is. The id and view arguments are not used.
        TotalSection totalSection = this.dataModel;
        SearchListener searchListener = this.item;
        if (searchListener != null) {
            searchListener.onTagClick(totalSection);
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TotalSection totalSection = this.dataModel;
        String valueOf = null;
        // 5 is 1 | 4. For a section titled T with itemCount 12, titleText gets the
        // search_item_count2 string formatted with 12 and subtitleText gets T; a null section
        // formats 0 and leaves subtitleText null. valueOf ends up holding the count string, str
        // the title.
        long j2 = 5 & j;
        String str;
        if (j2 != 0) {
            int i;
            if (totalSection != null) {
                valueOf = totalSection.title;
                i = totalSection.itemCount;
            } else {
                i = 0;
            }
            String string = this.titleText.getResources().getString(R.string.search_item_count2, Integer.valueOf(i));
            str = valueOf;
            valueOf = string;
        } else {
            str = null;
        }
        if (j2 != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, valueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, str);
        }
        // Only a full pass attaches the listener; since onItemClick reads the fields live, a new
        // listener (bit 2) needs no view update.
        if ((j & 4) != 0) {
            this.statusText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (2 == i) {
            this.dataModel = (TotalSection) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (3 != i) {
            return false;
        } else {
            setItem((SearchListener) obj);
        }
        return true;
    }

    @Override
    public void setItem(SearchListener searchListener) {
        this.item = searchListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
