/*
 * Binds the live screen layout. mapBindings finds sixteen views through a resource ID map and
 * takes the root as slot 0, and the constructor hands them to the base class by position. Nothing
 * is bound from data, because executeBindings only clears the dirty bit. The class therefore
 * serves as a holder of view references that tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.ui.chat.widget.ChatInputView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class LiveMainBinding extends LiveBaseBinding {

    /**
     * These slot numbers decide which array entry the constructor casts for each base parameter,
     * so changing one means changing the matching index in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_up_pannel, 1);
        sViewsWithIds.put(R.id.frame_live_info_container, 2);
        sViewsWithIds.put(R.id.container_main, 3);
        sViewsWithIds.put(R.id.layout_chat_top, 4);
        sViewsWithIds.put(R.id.layout_chat_expanded_title, 5);
        sViewsWithIds.put(R.id.image_open, 6);
        sViewsWithIds.put(R.id.button_fan_rank, 7);
        sViewsWithIds.put(R.id.layout_chat_collapsed_title, 8);
        sViewsWithIds.put(R.id.image_fold, 9);
        sViewsWithIds.put(R.id.text_live_chat, 10);
        sViewsWithIds.put(R.id.text_sliding_title_nickname, 11);
        sViewsWithIds.put(R.id.text_sliding_title_message, 12);
        sViewsWithIds.put(R.id.container_chat, 13);
        sViewsWithIds.put(R.id.frame_ticker, 14);
        sViewsWithIds.put(R.id.recycler_view_ticker, 15);
        sViewsWithIds.put(R.id.chat_input_view, 16);
    }

    public LiveMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: index 0 is the root and 1 to 16 come from the ID map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private LiveMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 6 and 4 go to base parameters that are not kept, and the root FrameLayout in
        // slot 0 becomes rootLayout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ChatInputView) bindings[16]
                , (FrameLayout) bindings[13]
                , (RelativeLayout) bindings[3]
                , (FrameLayout) bindings[0]
                , (FrameLayout) bindings[2]
                , (FrameLayout) bindings[14]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[5]
                , (FrameLayout) bindings[4]
                , (RecyclerView) bindings[15]
                , (SlidingUpPanelLayout) bindings[1]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                );
        // rootLayout is set by the base constructor from slot 0, so its tag can only be cleared
        // after super returns.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so zeroing the flags is all a rebind does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags: 0x1 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses. Because the constructor calls
                // invalidateAll, the binding starts out pending.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
