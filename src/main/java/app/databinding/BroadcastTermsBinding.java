/*
 * Binds the broadcast terms dialog layout: the constructor looks up ten views once, through the id
 * table plus the root at slot 0, and passes them to the parent binding. No expression here reads a
 * variable, so executeBindings only clears the pending state that invalidateAll sets, and
 * hasPendingBindings reports whether that clear has happened yet. A view model given through
 * setVariable changes nothing on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.camera.setting.dialog.BroadcastSettingViewModel;

public class BroadcastTermsBinding extends DialogBroadcastTermsBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root view, so the nine entries fill slots 1 to 9 and the array needs size 10.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Starts as -1, with every bit set, until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.button_back, 1);
        viewIdIndex.put(R.id.text_broadcast_terms, 2);
        viewIdIndex.put(R.id.scroll_view_terms, 3);
        viewIdIndex.put(R.id.text_broadcast_terms_detail, 4);
        viewIdIndex.put(R.id.text_reward_terms, 5);
        viewIdIndex.put(R.id.text_reward_terms_desc, 6);
        viewIdIndex.put(R.id.text_tough_terms, 7);
        viewIdIndex.put(R.id.text_tough_terms_desc, 8);
        viewIdIndex.put(R.id.button_start_broadcast, 9);
    }

    public BroadcastTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndex));
    }

    // Views are mapped once and handed to the parent constructor.
    private BroadcastTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters: each cast must match the view type found at that slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[9], (LinearLayout) bindings[0], (NestedScrollView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        this.rootLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets data binding find this object again from
        // its root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long localDirtyFlags = this.dirtyFlags;
            return localDirtyFlags != 0L;

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        switch (localFieldID) {
            default:
                return false;
        }

    }

    @Override
    public boolean setVariable(int variableID, Object value) {
        boolean variableSet = true;
        if (4 == variableID) {
            this.setVm((BroadcastSettingViewModel) value);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(BroadcastSettingViewModel ViewModel) {
    }
}
