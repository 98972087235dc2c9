/*
 * Binds a chat message row, where a Boolean value picks the bubble background and the width of the
 * message container. The value is set through setValue or through setVariable with id 1. The
 * public constructor fills a seven-slot array via mapBindings, and the private one passes five
 * views up to EmoticonBinding and keeps two more. Changes set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings then reads and clears the bits and, when 0x1 or 0x2 was set,
 * applies the width and background.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.kakao.playball.R;

public class ChatMessageBinding extends EmoticonBinding {

    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    @NonNull
    public final FrameLayout messageContainer;

    /**
     * Bit 0x1 means the value changed and bit 0x2 means a full invalidate. It starts as -1L, but
     * the constructor's invalidateAll resets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_container, 2);
        sViewsWithIds.put(R.id.image_level_badge, 3);
        sViewsWithIds.put(R.id.text_chat_nickname, 4);
        sViewsWithIds.put(R.id.emoticon_view, 5);
        sViewsWithIds.put(R.id.text_chat_message, 6);
    }

    public ChatMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ChatMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {

        // Passed by position, in the order EmoticonBinding's constructor takes them: slot 5
        // becomes the EmoticonView and slot 2 the FrameLayout argument.
        super(bindingComponent, root, 0
                , (com.kakao.emoticon.ui.widget.EmoticonView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // This field, not the FrameLayout passed up, is the view whose width executeBindings
        // changes.
        this.messageContainer = (android.widget.FrameLayout) bindings[0];
        this.messageContainer.setTag(null);
        // Slot 1 gets no id from the table; this view is the one that receives the bubble
        // background in executeBindings.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2 and drops any pending 0x1. Both fall under the 0x3 mask that
            // executeBindings checks, so a full pass still runs.
            mDirtyFlags = 0x2L;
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

        boolean variableSet = true;
        // Id 1 is the only variable accepted, and a non-Boolean value for it throws
        // ClassCastException. Any other id returns false, so the caller knows it was not taken.
        if (1 == variableId) {
            setValue((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setValue(@Nullable java.lang.Boolean value) {
        // The field is written before the dirty bit, so the pass that follows reads the new value.
        this.value = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about id 1, the same id setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setValue that lands during this pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Boolean value = this.value;
        float layoutWidth = 0;
        Drawable background = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null value unboxes to false, so null gets the gray bubble and width -1.
            boolean isMyMessage = ViewDataBinding.safeUnbox(value);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isMyMessage) {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L | 0x10L;
                }
            }

            // -1 when the value is false
            layoutWidth = isMyMessage ? messageContainer.getResources().getDimension(R.dimen.chat_message_max_width) : -1f;
            Context context;
            int drawableId;
            if (isMyMessage) {
                context = this.mboundView0.getContext();
                drawableId = R.drawable.shape_chat_bubble_message_my;
            } else {
                context = this.mboundView0.getContext();
                drawableId = R.drawable.shape_chat_bubble_gray;
            }
            // For example, value true gives shape_chat_bubble_message_my and, if the dimension
            // resolves to 240.6 px, a width of 240 after the int cast. Value false gives
            // shape_chat_bubble_gray and width -1, which equals
            // ViewGroup.LayoutParams.MATCH_PARENT.
            background = AppCompatResources.getDrawable(context, drawableId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Relies on the container already having layout params from its parent layout.
            ViewGroup.LayoutParams params = this.messageContainer.getLayoutParams();
            // The int cast drops the fraction of the pixel dimension; -1 stays -1.
            params.width = (int) layoutWidth;
            // Setting the params back makes the view request a new layout, so the changed width
            // takes effect.
            this.messageContainer.setLayoutParams(params);
            this.mboundView0.setBackground(background);
        }
    }
}
