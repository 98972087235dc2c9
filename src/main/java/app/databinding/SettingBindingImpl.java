/*
 * Shows or hides the settings account part according to the view model's autoPlayStateLive value.
 * setViewModel marks bit 0x2, invalidateAll sets bit 0x4, and a LiveData change reported to
 * onFieldChange marks bit 0x1. Any of these makes executeBindings read the LiveData, register it
 * in observable slot 0 and pass its current value to setVisibleAnimated on the root layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.SettingViewModel;
import app.ui.bindings.ViewExtensionsKt;

public class SettingBindingImpl extends IncludeSettingAccountBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        viewIdIndex = new SparseIntArray();
        // Three ids fill slots 1 to 3 and the root LinearLayout takes slot 0, so mapBindings gets
        // a size of 4.
        viewIdIndex.put(R.id.layout_logout, 1);
        viewIdIndex.put(R.id.text_logout, 2);
        viewIdIndex.put(R.id.layout_sign_out, 3);
    }

    public SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    // Views are mapped once and handed to the parent constructor.
    private SettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observable slot used for the auto-play
        // LiveData.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[1], (RelativeLayout) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Boolean viewModelAutoPlayState = null;
        LiveData<Boolean> viewModelLiveData = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelLiveData = viewModel.autoPlayStateLive;
            }

            // Registering again on each pass moves the observer to the current view model's
            // LiveData; with no view model it registers null, so emissions from a replaced
            // LiveData stop marking this binding dirty.
            this.updateLiveDataRegistration(0, viewModelLiveData);

            // A null view model and a LiveData with no value yet both lead to null being passed to
            // setVisibleAnimated.
            viewModelAutoPlayState = (viewModelLiveData != null) ? viewModelLiveData.getValue() : null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtensionsKt.setVisibleAnimated(this.rootLayout, viewModelAutoPlayState, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                LiveData autoPlayState = (LiveData) object;
                // Example: the LiveData in slot 0 emits, onFieldChange gets localFieldId 0 and
                // fieldId 0, sets bit 0x1 and returns true, which makes ViewDataBinding schedule a
                // rebind that reads the new value.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object variableId) {
        boolean viewModel = true;
        if (4 == variable) {
            setViewModel((SettingViewModel) variableId);
        } else {
            viewModel = false;
        }
        return viewModel;
    }

    @Override
    public void setViewModel(SettingViewModel SettingViewModel) {
        this.viewModel = SettingViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(4);
        requestRebind();
    }
}
