/*
 * Draws a cover overlay over the player with title, duration, logo, play, HD, live-icon and close
 * controls, and forwards their clicks to an OnSyriNiaPlayerCoverViewListener. init inflates the
 * layout into this view and binds the child views. minimalize, normalize and fullScreen recompute
 * child visibility from PlayerSettings and from the isLiveData and isAdContents flags that
 * showCoverView stores. Logo and title clicks build a web URL to the clip or live page from the
 * listener's current video data.
 */
package com.kakao.tv.player.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kakao.tv.player.SyriNiaUrlConstants;
import com.kakao.tv.player.R;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.listener.LogListener;
import com.kakao.tv.player.model.ServerLog;
import com.kakao.tv.player.models.klimt.BaseVideo;
import com.kakao.tv.player.model.klimt.ClipLinkResult;
import com.kakao.tv.player.model.klimt.LiveLinkResult;
import com.kakao.tv.player.network.url.UrlBuilder;
import com.kakao.tv.player.utils.TimeUtil;
import com.kakao.tv.player.view.player.PlayerSettings;
import com.kakao.tv.player.widget.screensize.ScreenSizeLayout;

@SuppressLint("ViewConstructor")
public class SyriNiaPlayerCoverView extends ScreenSizeLayout implements View.OnClickListener {
    /**
     * Host callbacks: getVideoData supplies the clip or live result used to build links and to
     * pick the logged video type, and the two log methods receive click events.
     */
    interface OnSyriNiaPlayerCoverViewListener {
        void onClickPlayPause(boolean isInPlaying, @Nullable SyriNiaEnums.VideoProfile playing);

        void onClickHDButton();

        void onClickLinkUrl(@Nullable String linkUrl);

        void sendLogRegacy(@NonNull ServerLog log);

        BaseVideo getVideoData();

        void onCloseButtonClick();

        void sendLoggingAction(String type);
    }

    /**
     * Set by showCoverView and read later by normalize, fullScreen and isTitleVisible, so their
     * results depend on the last showCoverView call.
     */
    public boolean isAdContents = false;
    public boolean isLiveData = false;

    public TextView textDuration;
    public TextView textTitle;
    public ImageView imagePlayBtn;
    public ImageView imageSyriNiaLogo;
    public ImageView imageLiveIcon;
    public ImageView imageHD;
    public ImageView imageClose;
    public View playerLayout;

    public OnSyriNiaPlayerCoverViewListener listener;

    public SyriNiaPlayerCoverView(@NonNull Context context, @NonNull PlayerSettings playerSettings,
                           @NonNull SyriNiaEnums.ScreenMode screenMode, @NonNull boolean isHideCloseButton,
                           @NonNull OnSyriNiaPlayerCoverViewListener listener) {
        super(context, playerSettings, screenMode, isHideCloseButton);

        // Every click branch in onClick throws NullPointerException when this is null, so a
        // listener must be set before the user can tap.
        this.listener = listener;
    }

    @Override
    public void init() {
        // attachToRoot is true, so the inflated views become children of this view and the
        // findViewById calls below resolve against them.
        LayoutInflater.from(getContext()).inflate(R.layout.syrinia_player_cover_layout, SyriNiaPlayerCoverView.this, true);

        playerLayout = findViewById(R.id.syrinia_player_cover_play_layout);
        // An empty listener still makes the layout clickable, so taps on it are consumed here
        // instead of reaching views behind the cover.
        playerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        textDuration = (TextView) findViewById(R.id.syrinia_player_cover_duration_txt);
        textTitle = (TextView) findViewById(R.id.text_cover_title);
        textTitle.setOnClickListener(this);

        imagePlayBtn = (ImageView) findViewById(R.id.syrinia_player_cover_play_btn);
        imagePlayBtn.setOnClickListener(this);
        imageSyriNiaLogo = (ImageView) findViewById(R.id.image_syrinia_logo);
        imageSyriNiaLogo.setOnClickListener(this);
        imageLiveIcon = (ImageView) findViewById(R.id.image_live_icon);
        // Stays hidden until showCoverView decides from the settings and the live flag.
        imageLiveIcon.setVisibility(GONE);
        imageClose = (ImageView) findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);
        imageHD = (ImageView) findViewById(R.id.image_hd);
        imageHD.setOnClickListener(this);

        if (playerSettings.isHideCloseButton()) {
            imageClose.setVisibility(GONE);
        }
    }

    @Override
    public void minimalize() {
        // Minimal mode keeps only the play button; the HD and live icons keep whatever state
        // showCoverView gave them.
        textDuration.setVisibility(GONE);
        textTitle.setVisibility(GONE);
        imagePlayBtn.setVisibility(VISIBLE);
        imageSyriNiaLogo.setVisibility(GONE);
        imageClose.setVisibility(GONE);
    }

    @Override
    public void normalize() {
        // Duration shows only for non-live, non-ad content when the settings allow it, the same
        // rule showCoverView applies.
        textDuration.setVisibility(!isLiveData && !isAdContents
                && playerSettings.isCoverViewDurationVisible() ? VISIBLE : GONE);
        textTitle.setVisibility(isTitleVisible() ? VISIBLE : GONE);
        imagePlayBtn.setVisibility(VISIBLE);
        // Ad content hides the logo in normal mode, and the close button follows the hide-close
        // setting.
        imageSyriNiaLogo.setVisibility(isAdContents ? GONE : VISIBLE);
        imageClose.setVisibility(playerSettings.isHideCloseButton() ? GONE : VISIBLE);
    }

    @Override
    public void fullScreen() {
        textDuration.setVisibility(!isLiveData && !isAdContents
                && playerSettings.isCoverViewDurationVisible() ? VISIBLE : GONE);
        textTitle.setVisibility(isTitleVisible() ? VISIBLE : GONE);
        imagePlayBtn.setVisibility(VISIBLE);
        // Unlike normalize, this shows the logo and the close button whatever isAdContents and the
        // hide-close setting say.
        imageSyriNiaLogo.setVisibility(VISIBLE);
        imageClose.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.syrinia_player_cover_play_btn) {
            if (listener != null) {
                // The first argument passed is isLiveData, and no video profile is given.
                listener.onClickPlayPause(isLiveData, null);
            } else {
                throw new NullPointerException("OnSyriNiaPlayerCoverViewListener must not null!!");
            }

        } else if (view.getId() == R.id.image_syrinia_logo) { // click logo image
            if (listener != null) {
                // The URL is null when there is no video data or it is neither a clip nor a live
                // result, and that null is passed on to the listener.
                listener.onClickLinkUrl(getLinkUrl(listener.getVideoData()));
                listener.sendLoggingAction("click_logo");
            } else {
                throw new NullPointerException("OnSyriNiaPlayerCoverViewListener must not null!!");
            }

        } else if (view.getId() == R.id.image_close) { // click close button
            if (listener != null) {
                listener.onCloseButtonClick();
            } else {
                throw new NullPointerException("OnSyriNiaPlayerCoverViewListener must not null!!");
            }

        } else if (view.getId() == R.id.text_cover_title) {
            if (listener != null) {
                // Video data is read again for the log below; anything that is not a
                // ClipLinkResult, including null, is logged as LIVE.
                listener.onClickLinkUrl(getLinkUrl(listener.getVideoData()));
                // 로그 적재
                listener.sendLogRegacy(new ServerLog(LogListener.ActionCode.CLICK_TITLE,
                        listener.getVideoData() instanceof ClipLinkResult ? LogListener.VideoType.VOD
                                : LogListener.VideoType.LIVE));
                listener.sendLoggingAction("click_title");
            } else {
                throw new NullPointerException("OnSyriNiaPlayerCoverViewListener must not null!!");
            }
        } else if (view.getId() == R.id.image_hd) {
            if (listener != null) {
                listener.onClickHDButton();
                listener.sendLoggingAction("click_hd");
            } else {
                throw new NullPointerException("OnSyriNiaPlayerCoverViewListener must not null!!");
            }
        }
    }

    private String getLinkUrl(BaseVideo baseVideo) {
        if (baseVideo == null) {
            return null;
        }

        // The id is substituted into the path template on the web domain; for example, clip link
        // id 123 gives the path /v/123, and live results use /l/{id} instead.
        if (baseVideo instanceof ClipLinkResult) {
            return new UrlBuilder.Builder()
                    .host(SyriNiaUrlConstants.DOMAIN_SYRINIA_WEB)
                    .path("/v/{clipLinkId}")
                    .pathVariable("clipLinkId", ((ClipLinkResult) baseVideo).getClipLink().getId())
                    .build()
                    .toUriString();
        } else if (baseVideo instanceof LiveLinkResult) {
            return new UrlBuilder.Builder()
                    .host(SyriNiaUrlConstants.DOMAIN_SYRINIA_WEB)
                    .path("/l/{liveLinkId}")
                    .pathVariable("liveLinkId", ((LiveLinkResult) baseVideo).getLiveLink().getId())
                    .build()
                    .toUriString();
        }
        // Any other BaseVideo subtype has no link.
        return null;
    }

    public void showCoverView(boolean isLiveData, boolean isAdContents, int duration) {
        this.setVisibility(VISIBLE);
        // Stored first, so that the title below and later normalize() and fullScreen() calls
        // apply the same duration, logo and title rules.
        this.isLiveData = isLiveData;
        this.isAdContents = isAdContents;

        // The ad player types hide the logo and title regardless of the isAdContents argument.
        if (playerSettings.getPlayerType().equals(SyriNiaEnums.PlayerType.AD_CONTENTS)
                || playerSettings.getPlayerType().equals(SyriNiaEnums.PlayerType.AD_CONTENTS_FEED)) {
            imageSyriNiaLogo.setVisibility(GONE);
            textTitle.setVisibility(GONE);
        } else {
            imageSyriNiaLogo.setVisibility(VISIBLE);
            textTitle.setVisibility(isTitleVisible() ? View.VISIBLE : View.GONE);
        }

        // The live icon needs both the settings flag and live data.
        imageLiveIcon.setVisibility(isLiveIconVisible(isLiveData) ? View.VISIBLE : View.GONE);
        // The HD button is offered only for live data.
        imageHD.setVisibility(isLiveData ? View.VISIBLE : View.GONE);
        textDuration.setVisibility(isLiveData || isAdContents
                || !playerSettings.isCoverViewDurationVisible() ? View.GONE : View.VISIBLE);
        // The duration is multiplied by 1000 before formatting; for example, 90 becomes 90000.
        textDuration.setText(TimeUtil.timeToString(duration * 1000));
    }

    private boolean isLiveIconVisible(boolean isLiveData) {
        return playerSettings.isCoverViewLiveIconVisible() && isLiveData;
    }

    private boolean isTitleVisible() {
        // Reads the stored isAdContents, so showCoverView must store it before calling this.
        return playerSettings.isCoverViewTitleVisible() && !isAdContents;
    }

    public void bindTitle(@NonNull String title) {
        textTitle.setText(title);
    }

    public void setOnSyriNiaPlayerCoverViewListener(OnSyriNiaPlayerCoverViewListener listener) {
        this.listener = listener;
    }

    public void setScreenMode(SyriNiaEnums.ScreenMode screenMode) {
        // Stores the new mode in the inherited field, then calls the inherited showScreenMode with
        // it.
        super.screenMode = screenMode;
        showScreenMode();
    }

    /**
     * A later normalize or fullScreen call recomputes the close button's visibility and can undo
     * this.
     */
    public void hideCloseButton() {
        imageClose.setVisibility(GONE);
    }

    public void showCloseButton() {
        imageClose.setVisibility(VISIBLE);
    }

    public void showPlayBtn() {
        // playerLayout is assigned only in init, so before that this call does nothing.
        if(playerLayout != null) {
            playerLayout.setVisibility(View.VISIBLE);
        }
    }
}
