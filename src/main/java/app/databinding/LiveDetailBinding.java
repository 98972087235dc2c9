/*
 * Binds a live detail layout that has no expressions. mapBindings fills nine slots from the id
 * table and the root, and the private constructor hands all of them to LiveInfoBinding by
 * position. The binding cycle only tracks one dirty bit: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.chat.widget.PDInfoView;

public class LiveDetailBinding extends LiveInfoBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_live_title, 1);
        sViewsWithIds.put(R.id.text_live_play_count, 2);
        sViewsWithIds.put(R.id.text_live_time, 3);
        sViewsWithIds.put(R.id.button_fold_live_info, 4);
        sViewsWithIds.put(R.id.text_live_desc, 5);
        sViewsWithIds.put(R.id.layout_tag_container, 6);
        sViewsWithIds.put(R.id.pd_info_view, 7);
        sViewsWithIds.put(R.id.text_list_title, 8);
    }

    public LiveDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LiveDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        // Position decides the field, not the id. Following LiveInfoBinding's parameter order,
        // slot 4 (button_fold_live_info) becomes imageIcon and slot 8 (text_list_title) becomes
        // textPlayCount. Slot 1 (text_live_title) becomes textDuration.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TagFlowLayout) bindings[6]
                , (LinearLayout) bindings[0]
                , (PDInfoView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // layoutInfo is the root from slot 0 and is assigned by the super call above, so this line
        // must come after it.
        this.layoutInfo.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after setup, so the first pass finds every field set.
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

        // Accepts any id and value, including null, and keeps nothing.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
