/*
 * Binds one text item of a search-history list so that clicking it calls the listener's
 * onClearAllClick. The constructor builds one PositionClickListener, with this binding as its
 * callback and code 1. executeBindings installs that listener on the text view when bit 0x2, set
 * by invalidateAll, is dirty. setViewModel stores the listener and sets bit 0x1, and this needs no
 * view work because onItemClick reads the field at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import app.ui.listener.PositionClickListener;
import app.search.history.SearchHistoryListAdapter.SearchHistoryListener;

public class ItemTextBinding extends ItemTextBindingBase implements PositionClickListener.ItemClickCallback {
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    /**
     * Built once in the constructor and reused on every pass, so the text view keeps the same
     * listener object.
     */
    public final View.OnClickListener mCallback5;

    public ItemTextBinding(androidx.databinding.DataBindingComponent d, View root) {
        // No id table is passed; the two slots are the root layout and the text view.
        this(d, root, ViewDataBinding.mapBindings(d, root, 2, null, null));
    }

    private ItemTextBinding(androidx.databinding.DataBindingComponent d, View root, Object[] bindings) {
        super(d, root, 0
        , (TextView) bindings[1]);
        this.textView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback5 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int requestCode, View v) {
        // The listener is read at click time, so the newest one set through setViewModel is used;
        // with null the click does nothing.
        SearchHistoryListener viewModel1 = viewModel;
        if (viewModel1 != null) {
            viewModel1.onClearAllClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A setViewModel alone leaves 0x1, and 0x1 & 0x2 is 0, so nothing is rebound; the click
        // path already picks up the new value.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textView.setOnClickListener(mCallback5);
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
        // Id 3 is this layout's listener variable; other ids return false.
        if (3 == variableId) {
            setViewModel((SearchHistoryListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchHistoryListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
