/*
 * Binds a player footer layout that has no variables. The constructor fills ten slots through
 * `VIEW_ID_MAP`, passes slots 1 to 9 to the superclass, keeps slot 0 as `rootLayout` and
 * invalidates. `executeBindings` only clears `dirtyFlags`, so after construction the class just
 * exposes view references.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

public class VideoFooterBinding extends ChannelStatusBinding {
    
    /**
     * Ids fill slots 1 to 9; slot 0 is the root frame, which the constructor reads directly.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    
    public final FrameLayout rootLayout;

    /**
     * Holds -1 until the constructor's `invalidateAll` sets it to 1.
     */
    public long dirtyFlags = -1L;
    
    static {
        VIEW_ID_MAP.put(R.id.image_thumbnail, 1);
        VIEW_ID_MAP.put(R.id.image_mini_icon, 2);
        VIEW_ID_MAP.put(R.id.button_down, 3);
        VIEW_ID_MAP.put(R.id.text_guide, 4);
        VIEW_ID_MAP.put(R.id.button_purchase, 5);
        VIEW_ID_MAP.put(R.id.button_replay, 6);
        VIEW_ID_MAP.put(R.id.text_replay, 7);
        VIEW_ID_MAP.put(R.id.button_fullscreen, 8);
        VIEW_ID_MAP.put(R.id.bari_footer, 9);
    }

    public VideoFooterBinding(final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
    }

    private VideoFooterBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example, the
        // barrier from slot 9 comes first.
        super(bindingComponent, root, 0, (Barrier)bindings[9], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[8], (TextView) bindings[5], (LinearLayout) bindings[6], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (TextView) bindings[4], (AppCompatTextView) bindings[7]);
        (this.rootLayout = (FrameLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the only effect; afterwards `hasPendingBindings` returns false
            // until `invalidateAll` runs again.
            this.dirtyFlags = 0L;
        }
    }
    
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 makes `hasPendingBindings` report true until the next `executeBindings`.
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object o) {
		// Returns true for any id and stores nothing, since the layout declares no variables.
		return true;
	}
}
