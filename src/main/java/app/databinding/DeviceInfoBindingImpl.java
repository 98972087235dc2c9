/*
 * Binds the device-info settings layout by handing its two row layouts and their two text views,
 * found by id, to the superclass. The binding writes no value into any view, so executeBindings
 * only clears the dirty flag that invalidateAll sets. The constructor maps the views, records
 * itself on the root view and requests a first pass, after which hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.setting.SettingViewModel;

public class DeviceInfoBindingImpl extends SettingMenuBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings returns; slot 0 holds the
     * root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_device_id, 1);
        VIEW_IDS.put(R.id.text_device_id, 2);
        VIEW_IDS.put(R.id.layout_push_token, 3);
        VIEW_IDS.put(R.id.text_push_token, 4);
    }

    public final LinearLayout root;
    public long dirtyFlags;

    public DeviceInfoBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a five-slot array: slot 0 for the root LinearLayout and slots 1 to 4
        // for the ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_IDS));
    }

    private DeviceInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (LinearLayout) views[1], (LinearLayout) views[3],
                (TextView) views[2], (TextView) views[4]);
        dirtyFlags = -1L;

        this.root = (LinearLayout) views[0];
        this.root.setTag(null);

        // Storing the binding under R.id.dataBinding lets it be looked up later from the root
        // view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; other ids return false so the caller knows this layout
        // does not take them.
        if (4 == variableId) {
            this.setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
