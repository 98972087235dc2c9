/*
 * Turns an inflated broadcast-creation layout into a binding object. The public constructor has
 * ViewDataBinding.mapBindings collect views into a slot array using the id table. The private
 * constructor hands fourteen of those views by position to the parent's fields and keeps slot 0 as
 * mboundView0. invalidateAll marks the binding dirty and calls requestRebind, and
 * hasPendingBindings reports that state. executeBindings has nothing to push into the views, so it
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

/**
 * Binds the broadcast creation screen with no expressions. It maps fourteen views and the root, and
 * passes the views to BroadcastSettingBinding.
 */
public class BroadcastCreateBinding extends BroadcastSettingBinding {

    /**
     * Shared by every instance, built once in the static block, and read by mapBindings to decide
     * which slot a found view goes into.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;

    /**
     * Bit set of pending work, guarded by synchronized(this). It starts with every bit set (-1L),
     * but the constructor's invalidateAll call replaces it with 0x1 straight away.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ids 1 to 14 map to slots; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_channel, 1);
        sViewsWithIds.put(R.id.container_channel_name, 2);
        sViewsWithIds.put(R.id.text_channel_name, 3);
        sViewsWithIds.put(R.id.text_channel_name_help, 4);
        sViewsWithIds.put(R.id.button_switch_camera, 5);
        sViewsWithIds.put(R.id.button_close, 6);
        sViewsWithIds.put(R.id.container_category, 7);
        sViewsWithIds.put(R.id.text_category, 8);
        sViewsWithIds.put(R.id.container_setting, 9);
        sViewsWithIds.put(R.id.view_dim, 10);
        sViewsWithIds.put(R.id.edit_title, 11);
        sViewsWithIds.put(R.id.button_start_broadcast, 12);
        sViewsWithIds.put(R.id.button_back, 13);
        sViewsWithIds.put(R.id.text_guide, 14);
    }

    public BroadcastCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 15 slots: the root plus fourteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private BroadcastCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        // The slot order must follow the parent constructor's parameter order. For example, slot
        // 13 (button_back) goes first and becomes buttonBack, and slot 10 (view_dim) goes last and
        // becomes viewDim. Swapping two slots of the same type gives no error but wires the wrong
        // view. A slot of the wrong type throws ClassCastException at run time.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.EditText) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.view.View) bindings[10]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read on the root; if slot 0 came back empty this
        // throws NullPointerException.
        this.mboundView0.setTag(null);
        // Stores this binding under R.id.dataBinding on the root, so lookups such as
        // DataBindingUtil.getBinding(root) find it.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x1 is the only flag this binding sets.
            mDirtyFlags = 0x1L;
        }

        // Schedules a pass that ends in executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns true for any id and any value, null included, and stores nothing.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are registered (the local field count passed up is 0), so no field
        // change can trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock makes hasPendingBindings false; no view is
            // updated.
            mDirtyFlags = 0;
        }
    }
}
