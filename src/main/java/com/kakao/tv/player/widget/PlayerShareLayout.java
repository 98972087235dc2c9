/*
 * Presents the player's share sheet. A host fills it with clip or live metadata through
 * setSyriNiaClipInfo or setSyriNiaLiveInfo, opens it with showShareLayout, and receives callbacks
 * through OnPlayerShareLayoutListener. That listener must be set before taps or minimalize, or
 * those paths throw NullPointerException. onClick routes each target: the talk target validates a
 * message template over the RequestQueue2 and builds a kakaolink URI; the story and facebook
 * targets send a plain-text intent to their package or fall back to a web share URL; URL copy puts
 * the video's web address on the clipboard and shows a fading toast. The stored metadata plus
 * isLive drive the URL, template id and template arguments, and each share click is reported as a
 * "click_share" log event.
 */
package com.kakao.tv.player.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.kakao.tv.player.SyriNiaConstants;
import com.kakao.tv.player.SyriNiaUrlConstants;
import com.kakao.tv.player.R;
import com.kakao.tv.player.access.provider.KakaoLinkProvider;
import com.kakao.tv.player.common.SyriNiaEnums;
import com.kakao.tv.player.listener.Function;
import com.kakao.tv.player.listener.OnScreenSizeListener;
import com.kakao.tv.player.model.impression.ClipLink;
import com.kakao.tv.player.model.impression.LiveLink;
import com.kakao.tv.player.models.kakaoLink.KakaoLinkResponse;
import com.kakao.tv.player.network.action.Action1;
import com.kakao.tv.player.network.request.RequestQueue2;
import com.kakao.tv.player.network.url.UrlBuilder;
import com.kakao.tv.player.utils.AccessibilityUtils;
import com.kakao.tv.player.utils.ChannelImageUtils;
import com.kakao.tv.player.utils.ImageUtil;
import com.kakao.tv.player.utils.IntentUtil;
import com.kakao.tv.player.utils.PlayerLog;
import com.kakao.tv.player.utils.animation.AnimationUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressLint("ViewConstructor")
public class PlayerShareLayout extends FrameLayout implements View.OnClickListener, OnScreenSizeListener {
    public static final String FACEBOOK_WEB_SHARE_URL = "https://www.facebook.com/dialog/share";
    public static final String KAKAOSTORY_WEB_SHARE_URL = "https://story.kakao.com/share";
    public static final String SYRINIA_FACEBOOK_APPID = "YOUR_FACEBOOK_APP_ID";
    public static final String SHARED_TYPE_FACEBOOK = "facebook";
    public static final String SHARED_TYPE_KAKAO_STORY = "story";
    public static final String SHARED_TYPE_KAKAO_TALK = "talk";
    public static final String SHARED_TYPE_URL_COPY = "url_copy";
    /**
     * Lowest versionCode of the talk package that needKakaoTalkInstallOrUpdate accepts; an older
     * or absent install gets the install prompt instead of a share.
     */
    public static final int TALK_MIN_VERSION_SUPPORT_LINK_40 = 1400255;

    // 미디어 유형
    public boolean isLive;

    // 화면 방향
    public SyriNiaEnums.VideoOrientationType videoOrientationType = SyriNiaEnums.VideoOrientationType.LANDSCAPE;

    // SyriNia 공통
    public int channelId;
    /**
     * Id of the clip or live link; it becomes the last path segment of the shared web URL and a
     * template argument.
     */
    public int linkId;
    public String title;
    public String thumbUrl;
    public String channelName;
    /**
     * Falls back to a formatted default profile image URL when the channel skin has none.
     */
    public String profileImageUrl;

    // SyriNia 클립 전용
    public int duration;
    /**
     * Sent only in clip template arguments; setSyriNiaLiveInfo leaves duration and playCount
     * untouched, so values from an earlier clip stay in these fields.
     */
    public int playCount;

    // Layout
    public View layoutWrapper;
    public LinearLayout layoutToast;
    public TextView textToast;
    public Group groupShare;

    public ImageView imageClose;

    /**
     * Kept so dismissAlertDialog can close the install prompt; showing a new prompt first
     * dismisses any previous one.
     */
    public AlertDialog talkDialog;

    /**
     * Created in init from requestQueue; validates the message template and turns the argument map
     * into the template_args string.
     */
    public KakaoLinkProvider kakaoLinkProvider;
    public RequestQueue2 requestQueue;

    /**
     * Maps a string resource id to an accessibility button description; an id of zero or below, or
     * any lookup failure, gives an empty string, so init can set descriptions without guarding.
     */
    public Function<Integer, String> contentDescriptionFunc = new Function<Integer, String>() {
        @Override
        public String callback(Integer value) {
            if (value <= 0) {
                return "";
            }
            try {
                return AccessibilityUtils.getAccessibilityButtonDescription(getContext(), value);
            } catch (Exception e) {
                PlayerLog.e(e);
                return "";
            }
        }
    };

    /**
     * Set through setOnPlayerShareLayoutListener; most paths below throw NullPointerException
     * while it is null.
     */
    public OnPlayerShareLayoutListener listener;

    /**
     * onHideShareLayout asks the host to close this layout, and onShareWithWeb hands it a web
     * share URL. Returning false from onShareToTalk makes this layout launch the talk URI itself.
     * onSharedActionLog receives an event name and the share type.
     */
    public interface OnPlayerShareLayoutListener {
        void onHideShareLayout();

        void onShareWithWeb(String url);

        boolean onShareToTalk(Uri uri);

        void onSharedActionLog(@NonNull String name, @NonNull String value);
    }

    /**
     * requestQueue must be assigned before init, because init passes it to the KakaoLinkProvider.
     */
    public PlayerShareLayout(@NonNull Context context, @NonNull RequestQueue2 requestQueue) {
        super(context);

        this.requestQueue = requestQueue;
        init(context);
    }

    private void init(Context context) {
        // Inflates with attachToRoot true, so the findViewById calls below find children of this
        // view.
        LayoutInflater.from(context).inflate(R.layout.layout_player_share, this, true);
        setOnClickListener(this);

        imageClose = findViewById(R.id.image_close);
        imageClose.setOnClickListener(this);

        layoutWrapper = findViewById(R.id.layout_setting_wrapper);
        // Taps on the wrapper close the layout just like the close icon, as routed in onClick.
        layoutWrapper.setOnClickListener(this);

        groupShare = findViewById(R.id.group_share);
        groupShare.setOnClickListener(this);

        // 카카오톡
        findViewById(R.id.text_kakao_talk).setOnClickListener(this);
        // Each target's label and icon share this listener; onClick treats either id as the same
        // action.
        findViewById(R.id.image_kakao_talk).setOnClickListener(this);
        findViewById(R.id.image_kakao_talk).setContentDescription(contentDescriptionFunc.callback(R.string.syrinia_share_kakaotalk));

        // 카카오스토리
        findViewById(R.id.text_kakao_story).setOnClickListener(this);
        findViewById(R.id.image_kakao_story).setOnClickListener(this);
        findViewById(R.id.image_kakao_story).setContentDescription(contentDescriptionFunc.callback(R.string.syrinia_share_kakaostory));

        // 페이스북
        findViewById(R.id.text_facebook).setOnClickListener(this);
        findViewById(R.id.image_facebook).setOnClickListener(this);
        findViewById(R.id.image_facebook).setContentDescription(contentDescriptionFunc.callback(R.string.syrinia_share_facebook));

        // URL 복사
        findViewById(R.id.text_copy_url).setOnClickListener(this);
        findViewById(R.id.image_copy_url).setOnClickListener(this);
        findViewById(R.id.image_copy_url).setContentDescription(contentDescriptionFunc.callback(R.string.syrinia_share_url));

        layoutToast = findViewById(R.id.layout_toast);
        textToast = findViewById(R.id.text_toast);

        // Replaces the root listener set at the top of init, so taps on the root itself are
        // consumed and ignored instead of going through onClick.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        kakaoLinkProvider = new KakaoLinkProvider(requestQueue);
    }

    @Override
    public void fullScreen() {
    }

    @Override
    public void normalize() {
    }

    /**
     * Shrinking the player closes the share layout through the host; fullScreen and normalize
     * leave it as it is.
     */
    @Override
    public void minimalize() {
        if (listener == null) {
            throw new NullPointerException("OnPlayerShareLayoutListener must be not null!!");
        }
        listener.onHideShareLayout();
    }

    @Override
    public void onClick(View v) {

        if (listener == null) {
            throw new NullPointerException("OnPlayerShareLayoutListener must be not null!!");
        }
        // The talk branch does not hide the layout here; that happens only after the template
        // request succeeds. URL copy closes it later, once its toast has shown.
        int id = v.getId();
        if (id == R.id.image_kakao_talk || id == R.id.text_kakao_talk) {
            loadKakaoLinkTemplate();
            listener.onSharedActionLog("click_share", SHARED_TYPE_KAKAO_TALK);
        } else if (id == R.id.image_kakao_story || id == R.id.text_kakao_story) {
            shareApplication("com.kakao.story");
            hideShareLayout();
            listener.onSharedActionLog("click_share", SHARED_TYPE_KAKAO_STORY);
        } else if (id == R.id.image_facebook || id == R.id.text_facebook) {
            shareApplication("com.facebook.katana");
            hideShareLayout();
            listener.onSharedActionLog("click_share", SHARED_TYPE_FACEBOOK);
        } else if (id == R.id.image_copy_url || id == R.id.text_copy_url) {
            copyUrl();
            listener.onSharedActionLog("click_share", SHARED_TYPE_URL_COPY);
        } else if (id == R.id.layout_setting_wrapper || id == R.id.image_close) {
            hideShareLayout();
        }
    }

    /**
     * Hides any toast left from an earlier URL copy and shows the buttons again; the isLive stored
     * here decides the URL path, template id and template arguments.
     */
    public void showShareLayout(boolean isLive) {
        this.isLive = isLive;

        setVisibility(View.VISIBLE);
        layoutToast.setVisibility(View.GONE);
        layoutWrapper.setVisibility(View.VISIBLE);
    }

    /**
     * Orientation is stored even when link is null; in that case the earlier metadata stays. For a
     * non-null link, a missing title or channel name becomes an empty string and a missing clip
     * thumbnail becomes a default image URL.
     */
    public void setSyriNiaClipInfo(ClipLink link, SyriNiaEnums.VideoOrientationType videoOrientationType) {
        this.videoOrientationType = videoOrientationType;
        if (link == null) {
            return;
        }

        channelId = link.getChannelId();
        linkId = link.getId();
        title = TextUtils.isEmpty(link.getDisplayTitle()) ? "" : link.getDisplayTitle();
        thumbUrl = ((link.getClip() == null) || TextUtils.isEmpty(link.getClip().getThumbnailUrl())) ?
                "https://thumb.kakaocdn.net/dn/live_static/default/thumbnail.png" : link.getClip().getThumbnailUrl();
        channelName = (link.getChannel() == null || TextUtils.isEmpty(link.getChannel().getName())) ?
                "" : link.getChannel().getName();
        duration = (link.getClip() == null) ? 0 : link.getClip().getDuration();
        playCount = (link.getClip() == null) ? 0 : link.getClip().getPlayCount();
        if (link.getChannel() != null && link.getChannel().getChannelSkinData() != null && link.getChannel().getChannelSkinData().getProfileImageUrl() != null) {
            profileImageUrl = link.getChannel().getChannelSkinData().getProfileImageUrl();
        } else {
            // %s is filled with the name returned by ChannelImageUtils.getChannelNoImage.
            profileImageUrl = String.format("http://t1.daumcdn.net/syrinia/2016/common/profile/%s", ChannelImageUtils.getChannelNoImage());
        }
    }

    /**
     * Works like setSyriNiaClipInfo, but reads the thumbnail from the live object and does not
     * touch duration or playCount.
     */
    public void setSyriNiaLiveInfo(LiveLink link, SyriNiaEnums.VideoOrientationType videoOrientationType) {
        this.videoOrientationType = videoOrientationType;
        if (link == null) {
            return;
        }

        channelId = link.getChannelId();
        linkId = link.getId();
        title = TextUtils.isEmpty(link.getDisplayTitle()) ? "" : link.getDisplayTitle();
        thumbUrl = ((link.getLive() == null) || TextUtils.isEmpty(link.getLive().getThumbnailUri())) ?
                "https://thumb.kakaocdn.net/dn/live_static/default/thumbnail.png" : link.getLive().getThumbnailUri();
        channelName = (link.getChannel() == null || TextUtils.isEmpty(link.getChannel().getName())) ?
                "" : link.getChannel().getName();
        if (link.getChannel() != null && link.getChannel().getChannelSkinData() != null && link.getChannel().getChannelSkinData().getProfileImageUrl() != null) {
            profileImageUrl = link.getChannel().getChannelSkinData().getProfileImageUrl();
        } else {
            profileImageUrl = String.format("http://t1.daumcdn.net/syrinia/2016/common/profile/%s", ChannelImageUtils.getChannelNoImage());
        }
    }

    /**
     * OnPlayerShareLayoutListener 설정
     */
    public void setOnPlayerShareLayoutListener(@NonNull OnPlayerShareLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Closing is left to the host through onHideShareLayout; this view does not change its own
     * visibility.
     */
    private void hideShareLayout() {
        if (listener == null) {
            throw new NullPointerException("OnPlayerShareLayoutListener must be not null!!");
        }
        listener.onHideShareLayout();
    }

    private Uri createKakaoLinkIntent(KakaoLinkResponse linkResponse) {

        Uri.Builder builder = new Uri.Builder();
        builder.scheme("kakaolink").authority("send");
        builder.appendQueryParameter("linkver", "4.0");
        builder.appendQueryParameter("appkey", SyriNiaConstants.SYRINIA_APP_KEY);
        builder.appendQueryParameter("appver", "2.2.2");
        builder.appendQueryParameter("template_id", getTemplateId());
        if (getTemplateArgs() != null && !getTemplateArgs().isEmpty()) {
            builder.appendQueryParameter("template_args", kakaoLinkProvider.getTemplateArgsString(getTemplateArgs()));
        }
        builder.appendQueryParameter("template_json", linkResponse.getTemplateMsg().toString());

        return builder.build();
    }

    /**
     * Tries the installed app first with an ACTION_SEND limited to packageName. If the app is
     * missing, or startActivity throws (for example, because no activity handles the intent), it
     * falls back to shareWithWeb.
     */
    private void shareApplication(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (IntentUtil.isInstalledApp(getContext(), packageName)) {
            final String shareUrl = getSyriNiaUrl();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(packageName);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareUrl);

            try {
                getContext().startActivity(intent);
            } catch (Exception e) {
                shareWithWeb(packageName, getSyriNiaUrl());
            }
        } else {
            shareWithWeb(packageName, getSyriNiaUrl());
        }
    }

    /**
     * Only the story and facebook packages have a web share page, and for them the host receives
     * the URL through onShareWithWeb. Any other package opens its store page without calling the
     * listener. Example: the story package with a clip of linkId 123 sends
     * KAKAOSTORY_WEB_SHARE_URL with a url query carrying the /v/123 address.
     */
    private void shareWithWeb(String packageName, @NonNull String shareUrl) {
        if (listener == null) {
            throw new NullPointerException("OnPlayerShareLayoutListener must be not null!!");
        }
        String url = "";
        if (TextUtils.equals(packageName, "com.kakao.story")) {
            url = UrlBuilder.builder()
                    .host(KAKAOSTORY_WEB_SHARE_URL)
                    .query("url", shareUrl)
                    .build()
                    .toUriString();
        } else if (TextUtils.equals(packageName, "com.facebook.katana")) {
            url = UrlBuilder.builder().host(FACEBOOK_WEB_SHARE_URL)
                    .query("app_id", SYRINIA_FACEBOOK_APPID)
                    .query("display", "popup")
                    .query("href", shareUrl)
                    .build()
                    .toUriString();
        } else {
            // 설치 페이지 이동
            IntentUtil.startGooglePlay(getContext(), packageName);
            return;
        }

        listener.onShareWithWeb(url);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyUrl() {
        // Copies the web address, then fades in the toast. When the fade-in starts, the share
        // buttons fade out; one second after it ends, the layout is closed through the host.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("copy link", getSyriNiaUrl());
        clipboard.setPrimaryClip(clip);

        textToast.setText(R.string.syrinia_share_url_complete);
        // This local listener shadows the field of the same name only inside copyUrl; the later
        // hideShareLayout call still checks the field.
        final Animation.AnimationListener listener = new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                AnimationUtil.fadeOutView(layoutWrapper);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // new Handler() binds to the calling thread's looper, and animation callbacks run
                // on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideShareLayout();
                    }
                }, 1000);
            }
        };
        AnimationUtil.fadeInView(layoutToast, listener);
    }

    /**
     * With linkId 123, a live link gives DOMAIN_SYRINIA_WEB + "/l/123" and a clip gives "/v/123".
     * Locale.US keeps the digits ASCII under any device locale.
     */
    private String getSyriNiaUrl() {
        String syriNiaUrl = SyriNiaUrlConstants.DOMAIN_SYRINIA_WEB;
        syriNiaUrl = isLive ?
                syriNiaUrl + "/l/%s" :
                syriNiaUrl + "/v/%s";
        return String.format(Locale.US, syriNiaUrl, linkId);
    }

    /**
     * OK opens the store page for the talk package; Cancel only dismisses the dialog.
     */
    private void showNeedTalkInstall(final Context context) {
        dismissAlertDialog();
        talkDialog = new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(context.getString(R.string.syrinia_alert_install_kakaotalk))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        IntentUtil.startGooglePlay(context, "com.kakao.talk");
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        talkDialog.show();
    }

    /**
     * Public so the host can close the prompt from outside; the reference is cleared whether or
     * not the dialog was showing.
     */
    public void dismissAlertDialog() {
        if (talkDialog != null) {
            if (talkDialog.isShowing()) {
                talkDialog.dismiss();
            }
            talkDialog = null;
        }
    }

    /**
     * Shows the install prompt when the talk app is absent or too old. Otherwise it asks the
     * provider to validate the current template id and arguments. On success it builds the URI,
     * offers it to the host, launches it here if the host declines, and closes the layout. Request
     * errors are ignored, so the layout stays open.
     */
    private void loadKakaoLinkTemplate() {
        if (needKakaoTalkInstallOrUpdate(getContext())) {
            showNeedTalkInstall(getContext());
        } else {
            kakaoLinkProvider.loadTemplateValidateRequest(getContext(), getTemplateId(), getTemplateArgs(), new Action1<KakaoLinkResponse>() {
                @Override
                public void call(KakaoLinkResponse kakaoLinkResponse) {
                    try {
                        Uri uri = createKakaoLinkIntent(kakaoLinkResponse);
                        if (!listener.onShareToTalk(uri)){
                            shareKakaoTalk(uri);
                        }
                        hideShareLayout();
                    } catch (Exception e) {
                        PlayerLog.e(e);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {

                }
            });
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when the view's context is not an activity;
     * if the launch fails, the user is sent to the store page instead.
     */
    private void shareKakaoTalk(Uri uri) {
        if (IntentUtil.isInstalledApp(getContext(), "com.kakao.talk")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (Exception e) {
                IntentUtil.startGooglePlay(getContext(), "com.kakao.talk");
                PlayerLog.e(e);
            }
        } else {
            IntentUtil.startGooglePlay(getContext(), "com.kakao.talk");
        }
    }

    /**
     * Only versionCode is read from the package info. Example: an installed versionCode of 1400254
     * is below TALK_MIN_VERSION_SUPPORT_LINK_40 (1400255) and returns true, as does a missing
     * package.
     */
    private boolean needKakaoTalkInstallOrUpdate(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo("com.kakao.talk", PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }

        if (packageInfo.versionCode < TALK_MIN_VERSION_SUPPORT_LINK_40) {
            return true;
        }

        return false;
    }

    /**
     * Keys are ${...} placeholders filled into the message template. The thumbnail is resized to
     * S640x360 for LANDSCAPE and to S480x640 otherwise. Live links send liveLinkId; clips send
     * clipLinkId plus duration and playCount as decimal strings, so a playCount of 1200 becomes
     * "1200".
     */
    private Map<String, String> getTemplateArgs() {
        Map<String, String> args = new HashMap<>();

        // SyriNia 상위 1컷
        args.put("${thumbnailUrl}",
                videoOrientationType.equals(SyriNiaEnums.VideoOrientationType.LANDSCAPE) ? ImageUtil.makeAlvoloThumbnail(thumbUrl, "S640x360") : ImageUtil.makeAlvoloThumbnail(thumbUrl, "S480x640"));
        // 채널 정보
        if (isLive) {
            args.put("${channelId}", String.valueOf(channelId));
            args.put("${liveLinkId}", String.valueOf(linkId));
        } else {
            args.put("${channelId}", String.valueOf(channelId));
            args.put("${clipLinkId}", String.valueOf(linkId));
            args.put("${duration}", String.valueOf(duration));
            args.put("${playCount}", String.valueOf(playCount));
        }
        args.put("${channelProfileImageUrl}", profileImageUrl);
        args.put("${channelName}", channelName);

        // 제목
        args.put("${title}", title);

        return args;
    }

    /**
     * Picks one of four ids by media type and orientation: a live link in LANDSCAPE gives
     * KAKAOLINK_TEMPLATE_LIVE_HORIZONTAL_ID, and a clip in any other orientation gives
     * KAKAOLINK_TEMPLATE_VOD_VERTICAL_ID.
     */
    private String getTemplateId() {
        return isLive ?
                videoOrientationType.equals(SyriNiaEnums.VideoOrientationType.LANDSCAPE) ? SyriNiaConstants.KAKAOLINK_TEMPLATE_LIVE_HORIZONTAL_ID : SyriNiaConstants.KAKAOLINK_TEMPLATE_LIVE_VERTICAL_ID :
                videoOrientationType.equals(SyriNiaEnums.VideoOrientationType.LANDSCAPE) ? SyriNiaConstants.KAKAOLINK_TEMPLATE_VOD_HORIZONTAL_ID : SyriNiaConstants.KAKAOLINK_TEMPLATE_VOD_VERTICAL_ID;
    }
}
