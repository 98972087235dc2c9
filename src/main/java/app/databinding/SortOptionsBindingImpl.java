/*
 * Binds a sort header for a channel search section: three radio buttons for score, subscriber
 * count and friend count, and a title that shows the item count. The model variable (id 2) decides
 * which button is checked and what the title says. The handler variable (id 3) receives the chosen
 * ChannelSortType when a button is clicked, through PositionClickListeners that call onItemClick
 * with a fixed position. Views change only in executeBindings, after invalidateAll or a model
 * change has set dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ranking.order.ChannelSortType;
import app.search.SearchListAdapter;
import app.search.SearchSection;
import app.ui.listener.PositionClickListener;
import com.kakao.playball.R;

public class SortOptionsBindingImpl extends RadioGroupBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Only the radio group is found by id (slot 5); the other slots are filled through binding
     * tags in the layout.
     */
    public static final SparseIntArray SORT_IDS;

    static {
        SORT_IDS = new SparseIntArray();
        SORT_IDS.put(R.id.layout_sort_group, 5);
    }

    public final View.OnClickListener friendClickListener;
    public final View.OnClickListener scoreClickListener;
    public final View.OnClickListener subscriberClickListener;
    public long dirtyFlags;

    public SortOptionsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots are used: 0 is the root LinearLayout, 1 the title text, 2 to 4 the radio
        // buttons and 5 the group.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, SORT_IDS));
    }

    private SortOptionsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0, (RadioButton) views[2], (RadioButton) views[3],
                (RadioButton) views[4], (RadioGroup) views[5], (TextView) views[1], (LinearLayout) views[0]);
        dirtyFlags = -1L;

        this.radioFirst.setTag(null);
        this.radioSecond.setTag(null);
        this.radioThird.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // Positions 1, 2 and 3 map to score, subscriber count and friend count in onItemClick; the
        // listeners are created once here and attached during binding.
        this.subscriberClickListener = new PositionClickListener(this, 2);
        this.friendClickListener = new PositionClickListener(this, 3);
        this.scoreClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * The handler is read at click time, so a click made before any handler is set does nothing; a
     * position outside 1 to 3 is ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        SearchListAdapter.SearchListener controller;
        boolean condition = false;
        if (position != 1) {
            if (position != 2) {
                if (position == 3) {
                    controller = this.handler;
                    if (controller != null) {
                        condition = true;
                    }
                    if (condition) {
                        controller.onChannelSortChanged(ChannelSortType.FriendCount);
                    }
                }
            } else {
                controller = this.handler;
                if (controller != null) {
                    condition = true;
                }
                if (condition) {
                    controller.onChannelSortChanged(ChannelSortType.SubscriberCount);
                }
            }
        } else {
            controller = this.handler;
            if (controller != null) {
                condition = true;
            }
            if (condition) {
                controller.onChannelSortChanged(ChannelSortType.Score);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        SearchSection.ChannelSection channelSection;
        int length;
        String formatString;
        boolean scoreFlag;
        boolean subscriberFlag;
        boolean friendFlag;
        ChannelSortType sortType;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // With a null model the sort type is null, so every button is set unchecked and the count
        // stays zero.
        channelSection = this.model;
        length = 0;
        scoreFlag = false;
        // Mask 5 covers bit 1 from a model change and bit 4 from invalidateAll, so the first pass
        // also fills in the buttons and the title.
        if ((dirtyFlags & 5L) != 0L) {
            if (channelSection != null) {
                sortType = channelSection.sortType;
                length = channelSection.itemCount;
            } else {
                sortType = null;
            }

            subscriberFlag = sortType == ChannelSortType.SubscriberCount;
            friendFlag = sortType == ChannelSortType.FriendCount;
            scoreFlag = sortType == ChannelSortType.Score;

            // The count is the format argument of search_item_count2; for example, an itemCount of
            // 12 passes 12.
            formatString = this.titleText.getResources().getString(R.string.search_item_count2, length);
        } else {
            subscriberFlag = false;
            friendFlag = false;
            formatString = null;
        }

        if ((dirtyFlags & 5L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioFirst, scoreFlag);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioSecond, subscriberFlag);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioThird, friendFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, formatString);
        }
        // Only invalidateAll sets bit 4, so the listeners are attached on a full rebind and not on
        // every model change.
        if ((dirtyFlags & 4L) != 0L) {
            this.radioFirst.setOnClickListener(this.scoreClickListener);
            this.radioSecond.setOnClickListener(this.subscriberClickListener);
            this.radioThird.setOnClickListener(this.friendClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which satisfies both the 5 mask and the 4 mask in
            // executeBindings.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 sets the model directly and marks bit 1; id 3 goes through setActionHandler; any
        // other id returns false.
        if (2 == variableId) {
            this.model = (SearchSection.ChannelSection) variable;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else if (3 == variableId) {
            this.setActionHandler((SearchListAdapter.SearchListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable SearchListAdapter.SearchListener handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 2 is in neither mask in executeBindings, so a new handler changes no view;
            // onItemClick reads it on the next click.
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object object, int fieldId) {
        return false;
    }
}
