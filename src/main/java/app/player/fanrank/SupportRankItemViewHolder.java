/*
 * Header row holder for first place. It collects its views by ID into a binding. Binding a
 * RankDonation shows the full first-place look: the name, the percent label, and a progress view
 * that receives the profile bitmap and animates. Anything else, null included, gets a plain look.
 * Profile images load through Glide into a SimpleTarget kept in a field, and every bind clears the
 * previous target first, so a slow earlier load cannot land on a rebound row.
 */
package app.player.fanrank;

import android.view.ViewGroup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.rank.RankDonation;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.domain.model.user.UserSkinData;
import com.kakao.playball.ui.player.widget.RankProgressView;
import com.squareup.phrase.Phrase;

import app.databinding.RankItemBinding;
import app.request.ProfileImages;
import app.util.PlayBallUtils;
import g.a.b.recycler.lifecycle.BindableViewHolder;

public class SupportRankItemViewHolder extends BindableViewHolder {
    public RankItemBinding binding;
    /**
     * Null before the first RankDonation bind and after each clear, so each holder has at most one
     * pending load.
     */
    private SimpleTarget<Bitmap> profileTarget;

    public SupportRankItemViewHolder(View view) {
        super(view);

        // missingId is updated before each lookup, so the exception names the first view not
        // found. Lookups run in a fixed order and stop at the first miss.
        int missingId = R.id.icon_top_medal;
        ImageView imageView = (ImageView) view.findViewById(R.id.icon_top_medal);
        if (imageView != null) {
            missingId = R.id.image_profile_bg;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.image_profile_bg);
            if (frameLayout != null) {

                // The root view is passed to the binding twice: once as the binding root and once
                // in a child slot.
                ViewGroup relativeLayout = (ViewGroup) view;

                missingId = R.id.rank_progress_view;
                RankProgressView rankProgressView = (RankProgressView) view.findViewById(R.id.rank_progress_view);
                if (rankProgressView != null) {
                    missingId = R.id.text_bottom_label;
                    TextView bottomLabelText = (TextView) view.findViewById(R.id.text_bottom_label);
                    if (bottomLabelText != null) {
                        missingId = R.id.text_nickname;
                        TextView nicknameText = (TextView) view.findViewById(R.id.text_nickname);
                        if (nicknameText != null) {
                            missingId = R.id.text_nickname_bg;
                            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.text_nickname_bg);
                            if (linearLayout != null) {
                                missingId = R.id.text_support_percent;
                                TextView supportPercentText = (TextView) view.findViewById(R.id.text_support_percent);
                                if (supportPercentText != null) {

                                    this.binding = new RankItemBinding(relativeLayout, imageView, frameLayout, relativeLayout, rankProgressView, bottomLabelText, nicknameText, linearLayout, supportPercentText);
                                    Context context = view.getContext();
                                    context.getResources().getDimensionPixelSize(R.dimen.profile_image_size);
                                    ContextCompat.getColor(context, R.color.ktv_c_1A000000);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void bind2(Object o) {
        // Clearing first cancels the load from any earlier bind, so its callback cannot set
        // another rank's bitmap or percent.
        if (this.profileTarget != null) {
            PlayBallUtils.getViewImageManager(this.itemView.getContext()).clear(this.profileTarget);
            this.profileTarget = null;
        }
        if (o instanceof RankDonation) {
            // Each of these six properties is set the other way in the else branch, so a recycled
            // holder always ends up fully in one look or the other.
            this.binding.layoutContainer.setBackgroundResource(R.drawable.layer_rank_list_underline);
            this.binding.subContainer.setVisibility(View.VISIBLE);
            this.binding.icon.setVisibility(View.VISIBLE);
            this.binding.progressView.setVisibility(View.VISIBLE);
            this.binding.frameContainer.setBackgroundResource(R.drawable.shape_rank_top_bg);
            this.binding.nameText.setVisibility(View.GONE);

            final RankDonation rankDonation = (RankDonation) o;
            User user = rankDonation.getUser();
            // default image unless the user's skin data provides one
            String imageUrl = ProfileImages.getRandomProfileImageUrl();
            // Cleared first, so a donation without a user shows no name rather than the last one
            // bound.
            this.binding.rankText.setText("");
            if (user != null) {
                this.binding.rankText.setText(user.getName());
                UserSkinData userSkinData = user.getUserSkinData();
                if (userSkinData != null) {
                    // The skin's URL replaces the random default even when that URL is null.
                    imageUrl = userSkinData.getProfileImageUrl();
                }
            }

            // Loaded as a Bitmap because the progress view takes its profile image through
            // setProfileImage as a bitmap.
            RequestBuilder<Bitmap> requestBuilder = PlayBallUtils.getViewImageManager(this.itemView.getContext()).asBitmap().load(imageUrl);
            // A plain SimpleTarget is not tied to the view, so it is kept and cleared on rebind.
            // The callback uses the rankDonation captured at bind time.
            this.profileTarget = requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    RankProgressView rankProgressView = SupportRankItemViewHolder.this.binding.progressView;
                    // The percent and image reach the progress view only when the image arrives.
                    // Until then it keeps its earlier state.
                    if (rankProgressView != null) {
                        rankProgressView.setCurrent(rankDonation.getPercent());
                        SupportRankItemViewHolder.this.binding.progressView.setProfileImage(bitmap);
                        RankProgressView progressView = SupportRankItemViewHolder.this.binding.progressView;
                        // Clearing and resetting the stored animation restarts it from the
                        // beginning on each image delivery instead of continuing a running one.
                        progressView.clearAnimation();
                        progressView.animation.reset();
                        progressView.startAnimation(progressView.animation);
                    }
                }
            });


            TextView textView = this.binding.countText;
            // Set right away, without waiting for the image load.
            Phrase from = Phrase.from(this.itemView.getContext(), R.string.rank_support_percent_label);
            from.put("percent_count", String.valueOf(rankDonation.getPercent()));
            textView.setText(from.format().toString());

        } else {
            // Plain look for null or non-RankDonation data, as when the header binds before any
            // ranking has arrived.
            this.binding.layoutContainer.setBackgroundResource(R.color.ktv_c_F4F9FF);
            this.binding.subContainer.setVisibility(View.GONE);
            this.binding.icon.setVisibility(View.GONE);
            this.binding.progressView.setVisibility(View.GONE);
            this.binding.frameContainer.setBackgroundResource(R.drawable.bg_top_rank_frame);
            this.binding.nameText.setVisibility(View.VISIBLE);
        }
    }
}
