/*
 * Shows one home-tab banner whose background color and image come from a Banner, and turns a tap
 * into navigation chosen by matching the banner URL. bind must run before any click, because the
 * click handler reads the stored banner. Each click logs one tracking event naming the link type.
 * It then posts a player or channel event on the Otto bus, using the id taken from the URL's last
 * path segment. Otherwise it opens a web view for notices or hands the URL to an external opener.
 */
package com.kakao.playball.ui.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.common.base.Optional;
import com.kakao.playball.R;
import com.kakao.playball.common.UrlConstants;
import com.kakao.playball.common.listener.RetrieveItemValue;
import com.kakao.playball.event.GoChannelHomeEvent;
import com.kakao.playball.event.GoPlayerEvent;
import com.kakao.playball.glide.GlideApp;
import com.kakao.playball.domain.model.home.Banner;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.utils.IntentUtils;
import com.kakao.playball.utils.NavigationUtils;
import com.kakao.playball.utils.TrackingUtil;
import com.squareup.otto.Bus;

import org.apache.commons.lang3.StringUtils;

@SuppressLint("ViewConstructor")
public class HomeTabBannerView extends FrameLayout {

    private static final String TAB_HOME_BANNER = "\ud648_\ubc30\ub108";
    private static final String TRACKING_KEY_BANNER_LOCATION = "\uc5f0\uacb0 \uc704\uce58";
    private static final String TRACKING_VALUE_VOD = "VOD";
    private static final String TRACKING_VALUE_LIVE = "LIVE";
    private static final String TRACKING_VALUE_CHANNEL = "\ucc44\ub110\ud648";
    private static final String TRACKING_VALUE_NOTICE = "\uacf5\uc9c0\uc0ac\ud56d";
    private static final String TRACKING_VALUE_EXTERNAL = "\uc678\ubd80";

    @BindView(R.id.image_thumb) ImageView imageView;

    private final RetrieveItemValue<String, String> FIND_KEY_FROM_URL = url -> {
        int idxQuestionMark = url.indexOf("?");
        String urlKeyValue = url;

        if (idxQuestionMark > -1) {
            urlKeyValue = url.substring(0, idxQuestionMark);
        }

        String[] splitKey = urlKeyValue.split("/");

        // A string made only of slashes splits into an empty array, which is the case handled
        // here.
        return (splitKey.length == 0) ? "" : splitKey[splitKey.length - 1];
    };

    private Context context;
    private Banner banner;
    private Bus bus;
    private Tracker tracker;

    public HomeTabBannerView(@NonNull Context context,
                             @NonNull Bus bus,
                             @NonNull Tracker tracker) {
        super(context);

        this.context = context;
        this.bus = bus;
        this.tracker = tracker;

        ButterKnife.bind(this, inflate(context, R.layout.viewholder_banner_item, this));
    }

    @OnClick(R.id.layout_banner_item)
    public void onBannerButtonClicked() {
        // A missing title or URL becomes an empty string, so the matching and id extraction below
        // never receive null.
        String title = Optional.fromNullable(banner.getTitle()).or("");
        String url = Optional.fromNullable(banner.getUrl()).or("");

        // Patterns are tried in order (VOD, live, channel, notice) and the first match wins; any
        // URL that matches none is treated as an external link.
        if (UrlConstants.SYRINIA_VOD_WEB_URL_PATTERN.matcher(url).matches() ||
                UrlConstants.SYRINIA_VOD_URL_PATTERN.matcher(url).matches()) { // VOD

            tracker.event(TAB_HOME_BANNER,
                    TrackingUtil.eventMap(TRACKING_KEY_BANNER_LOCATION, TRACKING_VALUE_VOD));

            String vodId = FIND_KEY_FROM_URL.getItemValue(url);
            bus.post(new GoPlayerEvent(1,
                    vodId,
                    1,
                    TAB_HOME_BANNER));

        } else if (UrlConstants.SYRINIA_LIVE_WEB_URL_PATTERN.matcher(url).matches() ||
                UrlConstants.SYRINIA_LIVE_URL_PATTERN.matcher(url).matches()) { // LIVE

            tracker.event(TAB_HOME_BANNER,
                    TrackingUtil.eventMap(TRACKING_KEY_BANNER_LOCATION, TRACKING_VALUE_LIVE));

            String liveId = FIND_KEY_FROM_URL.getItemValue(url);
            bus.post(new GoPlayerEvent(1,
                    liveId,
                    0,
                    TAB_HOME_BANNER));

        } else if (UrlConstants.SYRINIA_CHANNEL_URL_PATTERN.matcher(url).matches()) { // Channel

            tracker.event(TAB_HOME_BANNER,
                    TrackingUtil.eventMap(TRACKING_KEY_BANNER_LOCATION, TRACKING_VALUE_CHANNEL));

            String channelId = FIND_KEY_FROM_URL.getItemValue(url);
            // The last path segment must be a decimal number; otherwise Long.valueOf throws
            // NumberFormatException after the tracking event has already been sent.
            bus.post(new GoChannelHomeEvent(50,
                    Long.valueOf(channelId), "", TAB_HOME_BANNER));

        } else if (UrlConstants.SYRINIA_NOTICE_URL_PATTERN.matcher(url).matches()) {

            tracker.event(TAB_HOME_BANNER,
                    TrackingUtil.eventMap(TRACKING_KEY_BANNER_LOCATION, TRACKING_VALUE_NOTICE));

            NavigationUtils.goWebViewActivity(getContext(), url, title);

        } else {

            tracker.event(TAB_HOME_BANNER,
                    TrackingUtil.eventMap(TRACKING_KEY_BANNER_LOCATION, TRACKING_VALUE_EXTERNAL));

            IntentUtils.openLink(context, url);

        }
    }

    public void bind(@NonNull Banner banner) {
        this.banner = banner;

        // Throws if the banner color is not a string that Color.parseColor accepts.
        setBackgroundColor(Color.parseColor(banner.getColor()));

        String imageUrl = Optional.fromNullable(banner.getImgUrl()).or("");
        // Without an image URL the image view is left untouched and only the background color
        // changes.
        if (!StringUtils.isEmpty(imageUrl)) {
            GlideApp.with(this)
                    .load(imageUrl)
                    .dontAnimate()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }
    }
}
