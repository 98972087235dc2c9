/*
 * Finds eleven views of the clip information layout by id, hands them to ClipInfoBinding and
 * registers itself on the root. The binding has no variables or expressions, so the flag cycle
 * only records whether a pass is pending. invalidateAll sets 0x1, and executeBindings clears every
 * bit without touching a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.chat.widget.PDInfoView;

public class ClipInfoViewBinding extends ClipInfoBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings fills. Slot 0 is not listed
        // because it holds the root.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.text_clip_title, 1);
                sViewsWithIds.put(R.id.text_clip_play_count, 2);
                sViewsWithIds.put(R.id.text_clip_time, 3);
                sViewsWithIds.put(R.id.button_fold_clip_info, 4);
                sViewsWithIds.put(R.id.text_clip_desc, 5);
                sViewsWithIds.put(R.id.layout_tag_container, 6);
                sViewsWithIds.put(R.id.pd_info_view, 7);
                sViewsWithIds.put(R.id.frame_list_title, 8);
                sViewsWithIds.put(R.id.text_list_title, 9);
                sViewsWithIds.put(R.id.switch_repeat, 10);
    }

    /**
     * Eleven slots cover the root plus the ten ids in the table.
     */
    public ClipInfoViewBinding(DataBindingComponent bindingComponent, View root) {this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));}
    /**
     * Slot 4, the view with id button_fold_clip_info, becomes coverImage, and slot 0, the root
     * LinearLayout, becomes infoLayout.
     */
    private ClipInfoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[8]
            , (TagFlowLayout) bindings[6]
            , (LinearLayout) bindings[0]
            , (PDInfoView) bindings[7]
            , (SwitchCompat) bindings[10]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            );
        this.infoLayout.setTag(null);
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
        // Returns true for any id and stores nothing, so no variable ever reaches the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass. hasPendingBindings stays false afterwards until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
