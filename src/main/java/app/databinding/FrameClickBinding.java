/*
 * Binds the frame layout so that a click on its container calls the presenter's onMoreClick. The
 * constructor creates one PositionClickListener with this binding as its ItemClickCallback, and
 * executeBindings attaches it to the container only on a full rebind. The presenter is read each
 * time a click arrives, not captured in advance. That way setPresenter changes what a click does
 * without touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.listener.PositionClickListener;
import app.home.original.HomeOriginalTabAdapter;
import com.kakao.playball.R;

public class FrameClickBinding extends app.databinding.FrameBinding implements PositionClickListener.ItemClickCallback {

    // views
    public final View.OnClickListener mCallback3;

    public FrameClickBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has one slot and no ID map, so slot 0, the root, is the container.
        super(bindingComponent, root, 0
            , (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created after super returns, because the listener needs this binding as its callback.
        this.mCallback3 = new PositionClickListener(this, 0x1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. setPresenter uses 0x1.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and a non-listener value fails the cast with
        // ClassCastException. Any other id returns false and stores nothing.
        if (3 == variableId) {
            setPresenter((HomeOriginalTabAdapter.HomeOriginalTabListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(HomeOriginalTabAdapter.HomeOriginalTabListener presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x1 alone schedules a pass that binds nothing, since executeBindings only tests
            // 0x2 (0x1 & 0x2 = 0). The new presenter still takes effect because onItemClick reads
            // mPresenter at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on a full rebind, for example the first pass after construction, where dirty is
        // 0x2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // Copied into a local once, so the null check and the call see the same presenter.
        HomeOriginalTabAdapter.HomeOriginalTabListener presenter = mPresenter;
        // presenter != null ? 1 : 0
        int presenterJavaLangObjectNull1 = 0;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenterJavaLangObjectNull1 = 1;
        }
        if (presenterJavaLangObjectNull1 != 0) {

            // The position and the clicked view are ignored. A click before any presenter is set
            // does nothing.
            presenter.onMoreClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
