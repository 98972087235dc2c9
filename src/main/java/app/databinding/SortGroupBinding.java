/*
 * Binds a sort selector to a LiveSection and a SearchListener. A title shows the section's item
 * count, three radio buttons show which LiveSortField the section uses, and clicking a button
 * reports that field to the listener. Setting either variable records a dirty bit and requests a
 * rebind. executeBindings snapshots and clears the bits, refreshes the text and checked states
 * when the section changed, and attaches the click listeners on a full rebind. Each button's
 * listener carries a source id that onItemClick maps back to a sort field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

import app.ranking.order.LiveSortField;
import app.search.SearchListAdapter.SearchListener;
import app.search.SearchSection.LiveSection;
import app.ui.listener.PositionClickListener;

public class SortGroupBinding extends RadioGroupBaseBinding implements PositionClickListener.ItemClickCallback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Source ids are 1 for scoreListener, 2 for ccuListener and 3 for createTimeListener;
     * onItemClick relies on these numbers.
     */
    public final View.OnClickListener ccuListener;
    public final View.OnClickListener createTimeListener;
    public final View.OnClickListener scoreListener;
    public long dirtyFlags;

    static {
        // The sort group is found by id in slot 5; slots 0 to 4 come from binding tags, with slot
        // 0 the root.
        sViewsWithIds.put(R.id.layout_sort_group, 5);
    }

    public SortGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SortGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Button slots are passed in the order 2, 4, 3; the checked-state and listener pairings in
        // executeBindings follow the fields, not the slots.
        super(bindingComponent, root, 0, (RadioButton) bindings[2], (RadioButton) bindings[4], (RadioButton) bindings[3], (RadioGroup) bindings[5], (TextView) bindings[1], (LinearLayout) bindings[0]);
        this.dirtyFlags = -1;
        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.radioThird.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.scoreListener = new PositionClickListener(this, 1);
        this.ccuListener = new PositionClickListener(this, 2);
        this.createTimeListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            // Id 2 stores the section directly with bit 1 rather than through a setter, id 3 goes
            // to setCallback with bit 2, and any other id returns false.
            this.mViewModel = (LiveSection) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (3 != variableId) {
            return false;
        } else {
            setCallback((SearchListener) variable);
        }
        return true;
    }

    @Override
    public void setCallback(SearchListener Settings) {
        this.mCallback = Settings;
        synchronized (this) {
            // Bit 2 is not read in executeBindings; onItemClick reads mCallback on each click, so
            // a new callback applies without a view update.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int viewModelItemCount;
        String titleTextTitleTextGetResourcesGetStringRCStringSearchItemCount2TitleTextGetResourcesGetStringRCStringSearchItemCount2TitleTextGetResourcesGetStringRCStringSearchItemCount2 = null;
        boolean viewModelSortTypeLiveSortFieldScore = false;
        boolean viewModelSortTypeLiveSortFieldCcuCount = false;
        boolean viewModelSortTypeLiveSortFieldCreateTime = false;
        if (true) {
            synchronized (this) {
                // Snapshot and clear under the lock, so a variable set mid-pass marks the next
                // pass instead of being dropped.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
        LiveSection viewModel = this.mViewModel;
        Object viewModelSortType2 = null;
        if ((dirtyFlags & 5) != 0) {
            // With no section, the count is 0 and sortType stays null, so no button is checked.
            viewModelItemCount = 0;
            if (viewModel != null) {
                viewModelSortType2 = viewModel.sortType;
                viewModelItemCount = viewModel.itemCount;
            }
            // Reference comparisons against the enum constants, so at most one of the three can be
            // true.
            viewModelSortTypeLiveSortFieldScore = viewModelSortType2 == LiveSortField.Score;
            viewModelSortTypeLiveSortFieldCcuCount = viewModelSortType2 == LiveSortField.CcuCount;
            viewModelSortTypeLiveSortFieldCreateTime = viewModelSortType2 == LiveSortField.CreateTime;
            titleTextTitleTextGetResourcesGetStringRCStringSearchItemCount2TitleTextGetResourcesGetStringRCStringSearchItemCount2TitleTextGetResourcesGetStringRCStringSearchItemCount2 = this.titleText.getResources().getString(R.string.search_item_count2, new Object[]{Integer.valueOf(viewModelItemCount)});
        }
        if ((dirtyFlags & 5) != 0) {
            // radioFirst shows Score, radioSecond CreateTime and radioThird CcuCount; the
            // listeners below use the same pairing, so a click reports the field its button stands
            // for.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioFirst, viewModelSortTypeLiveSortFieldScore);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSecond, viewModelSortTypeLiveSortFieldCreateTime);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioThird, viewModelSortTypeLiveSortFieldCcuCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextTitleTextGetResourcesGetStringRCStringSearchItemCount2TitleTextGetResourcesGetStringRCStringSearchItemCount2TitleTextGetResourcesGetStringRCStringSearchItemCount2);
        }
        if ((dirtyFlags & 4) != 0) {
            // Listeners are attached only when bit 4 is set, which the constructor's invalidateAll
            // does.
            this.radioFirst.setOnClickListener(this.scoreListener);
            this.radioSecond.setOnClickListener(this.createTimeListener);
            this.radioThird.setOnClickListener(this.ccuListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 also falls inside mask 5, so a full rebind refreshes the texts and checked
            // states as well as the listeners.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Maps the source id back to a sort field: 1 is Score, 2 is CcuCount and 3 is CreateTime.
        // Unknown ids and a null callback do nothing. The checked states change only when
        // executeBindings reads a new sortType from the section.
        switch (sourceId) {
            case 1:
                SearchListener liveScoreListCallbackJavaLangObjectLiveSortFieldScoreBooleanTRUEJavaLangObject = this.mCallback;
                if ((liveScoreListCallbackJavaLangObjectLiveSortFieldScoreBooleanTRUEJavaLangObject != null ? 1 : 0) != 0) {
                    liveScoreListCallbackJavaLangObjectLiveSortFieldScoreBooleanTRUEJavaLangObject.onLiveSortChanged(LiveSortField.Score);
                    return;
                }
                return;
            case 2:
                SearchListener liveScoreListCallbackJavaLangObjectLiveSortFieldCcuCountBooleanTRUEJavaLangObject = this.mCallback;
                if ((liveScoreListCallbackJavaLangObjectLiveSortFieldCcuCountBooleanTRUEJavaLangObject != null ? 1 : 0) != 0) {
                    liveScoreListCallbackJavaLangObjectLiveSortFieldCcuCountBooleanTRUEJavaLangObject.onLiveSortChanged(LiveSortField.CcuCount);
                    return;
                }
                return;
            case 3:
                SearchListener liveScoreListCallbackJavaLangObjectLiveSortFieldCreateTimeBooleanTRUEJavaLangObject = this.mCallback;
                if ((liveScoreListCallbackJavaLangObjectLiveSortFieldCreateTimeBooleanTRUEJavaLangObject != null ? 1 : 0) != 0) {
                    liveScoreListCallbackJavaLangObjectLiveSortFieldCreateTimeBooleanTRUEJavaLangObject.onLiveSortChanged(LiveSortField.CreateTime);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
