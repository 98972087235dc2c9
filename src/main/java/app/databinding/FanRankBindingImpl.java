/*
 * Connects an inflated fan-ranking layout to its view fields and runs the data-binding dirty-flag
 * cycle with nothing to compute. The public constructor maps the view tree into a six-slot array,
 * passes slots 1 to 5 to FanRankLayoutBinding and keeps slot 0, the root frame, itself. It then
 * tags the root with this binding and calls invalidateAll to schedule a first bind. setViewModel,
 * reached through setVariable id 4, stores nothing, so executeBindings only resets the flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.playball.R;

public class FanRankBindingImpl extends FanRankLayoutBinding {

    /**
     * Slot 0 is reserved for the root, so the five mapped ids take slots 1 to 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.text_cant_donation, 2);
        sViewsWithIds.put(R.id.layout_api_error, 3);
        sViewsWithIds.put(R.id.rank_reload, 4);
        sViewsWithIds.put(R.id.layout_loading, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FanRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FanRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.kakao.playball.ui.widget.loading.LoadingView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root frame is kept here because the parent constructor takes no parameter for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be looked up later from the root view through the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any earlier value and is the only bit this class ever sets.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only while a flag set by invalidateAll has not yet been cleared by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 4 returns false and leaves the binding unchanged.
        if (4 == variableId) {
            setViewModel((com.kakao.playball.ui.player.live.rank.fan.FanRankViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.kakao.playball.ui.player.live.rank.fan.FanRankViewModel ViewModel) {
        // the layout has no expressions that read the view model
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, resetting the flags under the lock is the entire bind
            // step.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
