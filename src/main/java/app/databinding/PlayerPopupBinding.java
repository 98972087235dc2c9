/*
 * Binds the popup player layout. Three views found through the ID map, plus the root in slot 0,
 * are handed to the base class. executeBindings binds nothing, so the class only exposes views and
 * tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.tv.player.view.SyriNiaPlayerView;

public class PlayerPopupBinding extends PlayerViewBindingBase {

    /**
     * The IDs fill slots 1 to 3, and mapBindings is sized 4 to include the root slot.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_popup, 1);
        sViewsWithIds.put(R.id.tv_player_view, 2);
        sViewsWithIds.put(R.id.touch_view, 3);
    }

    // views
    public final FrameLayout rootLayout;

    public PlayerPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PlayerPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base parameter order, not index order: the container in slot 1,
        // the touch view in slot 3, then the player view in slot 2.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (View) bindings[3]
                , (SyriNiaPlayerView) bindings[2]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view reads data, so clearing the flags is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags: 0x1 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call leaves this bit set, so the binding reports a pending
                // rebind until the first executeBindings.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * There are no observed fields, so this never reports a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
