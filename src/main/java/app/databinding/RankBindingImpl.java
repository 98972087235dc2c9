/*
 * Connects an inflated ranking screen to its view fields and runs the data-binding dirty-flag
 * cycle with nothing to compute. The constructor maps seven slots, passes them all to
 * RankLayoutBinding, tags the root with this binding and calls invalidateAll. setViewModel,
 * reached through variable id 4, stores nothing, so executeBindings only resets the flags and
 * hasPendingBindings turns false after it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.R;

public class RankBindingImpl extends RankLayoutBinding {

    /**
     * Slot 0 is the root CoordinatorLayout; the six ids take slots 1 to 6.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout_rank, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout_rank, 2);
        sViewsWithIds.put(R.id.view_rank_tooltip, 3);
        sViewsWithIds.put(R.id.image_close, 4);
        sViewsWithIds.put(R.id.tab_layout_rank, 5);
        sViewsWithIds.put(R.id.view_pager_rank, 6);
    }

    public RankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.kakao.playball.ui.widget.badge.BadgeTabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        // rootLayout is slot 0, already stored by the parent constructor, so its tag is cleared
        // through that field.
        this.rootLayout.setTag(null);
        // Registers this binding on the root under the dataBinding key so it can be recovered from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, the only bit this class uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to change the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id but 4 returns false and leaves the binding as it is.
        if (4 == variableId) {
            setViewModel((app.rank.fragment.RankViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.rank.fragment.RankViewModel ViewModel) {
        // the layout has no expressions that read the view model
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing reads the view model, so clearing the flags completes the bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
