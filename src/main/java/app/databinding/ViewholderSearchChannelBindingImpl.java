/*
 * Binds one channel row of search results. A ChannelItem arrives through setUser or
 * setVariable(2), and a SearchListener through setBadge or setVariable(3); each setter marks its
 * own dirty bit and asks for a rebind. executeBindings copies the item's fields onto the row's
 * badge, texts and visibility. Two PositionClickListener instances are built with this object and
 * the ids 1 and 2 that onItemClick switches on, which then calls the listener with the current
 * item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.user.PDLevel;
import com.kakao.playball.ui.widget.profile.RoundBadgeView;
import app.ui.listener.PositionClickListener;
import app.ui.bindings.ViewExtensionsKt;
import app.search.SearchListAdapter.SearchListener;
import app.search.SearchSection.ChannelItem;
import app.util.PlayBallUtils;

public class ViewholderSearchChannelBindingImpl extends ViewholderSearchChannelBinding implements PositionClickListener.ItemClickCallback {
    /**
     * Created with id 1, the id that onItemClick case 1 handles, and attached to the root layout.
     */
    public final View.OnClickListener badgeClickListener;
    public final ConstraintLayout rootLayout;
    /**
     * Created with id 2, the id that onItemClick case 2 handles, and attached to the profile
     * image.
     */
    public final View.OnClickListener profileClickListener;
    public long dirtyFlags = -1L;

    public ViewholderSearchChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id table is passed, so mapBindings fills all seven slots without one, with the root
        // ConstraintLayout in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    // Views are mapped once and handed to the parent constructor.
    private ViewholderSearchChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6], (RoundBadgeView) bindings[1], (TextView) bindings[2], (AppCompatTextView) bindings[4], (TextView) bindings[3], (AppCompatTextView) bindings[5]);
        this.profileImage.setTag(null);
        this.roundBadge.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.profileClickListener = new PositionClickListener(this, 2);
        this.badgeClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean handlerNonNull = false;
        ChannelItem userItem;
        switch (position) {
            // Case 1, from the row, calls the listener's onItemClick; case 2, from the profile
            // image, calls onImageClick.
            case 1:
                ChannelItem tempBadgeItem;
                // Handler and item are read when the tap happens rather than at bind time, so a
                // listener set after the last rebind is still used; a null handler makes the tap
                // do nothing, while a null item is passed on as is.
                SearchListener badgetemp1 = this.badgeItem;
                userItem = this.userItem;
                handlerNonNull = badgetemp1 != null;
                tempBadgeItem = userItem;
                if (handlerNonNull) {
                    badgetemp1.onItemClick(tempBadgeItem);
                }
                break;
            case 2:
                ChannelItem tempBadgeItem12;
                SearchListener badgetemp2 = this.badgeItem;
                userItem = this.userItem;
                handlerNonNull = badgetemp2 != null;
                tempBadgeItem12 = userItem;
                if (handlerNonNull) {
                    badgetemp2.onImageClick(tempBadgeItem12);
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String userItemStringName = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PDLevel userItemPdLevel = null;
        boolean userItemBooleanIsVisibleSubscribeCount = false;
        int userItemIntSubscribeCount = 0;
        boolean userItemBooleanIsVisibleFriendCount = false;
        String userItemStringThumbnailUrl = null;
        String userItemStringUserName = null;
        boolean userItemBooleanIsVisibleMoreButton = false;
        int userItemIntFriendCount = 0;
        ChannelItem userItem = this.userItem;
        // Bit 0x1 (item set) or bit 0x4 (full invalidate) triggers the read; with a null item the
        // locals keep their defaults, so the row gets null texts and image, counts of 0 and false
        // for each visibility flag.
        if ((dirtyFlags & 0x5L) != 0 && userItem != null) {
            userItemPdLevel = userItem.pdLevel;
            userItemStringUserName = userItem.userName;
            userItemBooleanIsVisibleMoreButton = userItem.isVisibleMoreButton;
            userItemIntFriendCount = userItem.friendCount;
            userItemStringName = userItem.name;
            userItemStringThumbnailUrl = userItem.thumbnailUrl;
            userItemBooleanIsVisibleFriendCount = userItem.isVisibleFriendCount;
            userItemIntSubscribeCount = userItem.subscribeCount;
            userItemBooleanIsVisibleSubscribeCount = userItem.isVisibleSubscribeCount;
        }
        // Only a full invalidate, as from the constructor, attaches the click listeners; they
        // never change, so later item or handler updates skip this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.profileImage.setOnClickListener(this.profileClickListener);
            this.rootLayout.setOnClickListener(this.badgeClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.setVisibleAnimated(this.profileImage, userItemBooleanIsVisibleMoreButton, null);
            RoundBadgeView roundBadgeView = this.roundBadge;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roundBadgeView, "<this>");
            roundBadgeView.setProfileImage(userItemStringThumbnailUrl);
            roundBadgeView.setBadgeImage(userItemPdLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userItemStringName);
            // Example: an item with friendCount 12 and isVisibleFriendCount false still has 12
            // passed to setViewCount for subtitleText, and that view's visibility is then driven
            // by the false flag.
            PlayBallUtils.setViewCount(this.subtitleText, userItemIntFriendCount);
            ViewExtensionsKt.setVisibleAnimated(this.subtitleText, userItemBooleanIsVisibleFriendCount, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, userItemStringUserName);
            PlayBallUtils.setViewCount(this.timeText, userItemIntSubscribeCount);
            ViewExtensionsKt.setVisibleAnimated(this.timeText, userItemBooleanIsVisibleSubscribeCount, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setUser(ChannelItem user) {
        // Goes through setVariable so that storing the item, setting bit 0x1 and notifying
        // property 2 happen in one place.
        setVariable(2, user);
    }

    public void setBadge(SearchListener Badge) {
        this.badgeItem = Badge;
        synchronized (this) {
            // No block in executeBindings tests bit 0x2; the handler is read at click time, so no
            // view needs updating when it changes.
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variable, Object variableId) {
        if (2 == variable) {
            this.userItem = (ChannelItem) variableId;
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(2);
            super.requestRebind();
        }

        else if (3 == variable) {
            setBadge((SearchListener) variableId);
        }

        else {
            // Ids other than 2 and 3 return false and leave all state unchanged.
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
