/*
 * Binds the settings screen: an outer layout, an inner layout holding six included section
 * bindings, and a toolbar, all driven by one SettingViewModel. The static tables tell mapBindings
 * where each view and include sits in a nine-slot array, and the private constructor pulls the
 * pieces out of that array. executeBindings hands the view model down to every section when it
 * changes, then flushes each section's own pending work. dirtyFlags is the shared state: setters
 * and onFieldChange set bits under the object's lock, and executeBindings reads and clears them in
 * one step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.SettingViewModel;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
    /**
     * Slot 1, the inner LinearLayout, holds the six include layouts, which mapBindings places at
     * slots 2 through 7 in the order listed.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Tells mapBindings to store the view with the toolbar_setting id in slot 8.
     */
    public static final SparseIntArray viewIndexes;
    public final LinearLayout rootLayout;
    /**
     * Bits 1 to 32 follow the six observed section slots, 64 marks a new view model and 128 a full
     * invalidation; the constructor's invalidateAll replaces the initial -1 with 128.
     */
    public long dirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts fVar = new ViewDataBinding.IncludedLayouts(9);
        includes = fVar;
        fVar.layouts[1] = new String[]{"include_setting_profile", "include_setting_support", "include_setting_policy", "include_setting_account", "include_setting_inhouse", "include_setting_device"};
        fVar.indexes[1] = new int[]{2, 3, 4, 5, 6, 7};
        fVar.layoutIds[1] = new int[]{R.layout.include_setting_profile, R.layout.include_setting_support, R.layout.include_setting_policy, R.layout.include_setting_account, R.layout.include_setting_inhouse, R.layout.include_setting_device};
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_setting, 8);
    }

    public ActivitySettingBindingImpl(DataBindingComponent dVar, View view) {
        this(dVar, view, ViewDataBinding.mapBindings(dVar, view, 9, includes, viewIndexes));
    }

    private ActivitySettingBindingImpl(DataBindingComponent dVar, View view, Object[] bindings) {
        // The 6 is the count of observable slots that onFieldChange handles; these casts must
        // match the include table, so a layout change means updating both together.
        super(dVar, view, 6, (IncludeSettingPolicyBinding) bindings[4], (SettingBindingBase) bindings[2], (SettingPanelBinding) bindings[3], (RelativeLayout) bindings[0], (SettingMenuBinding) bindings[7], (Toolbar) bindings[8], (IncludeSettingAccountBinding) bindings[5], (SettingBinding) bindings[6]);
        this.dirtyFlags = -1L;
        ViewDataBinding binding = this.accountSection;
        if (binding != null) {
            // setContainedBinding links each non-null section to this binding as its parent.
            setContainedBinding(binding);
        }
        ViewDataBinding binding2 = this.notifySection;
        if (binding2 != null) {
            setContainedBinding(binding2);
        }
        ViewDataBinding binding3 = this.aboutSection;
        if (binding3 != null) {
            setContainedBinding(binding3);
        }
        this.settingContainer.setTag(null);
        ViewDataBinding binding4 = this.switchLayout;
        if (binding4 != null) {
            setContainedBinding(binding4);
        }
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        ViewDataBinding binding5 = this.footerSection;
        if (binding5 != null) {
            setContainedBinding(binding5);
        }
        ViewDataBinding binding6 = this.dialogSection;
        if (binding6 != null) {
            setContainedBinding(binding6);
        }
        // Stores this binding on the root view under R.id.dataBinding, where the library finds it
        // when asked for an existing view's binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and zeroing the flags under the lock means a change arriving mid-bind sets
            // fresh bits and gets its own pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingViewModel settingViewModel = this.viewModel;
        // 192 is 64 | 128, so a new view model or a full invalidation hands the same view model to
        // all six sections; setViewModel leaves 64, and 64 & 192 is nonzero. Bits 1 to 32 do not
        // enter this test.
        if ((j & 192) != 0) {
            this.accountSection.setViewModel(settingViewModel);
            this.notifySection.setViewModel(settingViewModel);
            this.aboutSection.setViewModel(settingViewModel);
            this.switchLayout.setViewModel(settingViewModel);
            this.footerSection.setViewModel(settingViewModel);
            this.dialogSection.setViewModel(settingViewModel);
        }
        // Each section runs its own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(this.notifySection);
        executeBindingsOn(this.aboutSection);
        executeBindingsOn(this.accountSection);
        executeBindingsOn(this.footerSection);
        executeBindingsOn(this.dialogSection);
        executeBindingsOn(this.switchLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding has dirty bits or any section reports its own.
        if (this.notifySection.hasPendingBindings() || this.aboutSection.hasPendingBindings() || this.accountSection.hasPendingBindings() || this.footerSection.hasPendingBindings() || this.dialogSection.hasPendingBindings()) {
            return true;
        }
        return this.switchLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 drops older bits, since a full pass covers them.
            this.dirtyFlags = 128;
        }
        // Sections are invalidated too, so a full refresh reaches the include layouts and not only
        // the view model hand-off.
        this.notifySection.invalidateAll();
        this.aboutSection.invalidateAll();
        this.accountSection.invalidateAll();
        this.footerSection.invalidateAll();
        this.dialogSection.invalidateAll();
        this.switchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0: {
                SettingPanelBinding binding = (SettingPanelBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                SettingMenuBinding binding = (SettingMenuBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                IncludeSettingAccountBinding binding = (IncludeSettingAccountBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                SettingBindingBase binding = (SettingBindingBase) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                SettingBinding binding = (SettingBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                IncludeSettingPolicyBinding binding = (IncludeSettingPolicyBinding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner mVar) {
        // Forwarding the owner lets each section observe its LiveData under the same lifecycle.
        super.setLifecycleOwner(mVar);
        this.notifySection.setLifecycleOwner(mVar);
        this.aboutSection.setLifecycleOwner(mVar);
        this.accountSection.setLifecycleOwner(mVar);
        this.footerSection.setLifecycleOwner(mVar);
        this.dialogSection.setLifecycleOwner(mVar);
        this.switchLayout.setLifecycleOwner(mVar);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 4 is the viewModel variable id; any other id returns false so the caller knows it was
        // not applied.
        if (4 != i) {
            return false;
        }
        setViewModel((SettingViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(SettingViewModel settingViewModel) {
        this.viewModel = settingViewModel;
        synchronized (this) {
            // Bit 64 is what the 192 mask in executeBindings picks up on the next pass.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
}
