/*
 * Binds an image-viewer layout that has no bound expressions. The constructor maps four slots,
 * passes the counter image, centre image and orientation container to the base class, tags the
 * root and schedules a bind. executeBindings only clears the dirty bits, so a bind pass leaves
 * every view unchanged. setVariable reports id 4 as handled and every other id as unhandled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import app.ui.broadcast.orientation.BroadcastOrientationViewModel;

public class ImageViewerBinding extends ImageViewerBindingBase  {
    /**
     * Maps the orientation view, centre and counter image ids to slots 1 to 3; slot 0 is the root
     * frame.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's call to invalidateAll() sets 0x2, and executeBindings() only clears it.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_orientation_view, 1);
        sViewsWithIds.put(R.id.layout_orientation_center, 2);
        sViewsWithIds.put(R.id.image_counter, 3);
    }

    public ImageViewerBinding(androidx.databinding.DataBindingComponent d, View root) {
        // The slot count 4 covers the root plus the three mapped views.
        this(d, root, ViewDataBinding.mapBindings(d, root, 4, null, sViewsWithIds));
    }

    private ImageViewerBinding(androidx.databinding.DataBindingComponent d, View root, Object[] bindings) {
        // Zero observed fields are declared, so onFieldChange has no cases and returns false.
        super(d, root, 0
        , (ImageView) bindings[3], (ImageView) bindings[2], (LinearLayout) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock matches the one in invalidateAll, so a concurrent invalidate either lands
        // before the clear or sets the flag again afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true only between an invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            BroadcastOrientationViewModel handler = (BroadcastOrientationViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(BroadcastOrientationViewModel Handler) {}

}
