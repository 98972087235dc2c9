/*
 * Binds a search-history row: it shows the item's keyword in the title text and turns clicks on
 * the row and on the image into history callbacks. Setting the item or the listener sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under the
 * lock and updates only the views that the set bits affect. Clicks go through two
 * PositionClickListener objects that report back to onItemClick with an id, which reads the
 * current item and listener at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import app.search.history.SearchHistoryItem;
import app.search.history.SearchHistoryListAdapter;

import com.kakao.playball.R;

public class ClickableItemBinding extends ContentBaseBinding implements PositionClickListener.ItemClickCallback {

    // views
    public final LinearLayout containerLayout;
    // listeners
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;

    public ClickableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the tagged views under root, and the private
        // constructor picks the slots by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ClickableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
                );
        // Each tag-matched view has the tag used to find it cleared once it is held in a field.
        this.imageView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // click listener: 1 = whole item, 2 = image
        this.primaryClickListener = new PositionClickListener(this, 1);
        this.secondaryClickListener = new PositionClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches both click listeners and
        // writes the title.
        invalidateAll();
    }

    /**
     * The ids come from the two listeners built in the constructor, and any id other than 1 or 2
     * is ignored.
     */
    @Override
    public final void onItemClick(int id, View view) {
        // callback - a user has clicked on the item
        if (id == 1) {
            // The item may be null here and is passed on as it is; a null listener makes the click
            // do nothing.
            final SearchHistoryItem.History itemModel = this.mItemModel;
            final SearchHistoryListAdapter.SearchHistoryListener itemListener = this.mItemListener;
            if (null != itemListener) {
                itemListener.onHistoryClick(itemModel);
            }
        }
        else if (id == 2) {
            // Same lookup as the whole-item branch, but an image click asks the listener to remove
            // the entry.
            final SearchHistoryItem.History itemModel = this.mItemModel;
            final SearchHistoryListAdapter.SearchHistoryListener itemListener = this.mItemListener;
            if (null != itemListener) {
                itemListener.onHistoryRemove(itemModel);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so a set call that arrives during
            // binding marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemModelKeyword = null;
        SearchHistoryItem.History itemModel = mItemModel;
        // Mask 0x5 covers the item bit and the full-rebind bit. After setItemModel alone the flags
        // are 0x1, and 0x1 & 0x5 is non-zero, so the keyword is re-read. A null item leaves the
        // keyword null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (itemModel != null) {
                    // read itemModel.keyword
                    itemModelKeyword = itemModel.keyword;
                }
        }
        // Only a full rebind reattaches the listeners; with flags 0x1 this test gives 0x1 & 0x4 =
        // 0.
        if ((dirtyFlags & 0x4L) != 0) {
            // listeners
            this.imageView.setOnClickListener(this.secondaryClickListener);
            this.containerLayout.setOnClickListener(this.primaryClickListener);
        }
        // Flags of 0x2 from setItemListener alone match neither mask, so nothing is redrawn; the
        // new listener still takes effect because onItemClick reads mItemListener when the click
        // happens.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemModelKeyword);
        }
    }

    // dirty flags: 0x1 itemModel, 0x2 itemListener, 0x4 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 3 select the item and the listener, and any other id returns false. The cast
        // throws ClassCastException if the object has another type.
        if (2 == variableId) {
            setItemModel((SearchHistoryItem.History) variable);
        }
        else if (3 == variableId) {
            setItemListener((SearchHistoryListAdapter.SearchHistoryListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(SearchHistoryItem.History ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setItemListener(SearchHistoryListAdapter.SearchHistoryListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so no observed field can ever report a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
