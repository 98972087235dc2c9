/*
 * Binds a checking-system screen to a CheckingSystemViewModel by copying the view model's message
 * into the title view. The public constructor collects the layout's views into slots. The base
 * class keeps the title and toolbar, the root is tagged with this binding, and invalidateAll
 * schedules the first pass. setViewModel sets bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags under the lock and rewrites the title whenever bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.ui.checking.CheckingSystemViewModel;

public class CheckingSystemBinding extends CheckingSystemBindingBase {
    /**
     * Maps the header, logo and toolbar ids to slots 2, 3 and 4; the private constructor reads
     * slots 0 and 1 as the root layout and the title.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means a new view model and bit 0x2 a full invalidate; the constructor's
     * invalidateAll replaces the starting -1 with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 2);
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }
    public CheckingSystemBinding(androidx.databinding.DataBindingComponent d, View root) {
        // The slot count 5 matches indexes 0 to 4 read by the private constructor.
        this(d, root, ViewDataBinding.mapBindings(d, root, 5, null, sViewsWithIds));
    }

    private CheckingSystemBinding(androidx.databinding.DataBindingComponent d, View root, Object[] bindings) {
        // Zero observed fields are declared, which is why onFieldChange has nothing to handle.
        super(d, root, 0
        , (FrameLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]
        , (Toolbar) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // Tagging the root with R.id.dataBinding lets this binding be looked up again from its
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckingSystemViewModel viewModel = this.viewModel;
        String viewModelMessage = null;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the title is
        // written even before any view model is set.
        long maskedFlags = dirtyFlags & 0x3L;

        if ((maskedFlags != 0) && (viewModel != null)) {
            // read viewModel.message
            viewModelMessage = viewModel.message;
        }
        // With a null view model the message stays null and the title text is set to null.
        if (maskedFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Only id 4 is accepted; returning false for any other id tells the caller that the
        // variable is not part of this layout.
        if (4 == variableId) {
            setViewModel((CheckingSystemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CheckingSystemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
