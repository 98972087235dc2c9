/*
 * Binds a chat-message layout and sizes its root according to whether the message is the user's
 * own. setIsOwnMessage stores the Boolean, marks flag 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock, turns the Boolean into either a dimension value or
 * -1, and passes that to setLayoutWeight on the root. The constructor maps five slots and calls
 * invalidateAll, so the first bind runs with flag 0x2 even before any value is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.bindings.ViewExtensionsKt;

import com.kakao.playball.R;

public class MessageBindingImpl extends MessageLayoutBinding {

    /**
     * Slot 0 is the root LinearLayout; these four ids fill slots 1 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_line, 1);
        sViewsWithIds.put(R.id.image_message, 2);
        sViewsWithIds.put(R.id.text_message, 3);
        sViewsWithIds.put(R.id.right_line, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private MessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root layout is kept here because executeBindings sets its layout weight and the
        // parent constructor takes no parameter for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 routes to setIsOwnMessage; other ids return false without changing state.
        if (1 == variableId) {
            setIsOwnMessage((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsOwnMessage(@Nullable java.lang.Boolean IsOwnMessage) {
        // The field is written before the flag is raised, so a bind triggered by this request sees
        // the new value.
        this.mIsOwnMessage = IsOwnMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 before scheduling the rebind that applies the new
        // value.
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
        synchronized(this) {
            // Copying and clearing the flags under one lock means a setter running during this
            // bind raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isOwnMessage = mIsOwnMessage;
        float layoutWeight = 0.0f;
        // Either flag 0x1, a new value, or 0x2, a full invalidation, forces the width to be
        // recomputed.
        long rebindFlags = dirtyFlags & 0x3L;

        if (rebindFlags != 0) {
            // read isOwnMessage
            boolean ownMessage = safeUnbox(isOwnMessage);
            if (rebindFlags != 0) {
                // The 0x8 and 0x4 bits are set only on the local copy and record which branch was
                // taken; they never reach mDirtyFlags.
                if (ownMessage) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // own messages get a dimension resource, other messages -1
            layoutWeight = ownMessage ? this.mboundView0.getResources().getDimension(R.dimen.chat_message_max_width) : -1.0f;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only when a bind was requested, so the weight is not reapplied on passes with
            // no relevant change.
            ViewExtensionsKt.setLayoutWeight(this.mboundView0, layoutWeight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isOwnMessage
        flag 1 (0x2L): null
        flag 2 (0x4L): isOwnMessage is false
        flag 3 (0x8L): isOwnMessage is true
    flag mapping end*/
}
