/*
 * Builds a dismissible channel card from an inflated FrameLayout root. It resolves each child
 * view, fills them from a BroadcastStat and a thumbnail bitmap, and routes the close image to a
 * CloseListener. The lookups form a nested chain that records the id it is about to resolve, so
 * the first absent view ends the chain. The profile image loads asynchronously through the view's
 * image manager, while the text and the thumbnail are set in the constructor.
 */
package app.ui.broadcast.menu;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kakao.playball.R;

import app.ads.LoadingHolders;
import app.databinding.ChannelCardBinding;
import app.util.PlayBallUtils;
import app.util.FormatUtils;
import app.video.model.BroadcastStat;

public class ChannelCardViewHolder {

    public ChannelCardBinding binding;
    public View rootView;
    /**
     * CloseClickListener reads this when the close image is tapped; while it is null, taps do
     * nothing.
     */
    public CloseListener closeListener;

    public ChannelCardViewHolder(View rootView, LoadingHolders loadingHolders, BroadcastStat stats, Bitmap bitmap, CloseListener listener) {
        // The no-op listener makes the whole card clickable, so taps on empty card areas are
        // consumed here instead of reaching views underneath.
        rootView.setOnClickListener(NoOpClickListener.INSTANCE);
        // Looks up every card view; the id of the first missing one is reported below.
        int missingId = R.id.image_channel;
        ImageView imageChannel = (ImageView) rootView.findViewById(R.id.image_channel);
        if (imageChannel != null) {
            missingId = R.id.image_close;
            ImageView imageClose = (ImageView) rootView.findViewById(R.id.image_close);
            if (imageClose != null) {
                missingId = R.id.image_complete_thumbnail;
                ImageView imageCompleteThumbnail = (ImageView) rootView.findViewById(R.id.image_complete_thumbnail);
                if (imageCompleteThumbnail != null) {
                    // The root must itself be a FrameLayout, or this cast throws
                    // ClassCastException; the same layout fills two binding slots.
                    FrameLayout layout = (FrameLayout) rootView;
                    missingId = R.id.text_channel_name;
                    TextView textChannelName = (TextView) rootView.findViewById(R.id.text_channel_name);
                    if (textChannelName != null) {
                        missingId = R.id.text_play_count;
                        TextView textPlayCount = (TextView) rootView.findViewById(R.id.text_play_count);
                        if (textPlayCount != null) {
                            missingId = R.id.text_total_time;
                            TextView textTotalTime = (TextView) rootView.findViewById(R.id.text_total_time);
                            if (textTotalTime != null) {
                                this.binding = new ChannelCardBinding(layout, imageChannel, imageClose, imageCompleteThumbnail, layout, textChannelName, textPlayCount, textTotalTime);
                                this.rootView = rootView;
                                this.closeListener = listener;

                                imageCompleteThumbnail.setImageBitmap(bitmap);

                                binding.textChannelName.setText(stats.channelName);
                                binding.textPlayCount.setText(stats.playCount);

                                // A null thumbnail URL becomes an empty string, so null and empty
                                // both take the error-drawable branch.
                                String profileUrl = com.google.common.base.Optional.fromNullable(stats.channelThumbnail).or("");
                                if (org.apache.commons.lang3.StringUtils.isEmpty(profileUrl)) {
                                    binding.imageChannel.setImageDrawable(loadingHolders.errorProfileDrawable);
                                } else {
                                    // The holder's drawable shows while the load is pending, and a
                                    // failed load falls back to the same error drawable as a
                                    // missing URL; circleCrop after centerCrop gives a round
                                    // image.
                                    LoadingHolders.Holder holder = loadingHolders.nextProfileHolder();
                                    PlayBallUtils.getViewImageManager(rootView).load(profileUrl)
                                            .centerCrop()
                                            .placeholder(holder.drawable)
                                            .error(loadingHolders.errorProfileDrawable)
                                            .circleCrop()
                                            .into(binding.imageChannel);
                                }

                                String videoTime = FormatUtils.formatDuration(stats.stoppedAt - stats.startedAt);
                                binding.textTotalTime.setText(videoTime);
                                binding.imageClose.setOnClickListener(new CloseClickListener(this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, which
        // becomes a readable resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public interface CloseListener {
        void onClose();
    }

}
