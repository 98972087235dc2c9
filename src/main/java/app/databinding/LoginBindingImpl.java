/*
 * Concrete login binding: the constructor maps six views once and gives them to LoginBinding. No
 * expression reads the view model, so executeBindings only clears the dirty state that
 * invalidateAll raises. A view model passed through setVariable reaches a setViewModel with an
 * empty body.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.auth.login.LoginViewModel;

public class LoginBindingImpl extends LoginBinding {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        viewIdIndex = new SparseIntArray();
        // The five ids fill slots 1 to 5; slot 0 is the root FrameLayout, so mapBindings is called
        // with a size of 6.
        viewIdIndex.put(R.id.layout_my_login, 1);
        viewIdIndex.put(R.id.framen_login_button, 2);
        viewIdIndex.put(R.id.button_login_kakao, 3);
        viewIdIndex.put(R.id.button_login_direct, 4);
        viewIdIndex.put(R.id.copy_right, 5);
    }

    public LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndex));
    }

    // Views are mapped once and handed to the parent constructor.
    private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to directLoginButton and slot 3 to socialLoginButton, so the argument order
        // here, not the order of the id table, decides which view each field holds.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[5], (FrameLayout) bindings[2], (LinearLayout) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
            return;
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object flags) {
        boolean viewModel = true;
        // Variable id 4 is the only one this binding accepts; any other id returns false so the
        // caller knows nothing was set.
        if (4 == variableId) {
            setViewModel((LoginViewModel) flags);
        } else {
            viewModel = false;
        }
        return viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
    }
}
