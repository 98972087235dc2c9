/*
 * Bottom-sheet dialog that shares the current live broadcast or clip through KakaoTalk,
 * KakaoStory, Facebook, Twitter, the clipboard or the system share chooser. newInstance copies the
 * player presenter's video details into the arguments bundle. onCreate reads the link type from
 * that bundle and builds linkUri, which every click handler uses. Most handlers build
 * type-specific share data, pass it to a sharing helper, log a tracker event through
 * sendSharedEvent and then dismiss the dialog. onViewStateChanged rearranges the buttons with a
 * ConstraintSet when the orientation changes.
 */
package com.kakao.playball.ui.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.kakao.playball.R;
import com.kakao.playball.base.dialog.BaseBottomSheetDialogFragment;
import com.kakao.playball.base.dialog.BaseDialogFragment;
import com.kakao.playball.common.DefaultImageConstatns;
import com.kakao.playball.common.annotation.ScreenName;
import com.kakao.playball.domain.model.VideoOrientationType;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.model.share.ClipShareData;
import com.kakao.playball.model.share.LiveShareData;
import com.kakao.playball.model.share.ShareData;
import com.kakao.playball.mvp.presenter.Presenter;
import com.kakao.playball.share.ShareFacebook;
import com.kakao.playball.share.ShareKakaoStory;
import com.kakao.playball.share.ShareKakaoTalk;
import com.kakao.playball.share.ShareTwitter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.player.PlayerFragmentPresenterImpl;
import com.kakao.playball.utils.ThumbnailUtils;
import com.kakao.playball.utils.ToastUtils;
import com.kakao.playball.utils.UriUtils;

import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

@ScreenName(id = "공유하기")
public class ShareFragment extends BaseBottomSheetDialogFragment implements ShareFragmentView {

    /**
     * Play count and duration are stored only for clips (link type 1). For live links the bundle
     * getters fall back to 0.
     */
    private static final String PLAY_COUNT = "PLAY_COUNT";
    private static final String DURATION_MS = "DURATION_MS";
    @Inject
    public Tracker tracker;
    @Inject
    public ShareFragmentPresenterImpl presenter;
    @BindView(R.id.share_container)
    public ConstraintLayout shareContainer;
    private static final String TITLE = "TITLE";
    private static final String THUMBNAIL_URI = "THUMBNAIL_URI";
    private static final String CHANNEL_PROFILE_IMAGE_URL = "CHANNEL_PROFILE_IMAGE_URL";
    private static final String CHANNEL = "CHANNEL";
    private static final String IMAGE_ORIENTATION_TYPE = "VIDEO_ORIENTATION_TYPE";
    private static final String LINK_UID_TYPE = "link_Id_type";
    private static final String LINK_UID = "link_Id";
    // 0: live, 1: clip
    public int linkIdType = -1;
    /**
     * Built in onCreate from the link id. It stays null when there are no arguments or the type is
     * neither 0 nor 1. In that case the copy and chooser handlers pass the null on, while the
     * service handlers skip sharing.
     */
    public String linkUri = null;

    /**
     * Takes a snapshot of the player presenter's values at creation time. The arguments bundle
     * survives fragment recreation, so the handlers read from it rather than from the player. Play
     * count and duration are added only when getLinkIdType returns 1.
     */
    public static BaseDialogFragment newInstance(@NonNull PlayerFragmentPresenterImpl presenter) {
        Bundle args = new Bundle();
        args.putInt(LINK_UID_TYPE, presenter.getLinkIdType());
        args.putString(LINK_UID, presenter.getLinkId());
        args.putString(TITLE, presenter.getMovieTitle());
        args.putString(THUMBNAIL_URI, presenter.getThumbnailImage());
        args.putString(CHANNEL_PROFILE_IMAGE_URL, presenter.getChannelProfileImageUrl());
        args.putParcelable(CHANNEL, presenter.getChannel());
        args.putSerializable(IMAGE_ORIENTATION_TYPE, presenter.getVideoOrientationType());
        if (presenter.getLinkIdType() == 1) {
            args.putLong(PLAY_COUNT, presenter.getPlayCount());
            args.putInt(DURATION_MS, presenter.getDuration());
        }
        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindingPresenter() {
        // Paired with unBindingPresenter, which detaches the same view.
        presenter.bindView(this);
    }

    @Override
    public void onInitView(View savedView) {

    }

    @Override
    public void onUnInitView() {

    }

    @Nullable
    @Override
    public Presenter getViewListener() {
        return presenter;
    }

    @Override
    public void injectComponent() {
        // Must run before presenter or tracker are used, because both fields stay null until
        // inject fills them.
        DaggerShareFragmentComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .shareFragmentModule(new ShareFragmentModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.copy_url)
    public void onClickCopyUrl(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the dialog just closes, with no toast and no event.
        if (clipboard == null) {
            dismiss();
            return;
        }

        // An unknown link type shows no toast. The link is still copied and event 5 is still
        // passed on, but sendSharedEvent logs nothing for that type.
        if (linkIdType == 1) {
            ToastUtils.showToast(getResources().getString(R.string.copy_clip_url_complete), 1000);
        } else if (linkIdType == 0) {
            ToastUtils.showToast(getResources().getString(R.string.copy_url_complete), 1000);
        }

        ClipData clip = ClipData.newPlainText("copy link", linkUri);
        clipboard.setPrimaryClip(clip);
        sendSharedEvent(5);
        dismiss();
    }

    @OnClick(R.id.facebook)
    public void onClickFaceBook(View view) {
        ShareData shareData = null;
        // Only the URL is set. The share data class is chosen by link type, and an unknown type
        // closes the dialog without sharing or logging.
        if (linkIdType == 0) {
            shareData = LiveShareData.builder().url(linkUri).build();
        } else if (linkIdType == 1) {
            shareData = ClipShareData.builder().url(linkUri).build();
        }

        if (shareData != null) {
            new ShareFacebook().share(view.getContext(), shareData);
            sendSharedEvent(3);
        }

        dismiss();
    }

    @OnClick(R.id.kakao_story)
    public void onClickKakaoStory() {
        ShareData shareData = null;
        if (linkIdType == 0) {
            shareData = LiveShareData.builder().url(linkUri).build();
        } else if (linkIdType == 1) {
            shareData = ClipShareData.builder().url(linkUri).build();
        }

        if (shareData != null) {
            new ShareKakaoStory().share(getContext(), shareData);
            sendSharedEvent(2);
        }

        dismiss();
    }

    @OnClick(R.id.kakao_talk)
    public void onClickKakaoTalk(View view) {
        Bundle bundle = getArguments();
        // Unlike the other handlers, this one returns without dismissing the dialog when the
        // arguments are missing.
        if (bundle == null) {
            return;
        }

        ShareData shareData = null;

        VideoOrientationType type = (VideoOrientationType) bundle.getSerializable(IMAGE_ORIENTATION_TYPE);
        String thumbUrl = bundle.getString(THUMBNAIL_URI);
        if (!StringUtils.isEmpty(thumbUrl)) {
            // The size string depends on orientation. LANDSCAPE picks S640x360, and any other
            // value, including a null type, picks S480x640. A null or empty thumbnail is passed
            // through unchanged.
            thumbUrl = ThumbnailUtils.getThumbnailImageUrl(thumbUrl,
                    type == VideoOrientationType.LANDSCAPE ? "S640x360" : "S480x640");
        }

        String title = bundle.getString(TITLE);
        // A missing link id becomes an empty string rather than null.
        String linkId = bundle.getString(LINK_UID, "");

        String channelProfileImageUrl = bundle.getString(CHANNEL_PROFILE_IMAGE_URL);
        Channel channel = bundle.getParcelable(CHANNEL);

        if (linkIdType == 0) {
            // A missing profile image falls back to the default profile image, and a null channel
            // gives an empty channel id and name. Title and thumbnail may still be null.
            shareData = LiveShareData.builder()
                    .title(title)
                    .linkId(linkId)
                    .channelProfileImageUrl(Optional.fromNullable(channelProfileImageUrl).or(DefaultImageConstatns.getDefaultProfileImage()))
                    .channelId(Optional.fromNullable(channel == null ? null : String.valueOf(channel.getId())).or(""))
                    .channelName(Optional.fromNullable(channel == null ? null : channel.getName()).or(""))
                    .thumbUrl(thumbUrl)
                    .url(linkUri)
                    .orientationType(type)
                    .build();
        } else if (linkIdType == 1) {
            // Both values fall back to 0 when the keys are absent. The play count is boxed to Long
            // for the builder.
            Long playCount = bundle.getLong(PLAY_COUNT);
            int duration = bundle.getInt(DURATION_MS);
            shareData = ClipShareData.builder()
                    .title(title)
                    .linkId(linkId)
                    .channelProfileImageUrl(Optional.fromNullable(channelProfileImageUrl).or(DefaultImageConstatns.getDefaultProfileImage()))
                    .channelId(Optional.fromNullable(channel == null ? null : String.valueOf(channel.getId())).or(""))
                    .channelName(Optional.fromNullable(channel == null ? null : channel.getName()).or(""))
                    .playCount(playCount)
                    .duration(duration)
                    .thumbUrl(thumbUrl)
                    .url(linkUri)
                    .orientationType(type)
                    .build();
        }

        // Event 1 is logged only when the share data was built, meaning the link type was 0 or 1.
        if (shareData != null) {
            new ShareKakaoTalk().share(view.getContext(), shareData);
            sendSharedEvent(1);
        }
        dismiss();
    }

    @OnClick(R.id.more)
    public void onClickMore(View view) {

        // Hands the bare link text to the system chooser. No tracker event is sent on this path.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, linkUri);
        sendIntent.setType("text/plain");
        view.getContext().startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_more)));
        dismiss();
    }

    @OnClick(R.id.twitter)
    public void onClickTwitter(View view) {
        ShareData shareData = null;
        if (linkIdType == 0) {
            shareData = LiveShareData.builder().url(linkUri).build();
        } else if (linkIdType == 1) {
            shareData = ClipShareData.builder().url(linkUri).build();
        }

        if (shareData != null) {
            new ShareTwitter().share(view.getContext(), shareData);
            sendSharedEvent(4);
        }
        dismiss();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.constraint_set_share;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any click can happen, so every handler sees the final linkIdType and
        // linkUri. A missing type key yields -1, which leaves linkUri null.
        Bundle bundle = getArguments();

        if (bundle != null) {
            linkIdType = bundle.getInt(LINK_UID_TYPE, -1);

            if (linkIdType == 0) {
                linkUri = UriUtils.createLiveLinkUri(bundle.getString(LINK_UID, ""));
            } else if (linkIdType == 1) {
                linkUri = UriUtils.createClipLinkUri(bundle.getString(LINK_UID, ""));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rearranges the layout on rotation. Within this class, onViewStateChanged is called only
        // from here.
        onViewStateChanged(newConfig.orientation);
    }

    @Override
    public void unBindingPresenter() {
        // Releases the view from the presenter, undoing bindingPresenter.
        presenter.unbindView(this);
    }

    public void onViewStateChanged(int orientation) {
        // Edits a copy of the current constraints, so shareContainer must already be bound. In
        // landscape, KakaoTalk, KakaoStory and Facebook anchor to the parent bottom and Facebook
        // sits left of Twitter. In portrait they sit above Twitter, which starts at the parent's
        // left edge.
        boolean isLandScape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        int bottomMargin = isLandScape ?
                getResources().getDimensionPixelOffset(R.dimen.fragment_share_container_margin_bottom_land)
                : getResources().getDimensionPixelOffset(R.dimen.fragment_share_container_margin_bottom_portrait);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(shareContainer);
        // The shadow's bottom always anchors to the top of the KakaoTalk button, offset by the
        // margin for the current orientation.
        constraintSet.connect(R.id.layout_shadow, ConstraintSet.BOTTOM, R.id.kakao_talk, ConstraintSet.TOP, bottomMargin);

        constraintSet.connect(R.id.kakao_talk, ConstraintSet.BOTTOM, isLandScape ? ConstraintSet.PARENT_ID : R.id.twitter, isLandScape ? ConstraintSet.BOTTOM : ConstraintSet.TOP, bottomMargin);
        constraintSet.connect(R.id.kakao_story, ConstraintSet.BOTTOM, isLandScape ? ConstraintSet.PARENT_ID : R.id.twitter, isLandScape ? ConstraintSet.BOTTOM : ConstraintSet.TOP, bottomMargin);
        constraintSet.connect(R.id.facebook, ConstraintSet.BOTTOM, isLandScape ? ConstraintSet.PARENT_ID : R.id.twitter, isLandScape ? ConstraintSet.BOTTOM : ConstraintSet.TOP, bottomMargin);

        // The parent-right link is set first and then replaced in landscape, because a second
        // connect on the same side overwrites the first.
        constraintSet.connect(R.id.facebook, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        if (isLandScape) {
            constraintSet.connect(R.id.facebook, ConstraintSet.RIGHT, R.id.twitter, ConstraintSet.LEFT);
        }

        constraintSet.connect(R.id.twitter, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottomMargin);
        // The bottom margin value is also used as Twitter's left margin.
        constraintSet.connect(R.id.twitter, ConstraintSet.LEFT, isLandScape ? R.id.facebook : ConstraintSet.PARENT_ID, isLandScape ? ConstraintSet.RIGHT : ConstraintSet.LEFT, bottomMargin);

        constraintSet.connect(R.id.copy_url, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottomMargin);
        constraintSet.connect(R.id.more, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottomMargin);

        // The connect calls take effect only once applyTo writes them back to the container.
        constraintSet.applyTo(shareContainer);
    }

    // 1: KakaoTalk, 2: KakaoStory, 3: Facebook, 4: Twitter, 5: link copy
    public void sendSharedEvent(int shareServiceType) {
        // Any code outside 1 to 5 leaves out the channel property. Link type 1 logs the VOD event,
        // type 0 logs the broadcast event, and any other type logs nothing.
        Map<String, Object> props = Maps.newHashMap();

        switch (shareServiceType) {
            case 1:
                props.put("SNS 채널", "kakaotalk");
                break;

            case 2:
                props.put("SNS 채널", "kakaostory");
                break;

            case 3:
                props.put("SNS 채널", "facebook");
                break;

            case 4:
                props.put("SNS 채널", "twitter");
                break;

            case 5:
                props.put("SNS 채널", "link copy");
                break;
        }

        Bundle bundle = getArguments();

        // The title is always added when arguments exist, even if it is null. The channel name and
        // the user's PD level rating name are added only when present.
        if (bundle != null) {
            props.put("공유 영상 제목", bundle.getString(TITLE));

            Channel channel = bundle.getParcelable(CHANNEL);
            if (channel != null) {
                props.put("공유 채널", channel.getName());
            }

            // Each step is null-checked because the channel, its user and the PD level can each be
            // absent.
            if (channel != null && channel.getUser() != null && channel.getUser().getPdLevel() != null) {
                props.put("채널 유저 등급", channel.getUser().getPdLevel().getPDLevelRatingName());
            }
        }

        if (linkIdType == 1) {
            tracker.event("VOD 공유", props);
        } else if (linkIdType == 0) {
            tracker.event("방송 공유", props);
        }
    }
}
