/*
 * Binds the search sort header: three radio buttons for the clip sort types and a text showing the
 * item count. Setting the view model (bit 0x1) or invalidating everything (bit 0x4) makes
 * executeBindings check the radio button whose type matches the model's sortType and format the
 * count string. The click listeners are attached only on a full invalidate. Each is a
 * PositionClickListener that routes back to onItemClick with index 1, 2 or 3, and onItemClick
 * passes the matching ClipSortType to the current sort listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

import app.ui.listener.PositionClickListener;
import app.ranking.order.ClipSortType;
import app.search.SearchListAdapter;
import app.search.SearchSection;

public class SearchSortBindingImpl extends SearchSortBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Only the sort group gets an id entry here. The other five views are taken from their layout
     * tags, which the constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_sort_group, 5);
    }
    // listeners
    public final View.OnClickListener mCallback3;
    /**
     * Each callback carries a fixed index: 1 is Score, 2 is PlayCount and 3 is CreateTime, as
     * decoded in onItemClick.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public SearchSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SearchSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[5]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.RadioScoreId.setTag(null);
        this.RadioSubscriberId.setTag(null);
        this.RadioRecentId.setTag(null);
        this.countText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
            // The callbacks are created before invalidateAll, because the first executeBindings
            // attaches them under bit 0x4.
            this.mCallback3 = new PositionClickListener(this, 3);
            this.mCallback1 = new PositionClickListener(this, 1);
            this.mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It is the only bit that reattaches the click
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // The view model is assigned directly here rather than through a setter, with bit 0x1
            // and property id 2.
            this.mViewModel = (SearchSection.ClipSection) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else if (3 == variableId) {
            setSortListener((SearchListAdapter.SearchListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortListener(@Nullable SearchListAdapter.SearchListener SortListener) {
        this.mSortListener = SortListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelItemCount = 0;
        boolean viewModelSortTypeSortTypeScore = false;
        java.lang.String countTextResourcesGetStringSearchItemCount2ViewModelItemCount = null;
        java.lang.Object viewModelSortType = null;
        boolean viewModelSortTypeSortTypeFriend = false;
        boolean viewModelSortTypeSortTypeSubscriber = false;
        // The view model is read once into a local so the whole pass uses one instance.
        SearchSection.ClipSection viewModel = mViewModel;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null view model leaves the count at 0 and sortType at null. No radio button is
                // checked, and the text is formatted with 0.
                if(viewModel != null) {
                    // read viewModel.itemCount
                    viewModelItemCount = viewModel.itemCount;
                    // read viewModel.sortType
                    viewModelSortType = viewModel.sortType;
                }


                // read viewModel.sortType == ClipSortType.PlayCount
                viewModelSortTypeSortTypeFriend = (viewModelSortType) == (ClipSortType.PlayCount);
                // read viewModel.sortType == ClipSortType.CreateTime
                viewModelSortTypeSortTypeSubscriber = (viewModelSortType) == (ClipSortType.CreateTime);
                // read viewModel.sortType == ClipSortType.Score
                viewModelSortTypeSortTypeScore = (viewModelSortType) == (ClipSortType.Score);
                // read @string/search_item_count2
                countTextResourcesGetStringSearchItemCount2ViewModelItemCount = countText.getResources().getString(R.string.search_item_count2, viewModelItemCount);
        }
        // The checked states and the count text are applied only when the view model changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.RadioScoreId, viewModelSortTypeSortTypeScore);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.RadioSubscriberId, viewModelSortTypeSortTypeSubscriber);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.RadioRecentId, viewModelSortTypeSortTypeFriend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countTextResourcesGetStringSearchItemCount2ViewModelItemCount);
        }
        // For example, tapping RadioSubscriberId fires mCallback3, index 3, which reports
        // CreateTime. That is the same type that checks this button in the block above.
        if ((dirtyFlags & 0x4L) != 0) {

            this.RadioScoreId.setOnClickListener(mCallback1);
            this.RadioSubscriberId.setOnClickListener(mCallback3);
            this.RadioRecentId.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int index, View callbackArg_0) {
        // localize variables for thread safety
        SearchListAdapter.SearchListener sortListener = mSortListener;
        // The listener is read into a local once, so the null check and the call below use the
        // same instance even if it is replaced meanwhile.
        boolean sortListenerIsNull = (sortListener) == (null);



        // An index other than 1, 2 or 3 does nothing, as does a click while no sort listener is
        // set.
        switch(index) {
            case 1: {
                // sortListener != null
                if (!sortListenerIsNull) {
                    sortListener.onClipSortChanged(ClipSortType.Score);
                }
                break;
            }
            case 2: {
                // sortListener != null
                if (!sortListenerIsNull) {
                    sortListener.onClipSortChanged(ClipSortType.PlayCount);
                }
                break;
            }
            case 3: {
                // sortListener != null
                if (!sortListenerIsNull) {
                    sortListener.onClipSortChanged(ClipSortType.CreateTime);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
