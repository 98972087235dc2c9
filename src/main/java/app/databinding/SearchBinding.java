/*
 * Binds the search screen layout: an app bar with a collapsing toolbar, a search bar with input,
 * navigation and delete controls, a tab layout with a view pager, and a history list. It finds
 * twelve views, passes them to SearchLayoutBinding and tags the root with itself. With no
 * variables, invalidateAll only sets 0x1, and executeBindings clears the flags without touching a
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kakao.playball.R;
import com.kakao.playball.ui.widget.badge.BadgeTabLayout;

public class SearchBinding extends SearchLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // View id to slot index for mapBindings. Slot 0 is left for the root RelativeLayout, which
        // is not looked up by id.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.layout_coordinator, 1);
                sViewsWithIds.put(R.id.appbar_layout_search, 2);
                sViewsWithIds.put(R.id.collapsing_toolbar_layout_search, 3);
                sViewsWithIds.put(R.id.search_bar_layout, 4);
                sViewsWithIds.put(R.id.navigation_icon_view, 5);
                sViewsWithIds.put(R.id.edit_search_input, 6);
                sViewsWithIds.put(R.id.keyword_delete_button, 7);
                sViewsWithIds.put(R.id.tab_layout_search, 8);
                sViewsWithIds.put(R.id.viewpager_search, 9);
                sViewsWithIds.put(R.id.layout_search_history, 10);
                sViewsWithIds.put(R.id.recycler_search_history, 11);
    }

    /**
     * Twelve slots: the root plus the eleven mapped ids.
     */
    public SearchBinding(DataBindingComponent bindingComponent, View root) {this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));}
    /**
     * The two ImageView slots are easy to swap: slot 7, the keyword delete button, and slot 5, the
     * navigation icon, go to different parameters. Likewise slot 4 (search bar) and slot 0 (root)
     * are both RelativeLayout.
     */
    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (CollapsingToolbarLayout) bindings[3]
            , (EditText) bindings[6]
            , (ImageView) bindings[7]
            , (CoordinatorLayout) bindings[1]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[11]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (BadgeTabLayout) bindings[8]
            , (ViewPager) bindings[9]
            );
        // Slot 0, the root, is kept in toolbarLayout.
        this.toolbarLayout.setTag(null);
        // Lets the binding be found from the root view under R.id.dataBinding.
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
        boolean variableSet = true;
            // Reports any id as set and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
