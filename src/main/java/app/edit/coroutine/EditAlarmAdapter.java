/*
 * Backs the alarm edit RecyclerView with three row types: a count header at position 0, one row
 * per ChannelSubscription, and an optional loading footer at the end. The header and rows are
 * bound through BindableViewHolder.bind2, and binding also drives paging through the Paginator
 * passed to the superclass. Row buttons are wired in the ChannelViewHolder constructor to
 * AlarmToggleAction and DeleteClickAction, which reach the ChannelActionListener through the
 * holder's adapter field. The fragment's observers set subscriptions, channelCount and showFooter
 * directly and then call the notify methods themselves.
 */
package app.edit.coroutine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.channel.ChannelSkinData;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.domain.model.user.User;

import app.ads.LoadingHolders;
import app.databinding.ViewholderEditAlarmItemBinding;
import app.home.viewholder.OriginalVideoItemViewHolder;
import app.log.CompositeLogSink;
import app.paging.PaginatedAdapter;
import app.paging.Paginator;
import app.util.PlayBallUtils;
import app.util.FormatUtils;
import app.util.IconRotator;
import app.util.PdLevelIconBinder;
import app.coroutine.ViewHelper;
import app.glide.CircleCropTransformation;
import g.a.b.recycler.lifecycle.BindableViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EditAlarmAdapter extends PaginatedAdapter<RecyclerView.ViewHolder> {
    /**
     * Replaced wholesale by ChannelListObserver; a row at position p maps to index p - 1 here,
     * because the header takes position 0.
     */
    public List<ChannelSubscription> subscriptions;
    /**
     * Total taken from the view model and bound to the header; it is set separately from
     * subscriptions.size().
     */
    public long channelCount;
    /**
     * Toggled by UiStateObserver; when true, one extra row is appended after the subscriptions.
     */
    public boolean showFooter;
    public final ChannelActionListener listener;
    /**
     * Supplies the placeholder and error drawables for profile images.
     */
    public final LoadingHolders imageLoader;

    /**
     * Starts empty, with a zero count and no footer, so only the header row shows until data
     * arrives.
     */
    public EditAlarmAdapter(Paginator paginator, CompositeLogSink crashReporter,
                            LoadingHolders imageLoader, ChannelActionListener actionListener) {
        super(paginator);
        subscriptions = new ArrayList<>();
        channelCount = 0;
        showFooter = false;
        this.imageLoader = imageLoader;
        listener = actionListener;
    }

    @Override
    public int getItemCount() {
        // Header plus rows plus optional footer: 5 subscriptions with showFooter true give 7
        // items, with position 0 the header, 1 to 5 the rows and 6 the footer.
        return (showFooter ? 1 : 0) + 1 + subscriptions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes used by onCreateViewHolder: 0 header, 1 subscription row, 2 footer. Any
        // position past the rows is the footer.
        if (position == 0) {
            return 0; // header
        } else if (position < subscriptions.size() + 1) {
            return 1; // item
        } else {
            return 2; // footer
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindableViewHolder bindableViewHolder = (BindableViewHolder) holder;

        // Request the next page once the bound position comes close to the end
        Paginator pager = paginator;
        int itemCount = getItemCount();
        // isLoadingMore works as a one-shot gate: it is cleared before the paginator is called, so
        // only one request fires until it is set true again. With threshold 3 and 10 items,
        // binding position 7 or later triggers it.
        if (pager.isLoadingMore && itemCount - position <= pager.threshold) {
            pager.isLoadingMore = false;
            pager.onBindViewHolder();
        }

        int type = getItemViewType(position);
        // The footer (type 2) gets no bind2 call; it only shows its loading layout.
        if (type == 0) bindableViewHolder.bind2(channelCount);
        else if (type == 1) bindableViewHolder.bind2(subscriptions.get(position - 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type inflates its own layout; any type other than 0 and 1 yields the loading
        // footer holder.
        if (viewType == 0) {
            return new AlarmCountViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.viewholder_my_favorite_edit_header, parent, false));
        }
        if (viewType == 1) {
            return new ChannelViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.viewholder_edit_alarm_item, parent, false));
        }
        return new OriginalVideoItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.viewholder_footer_loading, parent, false));
    }

    /**
     * Implemented by AlarmActionHandler: requestDelete confirms before unsubscribing, while
     * deleteSubscription sends a modified subscription at once.
     */
    public interface ChannelActionListener {
        void requestDelete(ChannelSubscription channelSubscription);

        void deleteSubscription(ChannelSubscription channelSubscription);
    }

    /**
     * Subscription row. It keeps the last bound subscription, so the click actions act on whatever
     * the row currently shows.
     */
    public class ChannelViewHolder extends BindableViewHolder {
        public ChannelSubscription subscription;
        /**
         * Pixel size for the circular profile crop, read once from resources in the constructor.
         */
        public int thumbSize;
        /**
         * Overlay color passed to the circle-crop transformation together with thumbSize.
         */
        public int dimColor;

        public final ViewholderEditAlarmItemBinding binding;

        // Gives the click actions access to the enclosing adapter
        public final EditAlarmAdapter adapter = EditAlarmAdapter.this;

        public ChannelViewHolder(View view) {
            super(view);

            // missingId always holds the view being looked up, so if any findViewById returns
            // null, the exception below names that first missing ID. All nine views must be
            // present.
            int missingId = R.id.btn_alarm_check;
            ImageView btnAlarmCheck = (ImageView) view.findViewById(R.id.btn_alarm_check);
            if (btnAlarmCheck != null) {
                missingId = R.id.btn_delete;
                ImageView btnDelete = (ImageView) view.findViewById(R.id.btn_delete);
                if (btnDelete != null) {
                    missingId = R.id.frame_thumb;
                    RelativeLayout frameThumb = (RelativeLayout) view.findViewById(R.id.frame_thumb);
                    if (frameThumb != null) {
                        missingId = R.id.image_level_badge;
                        ImageView imageLevelBadge = (ImageView) view.findViewById(R.id.image_level_badge);
                        if (imageLevelBadge != null) {
                            missingId = R.id.image_live_badge;
                            ImageView imageLiveBadge = (ImageView) view.findViewById(R.id.image_live_badge);
                            if (imageLiveBadge != null) {
                                missingId = R.id.image_thumb_view;
                                ImageView imageThumbView = (ImageView) view.findViewById(R.id.image_thumb_view);
                                if (imageThumbView != null) {
                                    missingId = R.id.text_channel_title;
                                    TextView textChannelTitle = (TextView) view.findViewById(R.id.text_channel_title);
                                    if (textChannelTitle != null) {
                                        missingId = R.id.text_pd_name;
                                        TextView textPdName = (TextView) view.findViewById(R.id.text_pd_name);
                                        if (textPdName != null) {
                                            missingId = R.id.text_subscribe_count;
                                            TextView textSubscribeCount = (TextView) view.findViewById(R.id.text_subscribe_count);
                                            if (textSubscribeCount != null) {
                                                // The root view must be a LinearLayout, or the cast
                                                // throws ClassCastException.
                                                binding = new ViewholderEditAlarmItemBinding((LinearLayout) view,
                                                        btnAlarmCheck, btnDelete, frameThumb, imageLevelBadge,
                                                        imageLiveBadge, imageThumbView, textChannelTitle,
                                                        textPdName, textSubscribeCount);

                                                Context context = view.getContext();
                                                thumbSize = context.getResources().getDimensionPixelSize(R.dimen.profile_image_size);
                                                dimColor = androidx.core.content.ContextCompat.getColor(context, R.color.ktv_c_0F000000);

                                                // Both buttons are wired through
                                                // ViewHelper.setDebouncedClickListener. The actions
                                                // read subscription at click time, so a recycled
                                                // holder acts on its newest row.
                                                ViewHelper.setDebouncedClickListener(binding.btnAlarmCheck, new AlarmToggleAction(this));

                                                ViewHelper.setDebouncedClickListener(binding.btnDelete, new DeleteClickAction(this));

                                                // The delete button is marked selected once here,
                                                // and bind2 never changes it.
                                                binding.btnDelete.setSelected(true);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void bind2(Object data) {
            // Non-subscription data is ignored, and the holder keeps its earlier content.
            if (!(data instanceof ChannelSubscription)) return;

            subscription = (ChannelSubscription) data;

            // A null alarm flag shows as off.
            boolean setAlarm = com.google.common.base.Optional.fromNullable(subscription.getSetAlarm()).or(false);
            binding.btnAlarmCheck.setSelected(setAlarm);

            Channel channel = subscription.getChannel();
            // With no channel, only the alarm button is updated; title, counts, badges and image
            // keep what an earlier bind set.
            if (channel != null) {
                String name = com.google.common.base.Optional.fromNullable(channel.getName()).or("");

                binding.textChannelTitle.setText(name);
                binding.textSubscribeCount.setText(FormatUtils.formatLong(channel.getSubscriberCount()));

                // The live badge is shown only while getOnAir() is true and is removed from layout
                // otherwise.
                binding.imageLiveBadge.setVisibility(channel.getOnAir() ? View.VISIBLE : View.GONE);

                ChannelSkinData skinData = channel.getChannelSkinData();
                // A missing skin or profile URL becomes an empty string, which selects the
                // fallback icon below.
                String pdImageUrl = skinData != null ? com.google.common.base.Optional.fromNullable(skinData.getProfileImageUrl()).or(""): "";

                if (!org.apache.commons.lang3.StringUtils.isEmpty(pdImageUrl)) {
                    // Each load takes the next placeholder holder from the image loader and falls
                    // back to its error drawable; the result is circle-cropped using dimColor and
                    // thumbSize.
                    LoadingHolders.Holder holder = imageLoader.nextProfileHolder();
                    PlayBallUtils.getViewImageManager(itemView)
                            .load(pdImageUrl)
                            .centerCrop()
                            .placeholder(holder.drawable)
                            .error(imageLoader.errorProfileDrawable)
                            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCropTransformation(dimColor, thumbSize)))
                            .into(binding.imageThumbView);
                } else {
                    // Without a URL, the thumbnail gets whichever icon IconRotator.nextIcon()
                    // returns at bind time.
                    binding.imageThumbView.setImageResource(IconRotator.nextIcon());
                }

                User user = channel.getUser();
                if (user != null) {
                    String username = com.google.common.base.Optional.fromNullable(user.getName()).or("");

                    binding.textPdName.setText(username);
                    // The level badge is set only for non-original channels that have a user.
                    if (!channel.isOriginal()) {
                        PdLevelIconBinder.setLevelIcon(binding.imageLevelBadge, user.getPdLevelForView());
                    }
                }
            }
        }
    }
}
