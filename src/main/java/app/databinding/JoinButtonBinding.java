/*
 * Widens or narrows a LinearLayout root according to a Boolean selection flag. setIsSelected
 * stores the flag in mIsSelected, sets bit 0x1 and requests a pass, while invalidateAll sets 0x2.
 * executeBindings handles either bit by computing one width and passing it to setWidthDp.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.ViewExtensionsKt;

import com.kakao.playball.R;

public class JoinButtonBinding extends ToggleLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
                // Only the join text has an id. The root in slot 0 is found as the root.
                sViewsWithIds.put(R.id.text_join, 1);
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    public final LinearLayout rootLayout;
    public JoinButtonBinding(DataBindingComponent bindingComponent, View root) {this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));}
    private JoinButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x2. That bit is inside the 0x3 mask, so the
        // first pass sets a width even before setIsSelected is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Id 1 is the only one accepted. A non-Boolean value throws ClassCastException at the
            // cast, and other ids return false with no change.
            setIsSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings recompute the width. The caller does not need
            // to call invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isSelectedValue = mIsSelected;
        float width = 0.0f;
        long selectionDirty = dirtyFlags & 0x3L;
        if (selectionDirty != 0) {
            // safeUnbox treats a null flag as false. setIsSelected(null) therefore yields width
            // -1, the same as false.
            boolean isSelected = ViewDataBinding.safeUnbox(isSelectedValue);
            if (selectionDirty != 0) {
                if (isSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // selected: dimension resource, otherwise -1
                width = isSelected ? this.rootLayout.getResources().getDimension(R.dimen.chat_message_max_width) : -1.0f;
        }
        // Runs on 0x1 or 0x2. For example, setIsSelected(true) passes the chat_message_max_width
        // dimension as returned by getDimension, and false passes -1. The 0x4 or 0x8 bits ORed
        // into the local above are never tested.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setWidthDp(this.rootLayout, width);
        }
    }
}
