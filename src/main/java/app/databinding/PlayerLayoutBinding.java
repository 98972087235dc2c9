/*
 * Binds a player layout that has no bound expressions. The constructor maps six slots, passes the
 * bottom container, root frame, player frame, motion layout, player view and border view to
 * PlayerBinding, tags the root and schedules a bind. Bit 0x1 is the only flag; invalidateAll sets
 * it and executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.motion.PlayerMotionLayout;
import com.kakao.tv.player.view.SyriNiaPlayerView;

public class PlayerLayoutBinding extends PlayerBinding  {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the five child ids to slots 1 to 5; slot 0 is the root, passed on as a FrameLayout.
        sViewsWithIds.put(R.id.motion_layout, 1);
        sViewsWithIds.put(R.id.frame_player, 2);
        sViewsWithIds.put(R.id.tv_player_view, 3);
        sViewsWithIds.put(R.id.view_player_border, 4);
        sViewsWithIds.put(R.id.container_bottom, 5);
    }
    public PlayerLayoutBinding(androidx.databinding.DataBindingComponent d, View root) {
        this(d, root, ViewDataBinding.mapBindings(d, root, 6, null, sViewsWithIds));
    }

    private PlayerLayoutBinding(androidx.databinding.DataBindingComponent d, View root, Object[] bindings) {
        // Zero observed fields are declared, so onFieldChange always returns false.
        super(d, root, 0
        , (FrameLayout) bindings[5], (FrameLayout) bindings[0], (FrameLayout) bindings[2], (PlayerMotionLayout) bindings[1], (SyriNiaPlayerView) bindings[3], (View) bindings[4]);
        this.playerFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 makes hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
