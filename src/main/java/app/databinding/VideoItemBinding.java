/*
 * Abstract base for a video list row. It holds ten view references plus the `item` and
 * `itemHandler` variables, which subclasses set through `setItem` and `setItemHandler`. `inflate`
 * builds a row from `viewholder_video_item` through the data binding library and casts the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.player.detail.list.VideoListItem;

import com.kakao.playball.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class VideoItemBinding extends ViewDataBinding {

	public VideoItemBinding(final Object bindingComponent, final View root,
			final int localFieldCount, final ImageView actionImage,
			final ImageView avatarImage, final ImageView iconImage,
			final ConstraintLayout rootLayout, final TextView subtitleText,
			final TextView durationText, final TextView viewCountText,
			final TextView dateText, final TextView titleText,
			final TextView channelText) {
		super(bindingComponent, root, localFieldCount);
		this.actionImage = actionImage;
		this.avatarImage = avatarImage;
		this.iconImage = iconImage;
		this.rootLayout = rootLayout;
		this.subtitleText = subtitleText;
		this.durationText = durationText;
		this.viewCountText = viewCountText;
		this.dateText = dateText;
		this.titleText = titleText;
		this.channelText = channelText;
	}

	/**
	 * `b` is passed through as the attach-to-parent flag of `inflateInternal`. The cast throws
	 * `ClassCastException` if the layout's binding is not a subclass of this type.
	 */
	public static VideoItemBinding inflate(final LayoutInflater layoutInflater,
			final ViewGroup viewGroup, final boolean b) {
		// the default component is looked up, but the layout is inflated without one
		DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
		return (VideoItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.viewholder_video_item, viewGroup, b, null);
	}

	public abstract void setItem(final VideoListItem.SearchVideoItem item);

	public abstract void setItemHandler(
			final VideoListItem.SearchVideoItem.SearchItemListener itemHandler);

	/**
	 * Written by the subclass setters, then read both during binding and at click time.
	 */
	public VideoListItem.SearchVideoItem item;
	public VideoListItem.SearchVideoItem.SearchItemListener itemHandler;
	public final ImageView actionImage;
	public final ImageView avatarImage;
	public final TextView channelText;
	public final TextView dateText;
	public final TextView durationText;
	public final ImageView iconImage;
	public final TextView titleText;
	public final ConstraintLayout rootLayout;
	public final TextView subtitleText;
	public final TextView viewCountText;
}
