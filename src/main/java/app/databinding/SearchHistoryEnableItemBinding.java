/*
 * Shows a toggle label for saving search history and routes taps on it to a listener. setHistory
 * stores the footer item and marks bit 0x1, so executeBindings picks the "enable off" or "enable
 * on" string from its enableSave flag; setHistoryOptions only stores the listener. On a full
 * rebind (bit 0x4), clickListener, built around this binding as its ItemClickCallback, is attached
 * to the text, and onItemClick hands the current footer to the listener's onSaveToggle.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

import app.ui.listener.PositionClickListener;
import app.search.history.SearchHistoryListAdapter.SearchHistoryListener;
import app.search.history.SearchHistoryItem.Footer;

public class SearchHistoryEnableItemBinding extends SearchHistoryEnableBinding implements PositionClickListener.ItemClickCallback {

    public final LinearLayout rootLayout;

    public SearchHistoryEnableItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Two slots: the root LinearLayout at 0 and the enable text at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private SearchHistoryEnableItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.enableText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created after the views are tagged; it is attached to the text only when executeBindings
        // sees the full-rebind bit.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public final View.OnClickListener clickListener;

    @Override
    public final void onItemClick(int position, View view) {
        // Both fields are read at click time, so a listener set after binding still takes effect
        // without a rebind. A null listener makes the tap do nothing, while a null footer is
        // passed on as is.
        Footer history = this.mHistory;
        SearchHistoryListener historyOptions = this.mHistoryOptions;
        boolean hasBindingHistoryOptions = historyOptions != null;
        if (hasBindingHistoryOptions) {
            historyOptions.onSaveToggle(history);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the footer item and id 3 is the listener; any other id returns false.
        if (2 == variableId) {
            setHistory((Footer) variable);
        } else if (3 == variableId) {
            setHistoryOptions((SearchHistoryListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHistory(Footer history) {
        this.mHistory = history;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setHistoryOptions(SearchHistoryListener historyOptions) {
        this.mHistoryOptions = historyOptions;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // Bit 0x2 falls outside both masks in executeBindings, so a new listener rewrites no
        // views.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a setter that runs during the bind
            // triggers another pass.
            this.dirtyFlags = 0;
        }
        String enableTextResourcesGetStringEnableTextHistoryViewSearchHistoryEnableOffViewSearchHistoryEnableOn = null;
        boolean mHistoryEnableSave = false;

        Footer history = mHistory;


        if ((dirtyFlags & 0x5L) != 0) {

            // A null footer leaves enableSave false, so the label falls back to the "enable on"
            // string.
            if (history != null) {
                // read history.enableSave
                mHistoryEnableSave = history.enableSave;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (mHistoryEnableSave) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }



                // mHistoryEnableSave ? @string/search_history_enable_off : @string/search_history_enable_on
                enableTextResourcesGetStringEnableTextHistoryViewSearchHistoryEnableOffViewSearchHistoryEnableOn = mHistoryEnableSave ? enableText.getResources().getString(R.string.search_history_enable_off) : enableText.getResources().getString(R.string.search_history_enable_on);
        }
        // The click listener is set only on a full rebind, which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.enableText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enableText, enableTextResourcesGetStringEnableTextHistoryViewSearchHistoryEnableOffViewSearchHistoryEnableOn);
        }
    }
    // 0x1: history set, 0x2: history options set, 0x4: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}
