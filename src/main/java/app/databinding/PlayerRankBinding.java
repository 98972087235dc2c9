/*
 * Binds the ranking layout with one mapBindings pass that locates the four views that have IDs
 * plus the root frame, then hands the views to the base class. It stores no view model and
 * observes nothing, so executeBindings only clears the dirty flags and never writes to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.live.rank.player.PlayerRankViewModel;
import com.kakao.playball.ui.widget.loading.LoadingView;

public class PlayerRankBinding extends app.databinding.PlayerRankBaseBinding  {

    /**
     * IDs map to slots 1 through 4. Slot 0 is the root frame, matched by its layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.layout_api_error, 2);
        sViewsWithIds.put(R.id.rank_reload, 3);
        sViewsWithIds.put(R.id.layout_loading, 4);
    }
    // views
    public final FrameLayout rootFrame;

    public PlayerRankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 5 covers the root plus the four views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PlayerRankBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base's alphabetical parameter order, giving the sequence 2, 4,
        // 3, 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LoadingView) bindings[4]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[1]
            );
        // Kept here because the base class has no field for the root frame.
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Stores this binding on the root under the dataBinding key, so it can be looked up from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set, because no setter here touches mDirtyFlags, so
                // every pending pass is this full one.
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
        // Returns true for id 4 and false for any other id. A value that is not a
        // PlayerRankViewModel throws ClassCastException at the cast.
        if (4 == variableId) {
            // the view model is only type-checked, not stored
            PlayerRankViewModel viewModel = (PlayerRankViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PlayerRankViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind; resetting the flags only makes hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
