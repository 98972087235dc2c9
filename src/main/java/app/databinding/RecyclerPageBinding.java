/*
 * Binds a recycler page layout with no expressions. mapBindings fills six slots, the root in slot
 * 0 and five child views by id, and the private constructor passes all six to ListLoadingBinding
 * by position. invalidateAll sets dirty bit 0x1 and requests a rebind, and hasPendingBindings
 * reports it. executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class RecyclerPageBinding extends ListLoadingBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.view_search_up, 2);
        sViewsWithIds.put(R.id.text_error_message, 3);
        sViewsWithIds.put(R.id.text_reload, 4);
        sViewsWithIds.put(R.id.layout_loading, 5);
    }

    public RecyclerPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RecyclerPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        // Order must follow ListLoadingBinding's constructor. Slot 0 comes first as the
        // ConstraintLayout root, then layout_loading from slot 5, recycler_view from slot 1,
        // text_error_message from slot 3, text_reload from slot 4 and view_search_up from slot 2.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (LoadingView) bindings[5]
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
        );
        // rootLayout is inherited from ListLoadingBinding; its tag is cleared only after the super
        // call has run.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Last step, so the scheduled pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Any id is reported as accepted and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view changes.
            mDirtyFlags = 0;
        }
    }
}
