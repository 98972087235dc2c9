/*
 * Binds a channel header row to a HeaderItem and a listener. The title shows one of two labels,
 * depending on whether the item's section is the TV kind, and the subtitle shows the item's
 * position formatted as a count. Setters record a dirty bit and request a rebind; executeBindings
 * snapshots and clears the bits, then updates only the views those bits cover. Clicks on the title
 * go through clickListener to onItemClick, which reads the current item and listener at click
 * time.
 */
package app.databinding;

import android.text.Spanned;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;

import app.request.ChannelKind;
import app.alarm.coroutine.AlarmItem.HeaderItem;
import app.alarm.coroutine.AlarmListAdapter.AlarmItemListener;
import app.ui.listener.PositionClickListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyChannelBinding extends PdInfoBaseBinding implements PositionClickListener.ItemClickCallback {
    public final android.view.View.OnClickListener clickListener;
    public final FrameLayout rootLayout;
    /**
     * Bits: 1 means the item changed, 2 the listener changed, and 4 a full rebind. executeBindings
     * tests mask 5 for the texts and mask 4 for the click listener, so bit 2 alone updates no
     * view.
     */
    public long dirtyFlags;

    public MyChannelBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped. Slot 0 is the root frame, slot 1 the title and slot 2 the
        // subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MyChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listener must exist before the first executeBindings, whose full-rebind pass
        // attaches it to the title.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 takes a HeaderItem and id 3 a listener; any other id returns false.
        if (2 == variableId) {
            setItem((HeaderItem) variable);
        } else if (3 != variableId) {
            return false;
        } else {
            setPdInfo((AlarmItemListener) variable);
        }
        return true;
    }

    @Override
    public void setItem(HeaderItem Item) {
        this.mItem = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setPdInfo(AlarmItemListener PdInfo) {
        this.mPdInfo = PdInfo;
        synchronized (this) {
            // The listener is not bound into any view; onItemClick reads mPdInfo when the title is
            // clicked, so a new listener takes effect without a view update.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int position;
        boolean tv;
        String titleTextTitleTextGetResourcesGetStringRCStringMyPageUsesButtonLabelTitleTextGetResourcesGetStringRCStringEdit = null;
        if (true) {
            synchronized (this) {
                // Taking and clearing the bits under the lock means a setter that runs during
                // binding sets fresh bits for the next pass instead of being lost.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        }
        HeaderItem item = this.mItem;
        Object sectionType = null;
        // With no item, the count is 0 and the section type stays null, so the non-TV label is
        // shown.
        if ((dirtyFlags & 5) != 0) {
            if (item != null) {
                position = item.position;
                sectionType = item.sectionType;
            } else {
                position = 0;
            }
            // Reference comparison with the TV constant; any other value, including null, selects
            // my_page_uses_button_label instead of edit.
            tv = sectionType == ChannelKind.TV;
            if ((dirtyFlags & 5) != 0) {
                if (tv) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (tv) {
                titleTextTitleTextGetResourcesGetStringRCStringMyPageUsesButtonLabelTitleTextGetResourcesGetStringRCStringEdit = this.titleText.getResources().getString(R.string.edit);
            } else {
                titleTextTitleTextGetResourcesGetStringRCStringMyPageUsesButtonLabelTitleTextGetResourcesGetStringRCStringEdit = this.titleText.getResources().getString(R.string.my_page_uses_button_label);
            }
        } else {
            position = 0;
        }
        if ((dirtyFlags & 4) != 0) {
            // Only the full-rebind bit attaches the listener, and the constructor's invalidateAll
            // sets that bit.
            this.titleText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextTitleTextGetResourcesGetStringRCStringMyPageUsesButtonLabelTitleTextGetResourcesGetStringRCStringEdit);
            TextView subtitleText = this.subtitleText;
            String countText = subtitleText.getContext().getString(R.string.my_channel_count, Integer.valueOf(position));
            // Show the first run of digits in the count text in bold.
            Matcher startMatcher = Pattern.compile("[\\d]+").matcher(countText);
            // Both matchers find the same first run of digits, one giving its start and the other
            // its end. For a formatted text such as 'Total 12', boldStart is 6 and boldEnd is 8,
            // so only '12' is bold.
            int boldStart = startMatcher.find() ? startMatcher.start() : -1;
            Matcher endMatcher = Pattern.compile("[\\d]+").matcher(countText);
            int boldEnd = endMatcher.find() ? endMatcher.end() : -1;
            SpannableString boldCountText = new SpannableString(countText);
            boldCountText.setSpan(new StyleSpan(Typeface.BOLD), boldStart, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            subtitleText.setText(boldCountText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        HeaderItem item = this.mItem;
        AlarmItemListener ctx1 = this.mPdInfo;
        if ((ctx1 != null ? 1 : 0) != 0) {
            // The item may be null and is passed as it is. Nothing happens while no listener is
            // set, and sourceId is not read because the only listener uses id 1.
            ctx1.onHeaderClick(item);
        }
    }
}
