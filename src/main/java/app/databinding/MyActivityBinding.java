/*
 * Concrete binding for a layout whose RelativeLayout root holds one FrameLayout container found by
 * id. It binds no expressions, so executeBindings only clears dirtyFlags, and the only variable it
 * accepts is id 4, which is passed to setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.my.MyActivityViewModel;

public class MyActivityBinding extends MyActivityBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        // The container takes slot 1; slot 0, filled by mapBindings, is the root RelativeLayout.
        sViewsWithIds.put(R.id.frame_my_container, 1);
    }

    public MyActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MyActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        // Any nonzero value reads as pending; invalidateAll below replaces it with 2, the
        // full-rebind bit.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag once it is mapped; the dataBinding tag set on the next
        // line lets the library find this binding from its root view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(MyActivityViewModel viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than 4 return false and leave the binding unchanged; a value of the wrong type
        // for id 4 throws ClassCastException.
        if (4 != variableId) {
            return false;
        }
        setViewModel((MyActivityViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
