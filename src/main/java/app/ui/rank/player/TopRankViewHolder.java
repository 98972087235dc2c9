/*
 * Header holder with two looks. Given a RankPlayer, it shows the name and a circle-cropped badge
 * image on the ranked backgrounds. Given anything else, including a null topPlayer before data
 * arrives, it hides those views and shows the plain frame and name text. The image URL starts as a
 * random profile image and is replaced by the user's skin image URL when skin data exists.
 */
package app.ui.rank.player;

import android.view.View;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.rank.RankPlayer;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.domain.model.user.UserSkinData;
import com.bumptech.glide.request.BaseRequestOptions;

import app.databinding.ItemProfileBinding;
import app.glide.CircleCropRequestBuilder;
import g.a.b.recycler.lifecycle.BindableViewHolder;
import app.request.ProfileImages;
import app.util.PlayBallUtils;

public class TopRankViewHolder extends BindableViewHolder {

    public ItemProfileBinding binding;

    public TopRankViewHolder(View view) {
        super(view);

        binding = ItemProfileBinding
                .bind(view);
    }

    @Override
    public void bind2(Object item) {
        if (item instanceof RankPlayer) {
            // Both branches set the same six views, so a recycled holder never keeps the other
            // branch's look.
            binding.infoLayout
                    .setBackgroundResource
                            (R.drawable
                                    .layer_rank_list_underline);
            binding.levelText
                    .setVisibility
                            (View.VISIBLE);

            binding.avatarImage
                    .setVisibility
                            (View.VISIBLE);
            binding.badgeImage
                    .setVisibility
                            (View.VISIBLE);

            binding.contentFrame
                    .setBackgroundResource
                            (R.drawable
                                    .shape_rank_top_bg);

            // nameText is hidden in this branch, and the player's name goes into levelText
            // instead.
            binding.nameText
                    .setVisibility
                            (View.GONE);

            RankPlayer player = (RankPlayer) item;

            // Fallback URL, used when there is no user or no skin data.
            String profile = ProfileImages.getRandomProfileImageUrl();
            User user = player.getUser();
            if (user != null) {
                // Without a user, levelText keeps its earlier text.
                binding.levelText
                        .setText(user.getName());

                UserSkinData userSkinData = user
                        .getUserSkinData();
                if (userSkinData != null) {
                    // When skin data exists, its URL is used as is, and no fallback is applied
                    // afterwards.
                    profile = userSkinData
                            .getProfileImageUrl();
                }
            }

            // dontAnimate makes the image appear without a transition.
            BaseRequestOptions<?> request = PlayBallUtils.getViewImageManager(itemView)
                    .load(profile)
                    .dontAnimate();
            // fitCenter is applied first, then the cast to CircleCropRequestBuilder reaches
            // circleCrop() and into(). This requires the image manager to return that builder
            // type.
            BaseRequestOptions<?> transformed = request
                    .fitCenter();
            ((CircleCropRequestBuilder) transformed)
                    .circleCrop()
                    .into(binding.badgeImage);
        } else {
            // Non-player branch: plain color and frame, with nameText shown in place of the level,
            // avatar and badge views.
            binding.infoLayout
                    .setBackgroundResource
                            (R.color.ktv_c_F4F9FF);

            binding.levelText
                    .setVisibility
                            (View.GONE);

            binding.avatarImage
                    .setVisibility
                            (View.GONE);
            binding.badgeImage
                    .setVisibility
                            (View.GONE);

            binding.contentFrame
                    .setBackgroundResource
                            (R.drawable.bg_top_rank_frame);

            binding.nameText
                    .setVisibility
                            (View.VISIBLE);
        }
    }

}
