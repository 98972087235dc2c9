/*
 * Shows the top entry of the fan ranking list, or an empty-state label when there is no entry. The
 * constructor binds the annotated views and resources from the item view. bind then switches the
 * whole header between two looks, depending on whether it receives a RankDonation. For a donation
 * it fills in the nickname and percent text at once. It loads the profile picture asynchronously
 * with Glide and passes the bitmap and percent to the RankProgressView only when loading finishes.
 */
package com.kakao.playball.ui.player.live.rank.fan;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kakao.playball.R;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.rank.RankDonation;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.domain.model.user.UserSkinData;
import com.kakao.playball.ui.player.widget.RankProgressView;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.tv.player.utils.ChannelImageUtils;
import com.squareup.phrase.Phrase;

public class FanRankViewHolderHeader extends GenericViewHolder {
  @BindColor(R.color.ktv_c_1A000000)
  public int borderColor;

  @BindDimen(R.dimen.profile_border_size)
  public int profileBorderSize;

  @BindView(R.id.rank_header_view)
  public View rankHeaderView;

  @BindView(R.id.icon_top_medal)
  public ImageView iconTopMedalView;

  @BindView(R.id.image_profile_bg)
  public View profileImageBgView;

  @BindView(R.id.rank_progress_view)
  public RankProgressView progressView;

  @BindView(R.id.text_nickname_bg)
  public View nicknameBgView;

  @BindView(R.id.text_nickname)
  public TextView nicknameTextView;

  @BindView(R.id.text_support_percent)
  public TextView supportPercentTextView;

  @BindView(R.id.text_bottom_label)
  public TextView noItemTextView;

  public FanRankViewHolderHeader(@NonNull View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * Any input that is not a RankDonation, including null, takes the empty-state branch. Both
   * branches set the background or visibility of the same six views, so a recycled holder
   * switching between states gets each of them reset.
   */
  @Override public void bind(@Nullable Object data) {
    if (data instanceof RankDonation) {
      rankHeaderView.setBackgroundResource(R.drawable.layer_rank_list_underline);
      nicknameBgView.setVisibility(View.VISIBLE);
      iconTopMedalView.setVisibility(View.VISIBLE);
      progressView.setVisibility(View.VISIBLE);

      profileImageBgView.setBackgroundResource(R.drawable.shape_rank_top_bg);
      noItemTextView.setVisibility(View.GONE);

      RankDonation donation = (RankDonation) data;
      User user = donation.getUser();

      // Starts from a default channel image, so a null user or a user without skin data still gets
      // a picture. A non-null skin replaces it with the skin's own URL.
      String profileImageUrl =
          String.format("http://t1.cdn.example/tv/2016/common/profile/%s",
              ChannelImageUtils.getChannelNoImage());

      // With a null user the nickname text keeps whatever it showed before.
      if (user != null) {
        nicknameTextView.setText(user.getName());
        UserSkinData userSkinData = user.getUserSkinData();
        if (userSkinData != null) {
          profileImageUrl = userSkinData.getProfileImageUrl();
        }
      }

      GlideApp.with(itemView)
          .asBitmap()
          .load(profileImageUrl)
          .into(new SimpleTarget<Bitmap>() {
            @Override public void onResourceReady(Bitmap resource,
                Transition<? super Bitmap> transition) {
              // The callback runs after loading finishes, so it returns early if the view field
              // has been cleared to null in the meantime. The current value and the image are both
              // set before start is called.
              if (progressView == null) {
                return;
              }
              progressView.setCurrent(donation.getPercent());
              progressView.setProfileImage(resource);
              progressView.start();
            }
          });

      // The percent text is written immediately rather than in the callback, so it appears before
      // the image loads. For a percent of 30, the percent_count placeholder becomes "30".
      supportPercentTextView.setText(Phrase.from(itemView, R.string.rank_support_percent_label)
          .put("percent_count", String.valueOf(donation.getPercent()))
          .format()
          .toString());
    } else {
      rankHeaderView.setBackgroundResource(R.color.ktv_c_F4F9FF);
      nicknameBgView.setVisibility(View.GONE);
      iconTopMedalView.setVisibility(View.GONE);
      progressView.setVisibility(View.GONE);
      profileImageBgView.setBackgroundResource(R.drawable.medal_big);

      noItemTextView.setVisibility(View.VISIBLE);
    }
  }
}
