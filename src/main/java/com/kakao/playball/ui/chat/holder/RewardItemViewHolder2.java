/*
 * Renders a reward message row with four parts: the gift item's count and image, the sender's name
 * and circle-cropped profile picture, colors and an optional emoticon taken from the reward setup,
 * and an optional message under a divider line. bind(Object) walks RewardData down through
 * RewardChatData to the item, user and setup data, and skips each part that is null.
 * setShowEmoticon only affects binds made after it is called. bind(ChatHistory) first parses
 * stored raw JSON into RewardData.
 */
package com.kakao.playball.ui.chat.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import app.glide.CircleCropTransformation;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.chat.ChatUserData;
import com.kakao.playball.domain.model.chat.reward.EmoticonUrl;
import com.kakao.playball.domain.model.chat.reward.ItemData;
import com.kakao.playball.domain.model.chat.reward.RewardChatData;
import com.kakao.playball.domain.model.chat.reward.RewardData;
import com.kakao.playball.domain.model.chat.reward.SetupData;
import com.kakao.playball.room.ChatHistory;
import com.kakao.playball.ui.chat.reward.RewardEmoticonView;
import com.kakao.playball.ui.chat.reward.RewardEmoticonViewLoadListener;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.AndroidUtils;

import org.apache.commons.lang3.StringUtils;

public class RewardItemViewHolder2 extends GenericViewHolder {
    @BindView(R.id.container_message)
    ConstraintLayout layoutMessage;
    @BindView(R.id.image_profile)
    ImageView imageProfile;
    @BindView(R.id.image_cookie)
    ImageView imageCookie;
    @BindView(R.id.text_nickname)
    TextView textNickName;
    @BindView(R.id.text_cookie_unit)
    TextView textUnit;
    @BindView(R.id.text_cookie_count)
    TextView textCookieCount;
    @BindView(R.id.text_message)
    TextView textMessage;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.emoticon_view)
    RewardEmoticonView emoticonView;

    @BindDimen(R.dimen.profile_border_size)
    int profileBorderSize;
    @BindColor(R.color.ktv_c_1A000000)
    int borderColor;
    @BindColor(R.color.ktv_c_D9F0FA)
    int backgroundDefaultColor;
    @BindColor(R.color.ktv_c_252525)
    int fontDefaultColor;
    @BindColor(R.color.ktv_c_B8CCD4)
    int lineDefaultColor;

    private Context context;
    private Gson gson;
    private ImageLoadingDelegator imageLoadingDelegator;
    /**
     * Defaults to true; when false, the setup emoticon is hidden and never loaded.
     */
    private boolean showEmoticon = true;

    public RewardItemViewHolder2(@NonNull View itemView,
                                 @NonNull Context context,
                                 @NonNull Gson gson,
                                 @NonNull ImageLoadingDelegator imageLoadingDelegator) {
        super(itemView);
        this.context = context;
        this.gson = gson;
        this.imageLoadingDelegator = imageLoadingDelegator;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Loads the emoticon in the given format; an empty URL hides the view, and a failed load hides
     * it as well.
     */
    private void bindEmoticonView(String emoticonUrl, String type) {
        if (!StringUtils.isEmpty(emoticonUrl)) {
            emoticonView.setChildOfRecyclerView(true);
            emoticonView.setVisibility(View.VISIBLE);
            // Only "png" and "webp" start a load, and bind passes only these two.
            if (StringUtils.equals(type,"png")) {
                emoticonView.loadEmoticon(emoticonUrl, type, new RewardEmoticonViewLoadListener() {
                    @Override
                    public void onLoadComplete() {
                    }

                    @Override
                    public void onLoadFailed() {
                        emoticonView.setVisibility(View.GONE);
                    }
                });
            } else if (StringUtils.equals(type,"webp")) {
                emoticonView.loadEmoticon(emoticonUrl, type, new RewardEmoticonViewLoadListener() {
                    @Override
                    public void onLoadComplete() {
                    }

                    @Override
                    public void onLoadFailed() {
                        emoticonView.setVisibility(View.GONE);
                    }
                });
            }
        } else {
            emoticonView.setVisibility(View.GONE);
        }
    }

    public void bind(ChatHistory chatHistory) {
        String sJson = chatHistory.getRawData();
        // Gson returns null for empty JSON, and in that case nothing is bound.
        RewardData rewardData = gson.fromJson(sJson, RewardData.class);
        if (rewardData != null) {
            bind(rewardData);
        }
    }

    public void setShowEmoticon(boolean showEmoticon) {
        this.showEmoticon = showEmoticon;
    }

    @Override
    public void bind(Object object) {
        // Other types throw ClassCastException; null leaves the row unchanged.
        RewardData rewardData = (RewardData) object;

        if (rewardData != null) {
            RewardChatData rewardChatData = rewardData.getChatData();
            if (rewardChatData != null) {
                ItemData itemData = rewardChatData.getItemData();
                if (itemData != null) {
                    textCookieCount.setText(String.valueOf(itemData.getCount()));
                    String cookieUrl = itemData.getImageUrl();
                    if (!StringUtils.isEmpty(cookieUrl)) {
                        // The cookie image is decoded at the small reward size, in pixels, for
                        // both width and height.
                        int cookieSize = itemView.getResources().getDimensionPixelSize(R.dimen.reward_cookie_small_size);
                        GlideApp.with(itemView)
                                .load(cookieUrl)
                                .dontAnimate()
                                .override(cookieSize, cookieSize)
                                .into(imageCookie);
                    } else {
                        // With no URL, any pending load is cancelled and the image cleared, so a
                        // recycled row shows no old cookie.
                        GlideApp.with(itemView).clear(imageCookie);
                        imageCookie.setImageDrawable(null);
                    }
                }

                ChatUserData userData = rewardChatData.getUserData();
                ImageLoadingDelegator.ImageLoadingSet set = imageLoadingDelegator.getImageLoadingProfile();
                if (userData != null) {
                    String name = userData.getName();
                    textNickName.setText(name);
                    String profileImageUrl = userData.getProfileImageUrl();
                    // A missing or empty profile URL shows the error drawable directly instead of
                    // starting a load.
                    if (StringUtils.isEmpty(profileImageUrl)) {
                        imageProfile.setImageDrawable(imageLoadingDelegator.getImageErrorProfile());
                    } else {
                        // While loading, the profile shows the loading drawable; on failure it
                        // shows the error drawable. The result is cropped to a circle with a
                        // border of profileBorderSize in borderColor.
                        GlideApp.with(itemView)
                                .load(profileImageUrl)
                                .dontAnimate()
                                .placeholder(set.getLoadingDrawable())
                                .error(imageLoadingDelegator.getImageErrorProfile())
                                .apply(RequestOptions.bitmapTransform(new CircleCropTransformation(borderColor, profileBorderSize)))
                                .into(imageProfile);
                    }
                } else {
                    imageProfile.setImageDrawable(imageLoadingDelegator.getImageErrorProfile());
                }

                SetupData setupData = rewardChatData.getSetupData();
                if (setupData != null) {
                    // Each color falls back to its default when empty. Otherwise Color.parseColor
                    // reads it, so "#FF0000" gives opaque red, and text it cannot parse throws
                    // IllegalArgumentException.
                    int backgroundColor = StringUtils.isEmpty(setupData.getBackgroundColor()) ? backgroundDefaultColor : Color.parseColor(setupData.getBackgroundColor());
                    int fontColor = StringUtils.isEmpty(setupData.getFontColor()) ? fontDefaultColor : Color.parseColor(setupData.getFontColor());
                    int lineColor = StringUtils.isEmpty(setupData.getLineColor()) ? lineDefaultColor : Color.parseColor(setupData.getLineColor());

                    ((GradientDrawable) layoutMessage.getBackground()).setColor(backgroundColor);
                    // The container background, recolored above, must be a GradientDrawable; one
                    // font color covers the nickname, message, count and unit.
                    textNickName.setTextColor(fontColor);
                    textMessage.setTextColor(fontColor);
                    textCookieCount.setTextColor(fontColor);
                    textUnit.setTextColor(fontColor);
                    line.setBackgroundColor(lineColor);

                    EmoticonUrl emoticonUrl = setupData.getEmoticonUrl();
                    // Visibility is decided before loading; bindEmoticonView can hide the view
                    // again for an empty URL or a failed load.
                    emoticonView.setVisibility(showEmoticon && emoticonUrl != null ? View.VISIBLE : View.GONE);
                    if (emoticonUrl != null && showEmoticon) {
                        // Low-RAM devices get the PNG version, and all others get the WebP
                        // version.
                        if (AndroidUtils.isLowRamDevice(context)) {
                            bindEmoticonView(emoticonUrl.getPng(), "png");
                        } else {
                            bindEmoticonView(emoticonUrl.getWebp(), "webp");
                        }
                    }
                }
            }

            // The message and its divider are shown or hidden together for every non-null
            // RewardData, even when it has no chat data.
            String rewardMessage = rewardData.getMsg();
            if (StringUtils.isEmpty(rewardMessage)) {
                line.setVisibility(View.GONE);
                textMessage.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                textMessage.setVisibility(View.VISIBLE);
                textMessage.setText(rewardMessage);
            }
        }
    }
}
