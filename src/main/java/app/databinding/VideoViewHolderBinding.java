/*
 * Binds a search video row to a `SearchVideoItem` and a `SearchItemListener`. `setItem` sets bit
 * 0x1 and `setItemHandler` sets bit 0x2, and each requests a rebind. When 0x1 or the
 * full-invalidate bit 0x4 is set, `executeBindings` reads every display value from the item and
 * its video model. It then writes texts, icons, visibility, the outline, the thumbnail and the
 * content description. Two `ClickCallback` listeners are attached only on a full invalidation.
 * They send row and action-icon clicks through `onItemClick` to the handler, which is read at
 * click time.
 */
package app.databinding;

import android.text.SpannedString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.callback.ClickCallback;
import app.player.detail.list.VideoListItem;
import app.player.detail.list.VideoModelImpl;
import app.ui.bindings.ViewExtensionsKt;
import app.util.PlayBallUtils;
import app.util.ViewUtils;

import com.kakao.playball.R;

public class VideoViewHolderBinding extends VideoItemBinding implements ClickCallback.Listener {

	/**
	 * Source id 1 is set on `rootLayout`, and its clicks call `onSearchItemInfoClick`.
	 */
	public final View.OnClickListener firstClickListener;

	/**
	 * Source id 2 is set on `actionImage`, and its clicks call `onSearchItemClick`.
	 */
	public final View.OnClickListener secondClickListener;

	/**
	 * Holds -1 until the constructor's `invalidateAll` sets it to 4.
	 */
	public long dirtyFlags = -1L;

	public VideoViewHolderBinding(final DataBindingComponent bindingComponent, @NonNull View root) {
		// Passing a null id map means all ten views come from binding tags, filling slots 0 to 9.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
	}

	private VideoViewHolderBinding(final DataBindingComponent bindingComponent, View root, final Object[] bindings) {
		// Slot to field: 9 action, 4 avatar, 1 icon, 0 root, 2 subtitle, 3 duration, 6 view count,
		// 5 date, 7 title, 8 channel.
		super(
				bindingComponent,
				root, 0,
				(ImageView) bindings[9],
				(ImageView) bindings[4],
				(ImageView) bindings[1],
				(ConstraintLayout) bindings[0],
				(TextView) bindings[2],
				(TextView) bindings[3],
				(TextView) bindings[6],
				(TextView) bindings[5],
				(TextView) bindings[7],
				(TextView) bindings[8]);
		this.actionImage.setTag((Object) null);
		this.avatarImage.setTag((Object) null);
		this.iconImage.setTag((Object) null);
		this.rootLayout.setTag((Object) null);
		this.subtitleText.setTag((Object) null);
		this.durationText.setTag((Object) null);
		this.viewCountText.setTag((Object) null);
		this.dateText.setTag((Object) null);
		this.titleText.setTag((Object) null);
		this.channelText.setTag((Object) null);
		root.setTag(R.id.dataBinding, (Object) this);
		this.secondClickListener = (View.OnClickListener) new ClickCallback(this, 2);
		this.firstClickListener = (View.OnClickListener) new ClickCallback(this, 1);
		this.invalidateAll();
	}

	@Override
	public final void onItemClick(final int sourceId, final View view) {
		// Example: a row tap arrives as id 1 and calls `onSearchItemInfoClick(item)`; an
		// action-icon tap arrives as id 2 and calls `onSearchItemClick(item)`. A null handler or
		// any other id does nothing.
		switch (sourceId) {
		default:
			break;
		case 1: {
			final VideoListItem.SearchVideoItem videoItem = this.item;
			final VideoListItem.SearchVideoItem.SearchItemListener handler = this.itemHandler;
			if (handler != null) {
				handler.onSearchItemInfoClick(videoItem);
				break;
			}
			break;
		}
		case 2: {
			final VideoListItem.SearchVideoItem videoItem = this.item;
			final VideoListItem.SearchVideoItem.SearchItemListener handler = this.itemHandler;
			if (handler != null) {
				handler.onSearchItemClick(videoItem);
				break;
			}
			break;
		}
		}
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final VideoListItem.SearchVideoItem mItem = this.item;
		// 0x5 is item changed (0x1) or full invalidation (0x4); a handler change alone redraws
		// nothing.
		final long itemChanged = 0x5L & dirtyFlags;
		String duration = null;
		boolean showViewCount = false;
		boolean showDuration = false;
		int titleColor = 0;
		String title = null;
		String viewCount = null;
		int titleIcon = 0;
		int viewCountIcon = 0;
		String channelName = null;
		String subtitle = null;
		boolean showAction = false;
		SpannedString description = null;
		boolean live = false;
		String contentDescription = null;
		int outlineRes = 0;
		boolean showSubtitle = false;
		int channelIcon = 0;
		String thumbnailUrl = null;
		if (itemChanged != 0L) {
			// These stay null when the item is null, and `safeUnbox` below turns them into 0.
			Integer titleIconRes = null;
			Integer viewCountIconRes = null;
			Integer channelIconRes = null;
			if (mItem != null) {
				// `video` is dereferenced without a check, so a non-null item must carry a
				// non-null video.
				final VideoModelImpl video = mItem.video;
				// `titleIconRes` is never read from the item, so `titleIcon` is always 0.
				titleIconRes = null;
				contentDescription = mItem.text;
				duration = video.videoDuration;
				live = mItem.isLive();
				viewCountIconRes = video.infoSecondDrawable;
				showViewCount = mItem.showCount;
				channelIconRes = mItem.pdLevelIcon;
				showDuration = mItem.showDuration;
				description = mItem.getDescription();
				titleColor = video.infoFirstColor;
				thumbnailUrl = video.videoThumbnailUrl;
				// True for every non-null item and false when the item is null.
				showAction = true;
				title = video.videoTitle;
				outlineRes = mItem.outlineRes;
				// Example: if `infoFirst` is null or "", `showSubtitle` is false and the subtitle
				// view gets false.
				showSubtitle = video.infoFirst != null && !video.infoFirst.isEmpty();
				subtitle = video.infoFirst;
				viewCount = video.ccuCount;
				channelName = video.channelName;
			}
			titleIcon = ViewDataBinding.safeUnbox(titleIconRes);
			viewCountIcon = ViewDataBinding.safeUnbox(viewCountIconRes);
			channelIcon = ViewDataBinding.safeUnbox(channelIconRes);
		}
		// Only the full-invalidate bit attaches the listeners, so `setItem` does not attach them
		// again.
		if ((dirtyFlags & 4L) != 0x0L) {
			this.actionImage.setOnClickListener(this.secondClickListener);
			this.rootLayout.setOnClickListener(this.firstClickListener);
		}
		if (itemChanged != 0L) {
			ViewExtensionsKt.setVisibleAnimated(this.actionImage, showAction, null);
			ViewExtensionsKt.setVisibleAnimated(this.avatarImage, live, null);
			// only a valid resource id replaces the background
			if (outlineRes > 0) {
				// Any other value clears the background, so a recycled row does not keep the
				// previous item's outline.
				this.iconImage.setBackgroundResource(outlineRes);
			} else {
				// Covers 0 and any negative value.
				this.iconImage.setBackground(null);
			}
			PlayBallUtils.loadThumbnail(this.iconImage, thumbnailUrl, 0, 0);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
			ViewExtensionsKt.setVisibleAnimated(this.subtitleText, showSubtitle, null);
			ViewUtils.setTextOrHide(this.durationText, duration);
			ViewExtensionsKt.setVisibleAnimated(this.durationText, showDuration, null);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, viewCount);
			PlayBallUtils.setDrawables(this.viewCountText, viewCountIcon, 0, 0, 0);
			ViewExtensionsKt.setVisibleAnimated(this.viewCountText, showViewCount, null);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, description);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
			// With a null item, `titleColor` stays 0, which as a color int is fully transparent.
			this.titleText.setTextColor(titleColor);
			PlayBallUtils.setDrawables(this.titleText, titleIcon, 0, 0, 0);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelText, channelName);
			PlayBallUtils.setDrawables(this.channelText, channelIcon, 0, 0, 0);
			// `setContentDescription` needs API level 4 or higher.
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				this.rootLayout.setContentDescription(contentDescription);
			}
		}
	}
    
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 is the full-invalidate bit, so the next pass attaches the listeners and
			// rebinds the item.
			this.dirtyFlags = 4L;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object o) {
		// Id 2 is the item and id 3 is the handler; any other id returns false without storing
		// anything.
		if (2 == variableId) {
			this.setItem((VideoListItem.SearchVideoItem) o);
		} else {
			if (3 != variableId) {
				return false;
			}
			this.setItemHandler((VideoListItem.SearchVideoItem.SearchItemListener) o);
		}
		return true;
	}

	@Override
	public void setItem(final VideoListItem.SearchVideoItem mItem) {
		this.item = mItem;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		this.notifyPropertyChanged(2);
		this.requestRebind();
	}

	@Override
	public void setItemHandler(
			final VideoListItem.SearchVideoItem.SearchItemListener mItemHandler) {
		this.itemHandler = mItemHandler;
		synchronized (this) {
			this.dirtyFlags |= 0x2L;
		}
		this.notifyPropertyChanged(3);
		this.requestRebind();
	}
	
}
