/*
 * Stacks two image views in one FrameLayout: the profile image fills the whole view, and the
 * badge, added second, draws above it. The three setProfileImage overloads differ only in their
 * source (a URL, a URL with the delegator's loading and error images, or a drawable resource).
 * Each loads through Glide with a circle crop into the same view. The badge's picture and
 * visibility are left entirely to LevelUtils.
 */
package com.kakao.playball.ui.widget.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.user.PDLevel;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.utils.LevelUtils;

/**
 * A round profile image with the PD level badge on its lower end corner (no badge below level B).
 */
public class RoundBadgeView extends FrameLayout {

    private final ImageView profileImage;
    private final ImageView badgeImage;

    public RoundBadgeView(Context context) {
        this(context, null);
    }

    public RoundBadgeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundBadgeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        profileImage = new ImageView(context);
        // Center crop fills the square before Glide's circle crop is applied, so a non-square
        // picture is not letterboxed.
        profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(profileImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badgeImage = new ImageView(context);
        // The badge starts hidden, so nothing shows over the profile until setBadgeImage has run.
        badgeImage.setVisibility(GONE);
        addView(badgeImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setProfileImage(@Nullable String imageUrl) {
        // Glide binds each request to its target view, so a new call replaces any load still
        // pending for this image.
        GlideApp.with(this).load(imageUrl).apply(RequestOptions.circleCropTransform()).into(profileImage);
    }

    /** Loads the image with the delegator's profile placeholder and error image. */
    public void setProfileImage(ImageLoadingDelegator imageLoadingDelegator, @Nullable String imageUrl) {
        // The placeholder shows while the URL loads, and the error image replaces it if the load
        // fails.
        GlideApp.with(this).load(imageUrl)
                .placeholder(imageLoadingDelegator.getImageLoadingProfile().getLoadingDrawable())
                .error(imageLoadingDelegator.getImageErrorProfile())
                .apply(RequestOptions.circleCropTransform())
                .into(profileImage);
    }

    public void setProfileImage(@DrawableRes int imageRes) {
        GlideApp.with(this).load(imageRes).apply(RequestOptions.circleCropTransform()).into(profileImage);
    }

    public void setBadgeImage(@Nullable PDLevel pdLevel) {
        // A null level is passed to LevelUtils unchanged, so its handling is decided there.
        LevelUtils.drawableSmallImageViewIconLevel(badgeImage, pdLevel);
    }
}
