/*
 * Binds the settings panel to a SettingViewModel. The badge image's animated visibility follows
 * the model's wifiOnlyStateLive LiveData, and alarmLayout, lteLayout and qualityLayout share one
 * click listener that forwards to onMenuClick. Three dirty bits feed executeBindings: 0x1 when the
 * observed LiveData changes, 0x2 when a new view model is set and 0x4 for a full rebind. Every
 * pass re-registers the LiveData as local field 0, so swapping view models moves the observation
 * to the new model's LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.ui.bindings.ViewExtensionsKt;
import com.kakao.playball.R;
import com.kakao.playball.ui.setting.SettingViewModel;

public class SettingViewBinding extends app.databinding.SettingPanelBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the notice title is found by ID, at slot 5. Slots 0 to 4 are matched by layout
        // tags.
        sViewsWithIds.put(R.id.text_title_notice, 5);
    }
    // views
    public final LinearLayout rootLayout;
    // variables
    public SettingClickListener mCallback;

    public SettingViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 6 covers indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SettingViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves one observed field, which is the LiveData registered as local id 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[5]
            );
        // Clears the layout tags mapBindings matched, so these views carry no binding tags once
        // bound.
        this.badgeImage.setTag(null);
        this.alarmLayout.setTag(null);
        this.lteLayout.setTag(null);
        this.qualityLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and falls inside both masks executeBindings tests
                // (0x7 and 0x6).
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted. A non-SettingViewModel value fails the cast, and any other id
        // returns false.
        if (4 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field, so calls for other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWifiOnlyStateLive((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWifiOnlyStateLive(LiveData<Boolean> ViewModelWifiOnlyStateLive, int fieldId) {
        // fieldId 0 means the whole value changed. The method sets bit 0x1 and returns true, which
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside both masks, so the next pass re-registers the LiveData and
            // rebuilds the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = this.mViewModel;
        View.OnClickListener viewModelOnMenuClickAndroidViewViewAndroidViewViewOnClickListener2 = null;
        LiveData<Boolean> viewModelWifiOnlyStateLive = null;
        Boolean viewModelWifiOnlyStateLiveD = null;

        // 0x7 covers all three bits, so any change rereads the LiveData and its current value.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.wifiOnlyStateLive
                    viewModelWifiOnlyStateLive = viewModel.wifiOnlyStateLive;
                }
                // Re-registers local field 0 on each pass. When there is no view model, passing
                // null drops the earlier observation. LiveData is only observed while a lifecycle
                // owner is set on the binding.
                updateLiveDataRegistration(0, viewModelWifiOnlyStateLive);

                if (viewModelWifiOnlyStateLive != null) {
                    // getValue may return null, and that null Boolean is passed on as is.
                    viewModelWifiOnlyStateLiveD = viewModelWifiOnlyStateLive.getValue();
                }
            // 0x6 means a view model was set (0x2) or a full rebind is due (0x4). A LiveData
            // change alone leaves the listeners untouched, since 0x1 & 0x6 = 0.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // the click listener is created once and reused with the current view model
                    if (mCallback == null) {
                        mCallback = new SettingClickListener();
                    }
                    viewModelOnMenuClickAndroidViewViewAndroidViewViewOnClickListener2 = mCallback;
                    // Pointed at the current model before being attached, so clicks reach the
                    // newest view model.
                    mCallback.value = viewModel;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setVisibleAnimated(this.badgeImage, viewModelWifiOnlyStateLiveD, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model the listener variable stays null, so all three rows get their
            // click listeners removed.
            this.alarmLayout.setOnClickListener(viewModelOnMenuClickAndroidViewViewAndroidViewViewOnClickListener2);
            this.lteLayout.setOnClickListener(viewModelOnMenuClickAndroidViewViewAndroidViewViewOnClickListener2);
            this.qualityLayout.setOnClickListener(viewModelOnMenuClickAndroidViewViewAndroidViewViewOnClickListener2);
        }
    }
    // Listener Stub Implementations
    public static class SettingClickListener implements View.OnClickListener{
        /**
         * Set in executeBindings just before the listener is attached to any row.
         */
        public SettingViewModel value;
        @Override
        public void onClick(View arg0) {
            // Passes on the clicked view, so one handler serves all three rows.
            this.value.onMenuClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
