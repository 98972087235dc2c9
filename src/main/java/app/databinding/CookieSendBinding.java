/*
 * Concrete subclass of DonationBinding that finds nineteen views by id plus the root, hands them
 * to the parent constructor and tags the root so the library can look the binding up again. It
 * binds no expressions, so a rebind pass only clears dirtyFlags, and the only variable it accepts
 * is id 4, which is passed to setViewModel. dirtyFlags is guarded by the instance lock, and any
 * nonzero value means a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.ui.donation.DonationViewModel;

public class CookieSendBinding extends DonationBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.cookie_send_close, 1);
        sViewsWithIds.put(R.id.cookie_send_container, 2);
        sViewsWithIds.put(R.id.cookie_top_container, 3);
        sViewsWithIds.put(R.id.top_my_cookie_and_recharge, 4);
        sViewsWithIds.put(R.id.my_cookie_count, 5);
        sViewsWithIds.put(R.id.my_plus_cookie_count, 6);
        sViewsWithIds.put(R.id.btn_charge, 7);
        sViewsWithIds.put(R.id.text_cookie_and_plus_count, 8);
        sViewsWithIds.put(R.id.cookie_scroll_view, 9);
        sViewsWithIds.put(R.id.center_cookie_scroll_view, 10);
        sViewsWithIds.put(R.id.bottom_cookie_message_input_container, 11);
        sViewsWithIds.put(R.id.edit_cookie_message_input, 12);
        sViewsWithIds.put(R.id.text_cookie_time, 13);
        sViewsWithIds.put(R.id.icon_text_over_view, 14);
        sViewsWithIds.put(R.id.text_limit_count, 15);
        sViewsWithIds.put(R.id.cookie_page_fail, 16);
        sViewsWithIds.put(R.id.cookie_page_reload, 17);
        sViewsWithIds.put(R.id.cookie_send_cancel, 18);
        sViewsWithIds.put(R.id.cookie_send_done, 19);
    }

    public CookieSendBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots cover the root in slot 0 and the nineteen ids above; there are no include
        // layouts, hence the null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private CookieSendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not slot order: slot 11, the message
        // input row, goes first, and slot 0, the root FrameLayout, becomes sendContainer.
        super(bindingComponent, root, 0, (LinearLayout) bindings[11], (TextView) bindings[7], (RecyclerView) bindings[10], (LinearLayout) bindings[16], (TextView) bindings[17], (ScrollView) bindings[9], (RelativeLayout) bindings[18], (View) bindings[1], (FrameLayout) bindings[2], (RelativeLayout) bindings[19], (LinearLayout) bindings[3], (EditText) bindings[12], (ImageView) bindings[14], (FrameLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[13], (TextView) bindings[15], (LinearLayout) bindings[4]);
        this.dirtyFlags = -1;
        // Clears the root's binding tag now that it has been mapped.
        this.sendContainer.setTag(null);
        // Lets the library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(DonationViewModel viewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (4 != variableId) {
            return false;
        }
        setViewModel((DonationViewModel) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; requestRebind then schedules executeBindings, which
            // resets the flags to 0.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }
}
