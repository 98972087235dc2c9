/*
 * Shows a dismissable panel for a channel's Plus Friend profile, with a thumbnail, a name and
 * either an add button or a home button. Each constructor inflates the same layout through init,
 * and bindData fills the views from a Channel. Clicks on the two buttons, the close icon and the
 * panel itself all arrive in one onClick, which forwards them to the PlusFriendLayoutCallback.
 * Closing also hides the panel. The callback must be set through setPlusFriendAddListener before
 * any click, since onClick calls it without a null check.
 */
package com.kakao.tv.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kakao.tv.player.R;
import com.kakao.tv.player.layout.SyriNiaImageView;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.tv.player.utils.ChannelImageUtils;

public class PlayerPlusFriendLayout extends FrameLayout implements View.OnClickListener {

    public SyriNiaImageView imageProfileThumb;
    public TextView textPlusFriendName;
    public ImageView imageAddPlusFriend;
    public ImageView imagePlusFriendHome;

    public PlusFriendLayoutCallback listener;

    public PlayerPlusFriendLayout(Context context) {
        super(context);
        init();
    }

    public PlayerPlusFriendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PlayerPlusFriendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerPlusFriendLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this FrameLayout
     * and findViewById finds them right away. Registering this view as a listener on the panel
     * itself lets a tap outside the buttons reach onClick as v == this.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_player_plusfriend, this, true);
        setOnClickListener(this);

        imageProfileThumb = (SyriNiaImageView) findViewById(R.id.image_profile_thumb);
        textPlusFriendName = (TextView) findViewById(R.id.plus_friend_name);

        imageAddPlusFriend = (ImageView) findViewById(R.id.plus_friend_add);
        imageAddPlusFriend.setOnClickListener(this);

        imagePlusFriendHome = (ImageView) findViewById(R.id.plus_friend_home);
        imagePlusFriendHome.setOnClickListener(this);

        findViewById(R.id.image_close).setOnClickListener(this);
    }

    public void bindData(@NonNull final Channel channel, @NonNull String title, @NonNull final String groupSn) {
        // Exactly one of the two buttons is shown: a channel that is already a friend gets the
        // home button, and any other channel gets the add button.
        if (channel.isFriendChannel()) {
            imageAddPlusFriend.setVisibility(GONE);
            imagePlusFriendHome.setVisibility(VISIBLE);
        } else {
            imageAddPlusFriend.setVisibility(VISIBLE);
            imagePlusFriendHome.setVisibility(GONE);
        }

        // With no profile, the name text and the thumbnail keep whatever an earlier bind left in
        // them.
        if (channel.getPlusFriendProfile() != null) {

            // A null or empty name is shown as an empty string.
            textPlusFriendName.setText(TextUtils.isEmpty(channel.getPlusFriendProfile().getName()) ? "" : channel.getPlusFriendProfile().getName());

            if (channel.getPlusFriendProfile().getProfileImage() != null) {
                imageProfileThumb.setImageTransMode(1);
                // The default channel image is set both as the placeholder and as the failure
                // image, so the thumbnail shows it while loading and if loading fails.
                imageProfileThumb.setDefaultImage(ChannelImageUtils.getDefaultChannelImage());
                imageProfileThumb.setFailedImageResource(ChannelImageUtils.getDefaultChannelImage());
                imageProfileThumb.load(channel.getPlusFriendProfile().getProfileImage().getProfileImageUrl());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        if (i == R.id.plus_friend_add) {
            listener.onClickAddPlusFriend();

        } else if (i == R.id.plus_friend_home) {
            listener.onClickPlusFriendHome();

        } else if (i == R.id.image_close) {
            hidePlusFriendView();
            listener.onClose();

        } else if (v == this) {
            hidePlusFriendView();
            listener.onClose();
        }
    }

    public void hidePlusFriendView() {
        setVisibility(View.GONE);
    }

    public void showPlusFriendView() {
        setVisibility(VISIBLE);
    }

    private float getPlusFriendPivotX() {
        measure(-1, -1);

        // Pivot as a fraction of the parent's width, offset from its right edge.
        float playerWidth = ((View) getParent()).getWidth();
        float plusFriendWidth = getResources().getDimensionPixelSize(R.dimen.plusfriend_pivotx);

        // For a 1000 px parent and a 200 px dimension this gives (1000 - 200) / 1000 = 0.8. The
        // parent must already be laid out with a nonzero width.
        return (playerWidth - plusFriendWidth) / playerWidth;
    }

    public void setPlusFriendAddListener(PlusFriendLayoutCallback listener) {
        this.listener = listener;
    }

    public interface PlusFriendLayoutCallback {
        void onClickAddPlusFriend();

        void onClickPlusFriendHome();

        void onClose();
    }
}
