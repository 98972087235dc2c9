/*
 * Binding for a loading row whose layout is a single FrameLayout with no bound variables.
 * executeBindings only clears the dirty flag, so a pass pushes nothing into views and just ends
 * the pending state.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

public class ViewholderLoadingBindingImpl extends LoadingViewHolderBinding {
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    public ViewholderLoadingBindingImpl(DataBindingComponent dVar, View view) {
        super(dVar, view, 0);
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) ViewDataBinding.mapBindings(dVar, view, 1, null, null)[0];
        this.rootLayout = frameLayout;
        // Clearing the tag removes the marker mapBindings used to find the frame.
        frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Every variable id is accepted and nothing is stored, so this returns true without any
        // effect.
        return true;
    }
}
