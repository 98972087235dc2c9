/*
 * Binds a swipe-to-refresh list layout that has no expressions. mapBindings fills eight slots, the
 * root FrameLayout at 0 and seven views by id. The private constructor hands seven of them to
 * ScrollRecyclerBinding and keeps the root as mboundView0. The binding cycle only tracks dirty bit
 * 0x1: invalidateAll sets it and requests a rebind, and executeBindings clears it without updating
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

public class SwipeListBinding extends ScrollRecyclerBinding {

    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mboundView0;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.failed_item_view, 3);
        sViewsWithIds.put(R.id.text_error_message, 4);
        sViewsWithIds.put(R.id.text_reload, 5);
        sViewsWithIds.put(R.id.image_go_top, 6);
        sViewsWithIds.put(R.id.layout_loading, 7);
    }

    public SwipeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SwipeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        // In the inflated layout, slot 3 (failed_item_view) must be a ScrollView and slot 1
        // (swipe_refresh) a SwipeRefreshLayout. A different view type there makes these casts
        // throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.ImageView) bindings[6]
                , (com.kakao.playball.ui.widget.loading.LoadingView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings read on the root; if slot 0 is empty this throws
        // NullPointerException.
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called after every field is set, since it schedules executeBindings.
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

        boolean variableSet = true;

        // Any id is reported as accepted and nothing is kept.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
