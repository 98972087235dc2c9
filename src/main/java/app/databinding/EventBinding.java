/*
 * Binds the event layout by finding its views through a resource ID map instead of binding tags,
 * then passes them to the base class. No expression updates any view: executeBindings only clears
 * the dirty flags. The binding therefore just exposes view references and tracks whether a rebind
 * is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.event.EventViewModel;

public class EventBinding extends EventBaseBinding {

    /**
     * Maps each view ID to its slot in the array that mapBindings builds; slot 0 is the root,
     * which is not in this map.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_event_stop_today, 1);
        sViewsWithIds.put(R.id.button_event_close, 2);
        sViewsWithIds.put(R.id.container_event, 3);
        sViewsWithIds.put(R.id.image_event, 4);
        sViewsWithIds.put(R.id.web_event, 5);
    }

    // views
    public final ConstraintLayout rootLayout;

    public EventBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private EventBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the close button and slot 1 the stop-today button, which matches the ID map
        // even though the base constructor takes them in the other order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[4]
                , (WebView) bindings[5]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so zeroing the flags is the whole rebind, and hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags: 0x2 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is recognised. The object must be an EventViewModel or the cast
        // throws, and other ids return false.
        if (4 == variableId) {
            setViewModel((EventViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EventViewModel ViewModel) {}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
