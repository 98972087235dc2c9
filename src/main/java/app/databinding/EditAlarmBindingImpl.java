/*
 * Connects an inflated alarm-editing layout to its typed view fields and runs the data-binding
 * dirty-flag cycle with nothing to compute. The public constructor has mapBindings collect the
 * views into a seven-slot array and hands the slots to the parent constructor. It then tags the
 * root with this binding and calls invalidateAll, which sets a flag and requests a rebind.
 * executeBindings later only clears the flags, so hasPendingBindings is true just between an
 * invalidation and the next bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.R;

public class EditAlarmBindingImpl extends EditAlarmBinding {

    /**
     * Maps layout view ids to slots in the bindings array; slot 0 is the root itself, so these six
     * entries fill slots 1 to 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_layout, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.toolbar_edit_alarm, 3);
        sViewsWithIds.put(R.id.general_body_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.layout_loading, 6);
    }

    public EditAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one more than the highest slot index, 6, so every mapped view and the
        // root have a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private EditAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.kakao.playball.ui.widget.loading.LoadingView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped and 0x2 is the only bit
                // left pending until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock keeps this read consistent with invalidateAll and executeBindings, which
            // change the flags under the same monitor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id leaves the binding untouched and returns
        // false so the caller knows it was not applied.
        if (4 == variableId) {
            setModel((com.kakao.playball.ui.my.edit.EditAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.kakao.playball.ui.my.edit.EditAlarmViewModel Model) {
        // the layout has no expressions that read the model
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions read any view here, so clearing the flags is the whole bind and the
            // next hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
