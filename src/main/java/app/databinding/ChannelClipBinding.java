/*
 * Fills one clip row from a VideoListItem.LinkVideoItem and sends row and avatar clicks to a
 * LinkItemListener. Each setter stores its value, ORs a bit into mDirtyFlags and calls
 * requestRebind. executeBindings later takes and clears the bits under the object lock and updates
 * only the views those bits cover. Clicks arrive through two PositionClickListener instances that
 * call onItemClick with 1 or 2. onItemClick reads the item and listener fields at click time, so a
 * listener set after binding takes effect without a view pass.
 */
package app.databinding;

import android.text.SpannedString;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.player.detail.list.VideoListItem;
import app.player.detail.list.VideoModelImpl;
import app.ui.bindings.ViewExtensionsKt;
import app.ui.listener.PositionClickListener;
import app.util.PlayBallUtils;

import com.kakao.playball.R;

/**
 * Binds a VideoListItem.LinkVideoItem and its LinkItemListener to a clip row. Dirty bits are 0x1
 * summary, 0x2 detail and 0x4 full rebind. Only 0x1 and 0x4 touch views, because the listener is
 * read at click time.
 */
public class ChannelClipBinding extends StatsDetailBinding implements PositionClickListener.ItemClickCallback {
    // listeners
    public final View.OnClickListener callbackTwo;
    public final View.OnClickListener callbackOne;

    public ChannelClipBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots are filled. No include list or id table is passed, so slots come only from the
        // layout's own binding markers, and slot 0 is the ConstraintLayout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private ChannelClipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot position alone decides which view each field holds, for example slot 5 becomes
        // avatarImage and slot 1 closeImage. Swapping two same-typed casts here would compile and
        // silently swap views.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[9]
        );
        // Clears each mapped view's tag once mapping is done. The root is then tagged with this
        // binding under R.id.dataBinding so the binding can be found from the view.
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.closeImage.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.likeText.setTag(null);
        this.shareText.setTag(null);
        this.dateText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // listeners
        callbackTwo = new PositionClickListener(this, 2);
        // Both listeners call back into onItemClick on this object. The integer is the value its
        // switch tests: executeBindings puts 2 on the avatar and 1 on the row.
        callbackOne = new PositionClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4. The first pass therefore attaches both
        // click listeners, and because 0x5 includes 0x4 it also fills every view from summary,
        // which is still null: empty text and hidden animated views.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position 1 goes to onLinkClick and 2 to onLinkInfoClick; any other value is ignored. A
        // null listener drops the click, while a null item is passed on as is.
        switch (position) {
            case 1: {
                VideoListItem.LinkVideoItem summary = this.summary;
                VideoListItem.LinkVideoItem.LinkItemListener detail = this.detail;
                if (detail != null) {
                    detail.onLinkClick(summary);
                }
                break;
            }
            case 2: {
                VideoListItem.LinkVideoItem summary = this.summary;
                VideoListItem.LinkVideoItem.LinkItemListener detail = this.detail;
                if (detail != null) {
                    detail.onLinkInfoClick(summary);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VideoListItem summary = this.summary;
        // summary changed or full rebind
        long summaryDirty = dirtyFlags & 0x5L;
        boolean summaryIsLive;
        String summaryVideoChannelThumbnailUrl;
        boolean summaryHasCcuCount;
        SpannedString summaryDescription;
        int summaryVideoInfoFirstColor;
        String summaryVideoInfoFirst;
        boolean summaryIsClip;
        int summaryVideoInfoFirstDrawable;
        String summaryVideoInfoSecond;
        String summaryVideoVideoDuration;
        boolean summaryHasInfoSecond;
        String summaryVideoChannelName;
        String summaryVideoVideoThumbnailUrl;
        int summaryVideoInfoSecondDrawable;
        String summaryVideoCcuCount;

        // Only bits 0x1 or 0x4 read the item. A null item gives null, false or 0 for every value.
        // A non-null item is expected to hold a non-null video, since video is dereferenced
        // without a check.
        if (summaryDirty != 0L) {
            Integer infoFirstDrawable;
            Integer infoSecondDrawable;
            if (summary != null) {
                VideoModelImpl video = summary.video;
                infoFirstDrawable = video.infoFirstDrawable;
                summaryVideoCcuCount = video.ccuCount;
                summaryIsLive = summary.isLive();
                video = summary.video;
                summaryVideoChannelThumbnailUrl = video.channelThumbnailUrl;
                infoSecondDrawable = video.infoSecondDrawable;
                summaryHasCcuCount = summary.hasCcuCount();
                summaryDescription = summary.getDescription();
                video = summary.video;
                summaryVideoInfoFirstColor = video.infoFirstColor;
                summaryVideoVideoThumbnailUrl = video.videoThumbnailUrl;
                summaryVideoInfoFirst = video.infoFirst;
                summaryIsClip = summary.isClip();
                summaryVideoVideoDuration = summary.video.videoDuration;
                summaryHasInfoSecond = summary.hasInfoSecond();
                video = summary.video;
                summaryVideoChannelName = video.channelName;
                summaryVideoInfoSecond = video.infoSecond;
            } else {
                summaryVideoInfoSecond = null;
                summaryVideoChannelName = null;
                summaryVideoInfoFirst = null;
                summaryVideoCcuCount = null;
                infoFirstDrawable = null;
                summaryIsClip = false;
                summaryVideoInfoFirstColor = 0;
                summaryIsLive = false;
                infoSecondDrawable = null;
                summaryVideoChannelThumbnailUrl = null;
                summaryHasCcuCount = false;
                summaryDescription = null;
                summaryVideoVideoThumbnailUrl = null;
                summaryHasInfoSecond = false;
                summaryVideoVideoDuration = null;
            }
            // safeUnbox maps a null Integer to 0, so an item with no drawable for an info line
            // passes 0 to setDrawables for that line.
            summaryVideoInfoFirstDrawable = ViewDataBinding.safeUnbox(infoFirstDrawable);
            summaryVideoInfoSecondDrawable = ViewDataBinding.safeUnbox(infoSecondDrawable);
        } else {
            summaryVideoVideoDuration = null;
            summaryVideoVideoThumbnailUrl = null;
            summaryVideoInfoFirst = null;
            summaryVideoChannelName = null;
            summaryVideoInfoFirstDrawable = 0;
            summaryIsClip = false;
            summaryVideoInfoFirstColor = 0;
            summaryIsLive = false;
            summaryVideoCcuCount = null;
            summaryVideoChannelThumbnailUrl = null;
            summaryHasCcuCount = false;
            summaryDescription = null;
            summaryVideoInfoSecondDrawable = 0;
            summaryVideoInfoSecond = null;
            summaryHasInfoSecond = false;
        }
        // Listeners are attached only on a full rebind. After the listener setter the flags are
        // 0x2, this block is skipped, and the existing callbacks still reach the new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.avatarImage.setOnClickListener(this.callbackTwo);
            this.rootLayout.setOnClickListener(this.callbackOne);
        }
        // coverImage visibility follows isLive and closeImage loads the video thumbnail. likeText
        // shows the duration only for clips, while countText and dateText appear only when the
        // item has a count or a second info line.
        if (summaryDirty != 0L) {
            PlayBallUtils.loadProfileImage(this.avatarImage, summaryVideoChannelThumbnailUrl, null, null);
            ViewExtensionsKt.setVisibleAnimated(this.coverImage, summaryIsLive, null);
            PlayBallUtils.loadThumbnail(this.closeImage, summaryVideoVideoThumbnailUrl, 0, 0);
            TextViewBindingAdapter.setText(this.nameText, summaryVideoChannelName);
            TextViewBindingAdapter.setText(this.titleText, summaryDescription);
            TextViewBindingAdapter.setText(this.countText, summaryVideoCcuCount);
            ViewExtensionsKt.setVisibleAnimated(this.countText, summaryHasCcuCount, null);
            TextViewBindingAdapter.setText(this.likeText, summaryVideoVideoDuration);
            ViewExtensionsKt.setVisibleAnimated(this.likeText, summaryIsClip, null);
            TextViewBindingAdapter.setText(this.shareText, summaryVideoInfoFirst);
            this.shareText.setTextColor(summaryVideoInfoFirstColor);
            PlayBallUtils.setDrawables(this.shareText, summaryVideoInfoFirstDrawable, 0, 0, 0);
            TextViewBindingAdapter.setText(this.dateText, summaryVideoInfoSecond);
            PlayBallUtils.setDrawables(this.dateText, summaryVideoInfoSecondDrawable, 0, 0, 0);
            ViewExtensionsKt.setVisibleAnimated(this.dateText, summaryHasInfoSecond, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including 0x2 alone, even though a pass for that bit changes no
        // view.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so pending 0x1 or 0x2 bits are replaced. 0x4 alone still
            // refills the summary views because that test masks with 0x5.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2: summary, 3: detail
        if (2 == variableId) {
            setDetail((VideoListItem.LinkVideoItem) variable);
        } else {
            // Ids other than 2 and 3 return false and change nothing. For 2 or 3, a value of the
            // wrong type makes the cast throw ClassCastException.
            if (3 != variableId) {
                return false;
            }
            setSummary((VideoListItem.LinkVideoItem.LinkItemListener) variable);
        }
        return true;
    }

    @Override
    public void setDetail(VideoListItem.LinkVideoItem summary) {
        // Stores the item in summary, sets 0x1 and notifies property 2. The next executeBindings
        // then refills all summary-driven views.
        this.summary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setSummary(VideoListItem.LinkVideoItem.LinkItemListener detail) {
        // Stores the listener in detail and sets 0x2, a bit no view block tests. The requested
        // pass updates nothing, and the next click reads the new listener.
        this.detail = detail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable field exists to report.
        return false;
    }

    // the bound item (variable 2) and its listener (variable 3)
    private VideoListItem.LinkVideoItem summary;
    private VideoListItem.LinkVideoItem.LinkItemListener detail;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summary
        flag 1 (0x2L): detail
        flag 2 (0x4L): null
    flag mapping end*/
}
