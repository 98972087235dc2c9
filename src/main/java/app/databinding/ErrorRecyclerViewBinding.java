/*
 * Concrete binding for the error-recycler layout. It locates seven views by id plus the
 * FrameLayout root and passes them to ErrorRecyclerBinding. It keeps the root itself as frameRoot
 * and tags the root with this binding. No variable is bound, so the flags only mark a pending
 * pass: invalidateAll sets 0x1 and executeBindings resets them to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class ErrorRecyclerViewBinding extends ErrorRecyclerBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // View id to slot index for mapBindings. For example, R.id.container_error at 3 becomes
        // containerLayout and R.id.image_go_top at 6 becomes imageView.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.swipe_refresh, 1);
                sViewsWithIds.put(R.id.recycler_view, 2);
                sViewsWithIds.put(R.id.container_error, 3);
                sViewsWithIds.put(R.id.text_error_message, 4);
                sViewsWithIds.put(R.id.text_reload, 5);
                sViewsWithIds.put(R.id.image_go_top, 6);
                sViewsWithIds.put(R.id.layout_loading, 7);
    }

    public final FrameLayout frameRoot;

    /**
     * Eight slots: the root at 0 plus the seven mapped ids.
     */
    public ErrorRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));}
    private ErrorRecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[6]
            , (LoadingView) bindings[7]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // The root sits in slot 0 and is kept only in this subclass, because the abstract parent
        // has no field for it.
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts every variable id as set and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
