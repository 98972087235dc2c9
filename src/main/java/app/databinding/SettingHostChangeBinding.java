/*
 * Binds a settings layout containing a checkbox, an edit field, an apply text, a switch and a
 * switch row, and wires only the row's clicks to the view model. setViewModel stores the model and
 * sets bit 0x1. executeBindings then points a reusable ViewModelClickListener at that model and
 * installs it on switchRow, so a tap calls onMenuClick on the model with the tapped view. Bit 0x2
 * makes the first pass do the same.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.SettingViewModel;

public class SettingHostChangeBinding extends SettingBinding {

    /**
     * Covers slots 2 to 6, keyed by view id. Slot 0 is the root and slot 1 is the switch row, both
     * found without this map.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.check_host_change, 2);
        viewIdMap.put(R.id.layout_host_change, 3);
        viewIdMap.put(R.id.edit_host_change, 4);
        viewIdMap.put(R.id.text_host_change_apply, 5);
        viewIdMap.put(R.id.switch_enable_pip, 6);
    }

    public final LinearLayout rootLayout;

    public SettingHostChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private SettingHostChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing here listens to LiveData or observables, so onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[2]
                , (EditText) bindings[4]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[1]
                , (SwitchCompat) bindings[6]
                , (TextView) bindings[5]
        );
        this.switchRow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 4 is the view model; any other id returns false.
        if (4 == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property 4, matching the id setVariable accepts, before scheduling the bind.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = mViewModel;
        SettingHostChangeBinding.ViewModelClickListener viewModelOnClickAndroidViewViewSettingHostChangeBindingViewModelClickListener = null;

        // Either bit (new model or full rebind) with a non-null model refreshes the listener; with
        // a null model, the local stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel::onMenuClick
            viewModelOnClickAndroidViewViewSettingHostChangeBindingViewModelClickListener = mViewModelClickListener;
            // The listener is created once and cached in mViewModelClickListener, and later models
            // only replace its value, so no new object is made per bind.
            if (viewModelOnClickAndroidViewViewSettingHostChangeBindingViewModelClickListener == null) {
                viewModelOnClickAndroidViewViewSettingHostChangeBindingViewModelClickListener = new SettingHostChangeBinding.ViewModelClickListener();
                mViewModelClickListener = viewModelOnClickAndroidViewViewSettingHostChangeBindingViewModelClickListener;
            }
            viewModelOnClickAndroidViewViewSettingHostChangeBindingViewModelClickListener.value = viewModel;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs whenever either bit is set, so a null model installs a null listener and
            // the row stops forwarding clicks.
            this.switchRow.setOnClickListener(viewModelOnClickAndroidViewViewSettingHostChangeBindingViewModelClickListener);
        }
    }

    /**
     * Adapts a method reference to View.OnClickListener. value must be set before a click, since
     * onClick calls through it directly.
     */
    public static class ViewModelClickListener implements View.OnClickListener {
        public SettingViewModel value;

        @Override
        public void onClick(View arg0) {
            this.value.onMenuClick(arg0);
        }
    }
    // 0x1: view model set, 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Null until the first bind with a non-null model.
     */
    public SettingHostChangeBinding.ViewModelClickListener mViewModelClickListener;
}
