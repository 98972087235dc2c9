/*
 * Binds the channel detail layout. The public constructor walks the inflated view tree once with
 * mapBindings, filling a 23-slot array. The private constructor casts each slot into the base
 * class's fields and keeps the outer FrameLayout itself. The binding declares no variables and
 * observes no fields, so executeBindings only clears the dirty flags and never writes to any view.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the binding's own
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kakao.playball.R;
import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class ChannelDetailBinding extends app.databinding.ChannelDetailBaseBinding  {

    /**
     * Maps view IDs to slots in the bindings array. Slots 0 and 1 are missing here because the
     * root container and the coordinator layout are matched by their layout tags instead of by ID.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.error_layout, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.layout_profile, 6);
        sViewsWithIds.put(R.id.image_banner, 7);
        sViewsWithIds.put(R.id.scrim, 8);
        sViewsWithIds.put(R.id.image_profile, 9);
        sViewsWithIds.put(R.id.layout_header, 10);
        sViewsWithIds.put(R.id.text_channel_name, 11);
        sViewsWithIds.put(R.id.text_pd_name, 12);
        sViewsWithIds.put(R.id.layout_tag_container, 13);
        sViewsWithIds.put(R.id.button_favorite, 14);
        sViewsWithIds.put(R.id.text_favorite_count, 15);
        sViewsWithIds.put(R.id.button_kakao_talk_channel, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.toolbar_title, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.container_empty, 20);
        sViewsWithIds.put(R.id.image_top, 21);
        sViewsWithIds.put(R.id.layout_loading, 22);
    }
    // views
    public final FrameLayout rootContainer;

    public ChannelDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 23 is one more than the highest mapped slot (22), so every view has a
        // place. No included layouts are passed to mapBindings; the error layout's view is found
        // by ID and bound separately in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private ChannelDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, not slot order.
        // For example, slot 4 (appbar) comes first and slot 1 (layoutContainer) comes tenth.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[16]
            , (CollapsingToolbarLayout) bindings[5]
            , (NestedScrollView) bindings[20]
            , bindings[2] != null ? ReloadViewBinding.bind((View) bindings[2]) : null
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[21]
            , (CoordinatorLayout) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (LoadingView) bindings[22]
            , (FrameLayout) bindings[6]
            , (TagFlowLayout) bindings[13]
            , (RecyclerView) bindings[19]
            , (View) bindings[8]
            , (SwipeRefreshLayout) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (Toolbar) bindings[17]
            , (TextView) bindings[18]
            );
        // Clears the layout tags mapBindings matched, so these views carry no binding tags once
        // the binding is built.
        this.layoutContainer.setTag(null);
        this.rootContainer = (FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        // Stores this binding on the root under the dataBinding key, so the binding can later be
        // looked up from the root view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding ever sets. Since executeBindings binds nothing,
                // the bit only makes hasPendingBindings report true until the scheduled pass
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen here.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; the method only resets the flags so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
