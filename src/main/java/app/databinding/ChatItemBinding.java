/*
 * Binds a chat row whose look depends on one Boolean variable, `flag`. The constructor finds the
 * views, passes them to the superclass, tags the root and invalidates everything. `setFlag` sets
 * bit 0x1 in `dirtyFlags` and requests a rebind. `executeBindings` takes and clears the bits under
 * the instance lock. When bit 0x1 or 0x2 is set, it picks the bubble background and the message
 * container width from the flag. `dirtyFlags` is shared between the setters and `executeBindings`,
 * and every access to it synchronizes on the instance.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.kakao.emoticon.ui.widget.EmoticonView;
import com.kakao.playball.R;

public class ChatItemBinding extends EmoticonMessageBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed here and
     * are read by the constructor as the container and bubble layout.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    
    public final RelativeLayout bubbleLayout;
    /**
     * Starts with every bit set until the constructor's `invalidateAll` replaces it with 2; bit
     * 0x1 means the flag changed and 0x2 means a full invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.image_level_badge, 2);
        VIEW_ID_MAP.put(R.id.text_chat_nickname, 3);
        VIEW_ID_MAP.put(R.id.emoticon_view, 4);
        VIEW_ID_MAP.put(R.id.text_chat_message, 5);
    }

    public ChatItemBinding(final DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, so the array holds indices 0 to 5, matching the highest mapped slot
        // of 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private ChatItemBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The slot indices match `VIEW_ID_MAP`: 4 emoticon, 2 level badge, 0 message container, 5
        // message text and 3 nickname.
        super(bindingComponent, root, 0, (EmoticonView) bindings[4], (ImageView) bindings[2], (FrameLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[3]);
        (this.bubbleLayout = (RelativeLayout)bindings[1]).setTag((Object)null);
        this.messageContainer.setTag((Object)null);
        // Tagging the root with this binding lets the data binding library find the binding from
        // the view later.
        root.setTag(R.id.dataBinding, (Object)this);
        // Forces the first pass to apply the `flag == false` look, even though `setFlag` was never
        // called.
        this.invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together under the lock means a `setFlag` that races with
        // this pass sets its bit again for the next pass, so no change is dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean mFlag = this.flag;
        float dimension = 0.0f;
        Drawable drawable = null;
        float layoutWidth = 0.0f;
        // 0x3 covers both the flag change (0x1) and a full invalidation (0x2).
        final long flagChanged = 0x3L & dirtyFlags;
        if (flagChanged != 0L) {
            // `safeUnbox` turns a null flag into false, so an unset flag takes the else branches.
            final boolean flag = ViewDataBinding.safeUnbox(mFlag);
            if (flagChanged != 0L) {
                if (flag) {
                    dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            if (flag) {
                // Example: with flag true, the width is the `chat_message_max_width` dimension in
                // pixels; with false it is -1, the value of `MATCH_PARENT`.
                dimension = this.messageContainer.getResources().getDimension(R.dimen.chat_message_max_width);
                layoutWidth = dimension;
            }
            else {
                layoutWidth = -1.0f;
            }
            if (flag) {
                drawable = AppCompatResources.getDrawable(this.bubbleLayout.getContext(), R.drawable.shape_chat_bubble_white_transparent);
            }
            else {
                drawable = AppCompatResources.getDrawable(this.bubbleLayout.getContext(), R.drawable.shape_chat_bubble_white);
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.bubbleLayout.setBackground(drawable);
            ViewGroup.LayoutParams params = this.messageContainer.getLayoutParams();
            // The int cast truncates a fractional pixel dimension toward zero.
            params.width = (int) layoutWidth;
            this.messageContainer.setLayoutParams(params);
        }
    }
    
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 is tested together with 0x1 in `executeBindings`, so a full invalidation
			// reruns the flag branch.
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object o) {
		boolean handled = true;
		// Variable id 1 is the only id handled; any other id returns false and leaves the binding
		// unchanged.
		if (1 == variableId) {
			this.setFlag((Boolean) o);
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	public void setFlag(final Boolean mFlag) {
		this.flag = mFlag;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(1);
		this.requestRebind();
	}
}
