/*
 * Abstract base for a search channel row. It holds six view references plus the `userItem` and
 * `badgeItem` variables. Subclasses pass in the views they found and implement `setUser`.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.search.SearchListAdapter;
import app.search.SearchSection;

import com.kakao.playball.ui.widget.profile.RoundBadgeView;

public abstract class ViewholderSearchChannelBinding extends ViewDataBinding {

	public ViewholderSearchChannelBinding(final Object bindingComponent, final View root,
			final int localFieldCount, final ImageView image,
			final RoundBadgeView roundBadgeView, final TextView nameText,
			final AppCompatTextView subtitleText, final TextView countText,
			final AppCompatTextView timeText) {
		super(bindingComponent, root, localFieldCount);
		// The constructor parameters `image` and `roundBadgeView` are stored as `profileImage` and
		// `roundBadge`; the other four keep their names.
		this.profileImage = image;
		this.roundBadge = roundBadgeView;
		this.nameText = nameText;
		this.subtitleText = subtitleText;
		this.countText = countText;
		this.timeText = timeText;
	}

	public abstract void setUser(
			@Nullable final SearchSection.ChannelItem user);

	/**
	 * Only `countText` among the views is declared non-null; the others carry no nullness
	 * annotation.
	 */
	@NonNull
	public final TextView countText;
	public final TextView nameText;
	public final ImageView profileImage;
	public final RoundBadgeView roundBadge;
	public final AppCompatTextView subtitleText;
	public final AppCompatTextView timeText;
	@Nullable
	public SearchListAdapter.SearchListener badgeItem;
	@Nullable
	public SearchSection.ChannelItem userItem;
	
	public static final int NO_FLAG = 0;
}
