/*
 * Binds the header row of a player ranking list. When the item is a RankPlayer it shows the top
 * player's nickname, medal icon and a circular profile image loaded with Glide. Any other item,
 * including null, hides those views and shows the bottom label instead. ButterKnife fills the view
 * fields in the constructor, so bind only works after construction. Both branches set the same six
 * view properties, so a recycled holder is fully switched between the two looks whichever state it
 * had before.
 */
package com.kakao.playball.ui.player.live.rank.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kakao.playball.R;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.rank.RankPlayer;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.domain.model.user.UserSkinData;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.tv.player.utils.ChannelImageUtils;

public class PlayerRankViewHolderHeader extends GenericViewHolder {
    @BindView(R.id.rank_header_view) public View rankHeaderView;
    @BindView(R.id.icon_top_medal) public ImageView iconTopMedalView;
    @BindView(R.id.image_profile_bg) public View profileImageBgView;
    @BindView(R.id.image_profile) public ImageView profileImageView;
    @BindView(R.id.text_nickname) public TextView nicknameTextView;
    @BindView(R.id.text_bottom_label) public TextView noItemTextView;

    public PlayerRankViewHolderHeader(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(@Nullable Object item) {
        // instanceof is false for null, so a null item falls through to the empty-state branch.
        if (item instanceof RankPlayer) {
            rankHeaderView.setBackgroundResource(R.drawable.layer_rank_list_underline);
            nicknameTextView.setVisibility(View.VISIBLE);
            iconTopMedalView.setVisibility(View.VISIBLE);
            profileImageView.setVisibility(View.VISIBLE);
            profileImageBgView.setBackgroundResource(R.drawable.shape_rank_top_bg);
            noItemTextView.setVisibility(View.GONE);

            // Fallback image URL, built from the name that ChannelImageUtils returns; it is kept
            // whenever the user or its skin data is missing.
            String noImage = String.format("http://cdn.example/tv/2016/common/profile/%s", ChannelImageUtils.getChannelNoImage());
            String profileImage = noImage;
            User user = ((RankPlayer) item).getUser();
            // With no user the nickname text is not touched, so it keeps whatever text the view
            // already had.
            if (user != null) {
                nicknameTextView.setText(user.getName());

                UserSkinData playerData = user.getUserSkinData();
                if (playerData != null) {
                    profileImage = playerData.getProfileImageUrl();
                }
            }

            // Loads either the skin profile URL or the fallback URL into the profile view,
            // skipping Glide's transition animation and finishing with a circular crop.
            GlideApp.with(itemView)
                    .load(profileImage)
                    .dontAnimate()
                    .fitCenter()
                    .centerCrop()
                    .circleCrop()
                    .into(profileImageView);

        } else {
            // Empty-state look: no player data, so the nickname, medal and profile views are
            // hidden and only the bottom label is visible.
            rankHeaderView.setBackgroundResource(R.color.ktv_c_F4F9FF);
            nicknameTextView.setVisibility(View.GONE);
            iconTopMedalView.setVisibility(View.GONE);
            profileImageView.setVisibility(View.GONE);
            profileImageBgView.setBackgroundResource(R.drawable.medal_big);
            noItemTextView.setVisibility(View.VISIBLE);
        }
    }
}
