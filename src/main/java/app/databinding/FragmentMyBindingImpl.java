/*
 * Binds the "my" fragment layout to a view model whose name LiveData fills two text views.
 * setViewModel stores the model and sets bit 0x2. executeBindings then reads the model's
 * nameLiveData, registers it in observable slot 0 and writes its current value to titleText and
 * nameText. Later changes to that LiveData arrive through onFieldChange, which sets bit 0x1 so the
 * next pass reads the new value. Bit 0x4 marks a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kakao.playball.R;
import com.kakao.playball.ui.my.MyFragmentViewModel;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;

public class FragmentMyBindingImpl extends MyFragmentBinding {

    /**
     * Covers slots 3 to 22 of the mapBindings array, keyed by view id. Slot 0 is the root, and
     * slots 1 and 2 are the title and name text views, which are located without this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.swipe_refresh, 3);
        viewIdMap.put(R.id.container_my, 4);
        viewIdMap.put(R.id.appbar_layout_my, 5);
        viewIdMap.put(R.id.collapsing_toolbar, 6);
        viewIdMap.put(R.id.profile_user_image_view, 7);
        viewIdMap.put(R.id.profile_level_image_view, 8);
        viewIdMap.put(R.id.space_edit, 9);
        viewIdMap.put(R.id.profile_user_edit, 10);
        viewIdMap.put(R.id.text_my_cookie, 11);
        viewIdMap.put(R.id.text_plus_cookie, 12);
        viewIdMap.put(R.id.button_charge, 13);
        viewIdMap.put(R.id.image_cookie_box, 14);
        viewIdMap.put(R.id.space_cookie_box, 15);
        viewIdMap.put(R.id.text_cookie_badge, 16);
        viewIdMap.put(R.id.tablayout_my, 17);
        viewIdMap.put(R.id.button_back, 18);
        viewIdMap.put(R.id.space_dummy, 19);
        viewIdMap.put(R.id.button_broadcast, 20);
        viewIdMap.put(R.id.button_setting, 21);
        viewIdMap.put(R.id.viewpager_my, 22);
    }

    public final FrameLayout rootLayout;

    public FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdMap));
    }

    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count, which gives the single slot used for the name
        // LiveData; each cast must match the slot number assigned in viewIdMap (23 slots, indices
        // 0 to 22).
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[5]
                , (ImageView) bindings[18]
                , (ImageView) bindings[20]
                , (ImageView) bindings[13]
                , (ImageView) bindings[21]
                , (CollapsingToolbarLayout) bindings[6]
                , (CoordinatorLayout) bindings[4]
                , (ImageView) bindings[14]
                , (ImageView) bindings[8]
                , (TextView) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[7]
                , (Space) bindings[15]
                , (Space) bindings[19]
                , (Space) bindings[9]
                , (SwipeRefreshLayout) bindings[3]
                , (BadgeTabLayout) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (ViewPager) bindings[22]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so a change reported for any other slot is
                // ignored.
                return onChangeViewModelNameLiveData((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelNameLiveData(LiveData<String> viewModelNameLiveData, int fieldId) {
        // Only fieldId 0 marks the name dirty; returning true is what lets the framework schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 is the view model; any other id returns false and is left unset.
        if (4 == variableId) {
            setViewModel((MyFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MyFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 4, the same id setVariable accepts, then schedules the bind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together means changes made during this pass set new
            // bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelNameLiveData = null;
        MyFragmentViewModel viewModel = mViewModel;
        String viewModelNameLiveDataGetValue = null;

        // Mask 0x7 means any of the three bits (new name value, new view model or full rebind)
        // re-reads the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.nameLiveData
                    viewModelNameLiveData = viewModel.nameLiveData;
                }
                // This runs even with null: registering null in slot 0 drops the observer on any
                // previously bound LiveData, so a replaced or cleared view model stops driving the
                // text.
                updateLiveDataRegistration(0, viewModelNameLiveData);


                if (viewModelNameLiveData != null) {
                    // read viewModel.nameLiveData value
                    viewModelNameLiveDataGetValue = viewModelNameLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a model whose nameLiveData holds "abc" puts "abc" in both views, while a
            // null model or a null LiveData value writes null to both.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNameLiveDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameLiveDataGetValue);
        }
    }
    // 0x1: name live data changed, 0x2: view model set, 0x4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
