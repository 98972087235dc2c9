/*
 * Click handler for EventActivity views, chosen by kind. Kind 0 opens the current notice's link,
 * kind 1 only closes, and kind 2 closes and records the current time for the notice in stopTimes.
 * A link is matched against URL patterns in order. Clip, VOD, live, short and channel links become
 * messages posted on RxBus. Blog links open WebActivity. Other links go to login, an in-app web
 * page or LinkRouter's external opener. Every path sets EventState.Close on the view model's
 * actionEvent, except a notice whose link is null, which returns early.
 */
package com.kakao.playball.ui.event;

import android.content.Intent;
import android.view.View;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.var.EventNotice;
import com.kakao.playball.ui.auth.AuthenticationActivity;
import com.kakao.playball.ui.web.WebActivity;

import app.util.PlayBallUtils;
import app.util.LinkRouter;
import app.request.LinkType;
import app.request.UrlPatterns;
import app.event.bus.RxBus;
import app.event.message.CountFrame;
import app.event.message.FeedbackFrame;
import app.ui.event.EventState;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Objects;

public final class EventClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public EventClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Used only as the webview_mode value when the default mask selects it. Since 0x18 & 8 is
        // 8, webViewMode is 1 on both web paths.
        int enabled = 1;
        // Package name passed to LinkRouter for links that do not match appSchemePattern.
        String noPackage = null;
        switch(kind) {
            case 0: {
                EventActivity activity = (EventActivity) target;
                int initialIndex = EventActivity.initialIndex;
                EventViewModel viewModel = activity.getViewModel();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(activity, "activity");
                EventNotice notice = viewModel.currentNotice;
                // With no current notice, no link is opened, but the screen still gets the Close
                // event below.
                if (notice != null) {
                    String linkUrl = notice.getLinkUrl();
                    // A notice with a null link returns here without setting Close, so the screen
                    // stays open.
                    if (linkUrl == null) {
                        return;
                    }

                    EventNotice currentNotice = viewModel.currentNotice;
                    String title;
                    // A missing notice or title becomes an empty string, so the blog path always
                    // puts a non-null TITLE extra.
                    if (currentNotice == null || (title = currentNotice.getTitle()) == null) {
                        title = "";
                    }

                    // The pattern checks run in this order and the first match wins. A URL that
                    // matches both a clip and a live pattern is treated as a clip.
                    if ((UrlPatterns.CLIP_LINK.matcher(linkUrl).matches()) || (UrlPatterns.VOD_URL.matcher(linkUrl).matches())) {
                        String key = viewModel.urlNormalizer.convert(linkUrl);
                        RxBus rxBus = RxBus.instance;
                        Intrinsics.checkNotNullExpressionValue(key, "key");
                        LinkType linkType = LinkType.CLIP;
                        // Nothing is started directly here; the normalized key goes out in a
                        // FeedbackFrame on RxBus. Clip and VOD links both use LinkType.CLIP.
                        RxBus.post(new FeedbackFrame(1, key, linkType, null, 8));
                    } else if ((UrlPatterns.LIVE_LINK.matcher(linkUrl).matches()) || (UrlPatterns.SHORT_URL.matcher(linkUrl).matches())) {
                        String key = viewModel.urlNormalizer.convert(linkUrl);
                        RxBus rxBus = RxBus.instance;
                        Intrinsics.checkNotNullExpressionValue(key, "key");
                        LinkType linkType = LinkType.LIVE;
                        RxBus.post(new FeedbackFrame(1, key, linkType, null, 8));
                    } else if (UrlPatterns.CHANNEL_URL.matcher(linkUrl).matches()) {
                        String key = viewModel.urlNormalizer.convert(linkUrl);
                        RxBus rxBus = RxBus.instance;
                        // Long.valueOf throws NumberFormatException if the normalized channel key
                        // is not a decimal number. In that case no CountFrame is posted and Close
                        // is not set.
                        Long channelId = Long.valueOf(key);
                        RxBus.post(new CountFrame(50, channelId, ""));
                    } else if (UrlPatterns.BLOG_URL.matcher(linkUrl).matches()) {
                        // Inlined default argument of the web page launcher
                        int webViewMode = (0x18 & 8) == 0 ? 0 : enabled;
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        Intrinsics.checkNotNullParameter(linkUrl, "url");
                        Intrinsics.checkNotNullParameter(title, "title");
                        // FLAG_ACTIVITY_CLEAR_TOP makes a WebActivity already in the task come to
                        // the front by closing the activities above it.
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("URL", linkUrl);
                        intent.putExtra("TITLE", title);
                        intent.putExtra("webview_mode", webViewMode);
                        activity.startActivity(intent);
                    } else {
                        LinkRouter router = LinkRouter.instance;
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        Intrinsics.checkNotNullParameter(linkUrl, "url");
                        // Login links open AuthenticationActivity for a result with request code
                        // 0. requestCode is never null here, so the plain startActivity call below
                        // is not taken.
                        if (LinkRouter.loginUrlPattern.matches(linkUrl)) {
                            Integer requestCode = 0;
                            Intrinsics.checkNotNullParameter(activity, "activity");
                            Intent intent = new Intent(activity, AuthenticationActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            if (requestCode != null) {
                                activity.startActivityForResult(intent, requestCode.intValue());
                            } else {
                                activity.startActivity(intent);
                            }
                        } else if (androidx.core.util.PatternsCompat.AUTOLINK_WEB_URL.matcher(linkUrl).matches()) {
                            // General web URLs use the R.string.syrinia text as the page title
                            // instead of the notice title.
                            String string = activity.getString(R.string.syrinia);
                            Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.syrinia)");
                            // Inlined default argument of the web page launcher
                            int webViewMode = (0x18 & 8) == 0 ? 0 : enabled;
                            Intrinsics.checkNotNullParameter(activity, "activity");
                            Intrinsics.checkNotNullParameter(linkUrl, "url");
                            Intrinsics.checkNotNullParameter(string, "title");
                            Intent intent = new Intent(activity, WebActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("URL", linkUrl);
                            intent.putExtra("TITLE", string);
                            intent.putExtra("webview_mode", webViewMode);
                            activity.startActivity(intent);
                        } else {
                            // Everything else goes to LinkRouter. Links matching appSchemePattern are
                            // routed with a package name; all others get null.
                            router.openExternal(activity, linkUrl, LinkRouter.appSchemePattern.matches(linkUrl) ? "com.kakao.talk" : noPackage);
                        }
                    }
                }
                // Runs after whichever link branch was taken, so Close follows any activity start
                // or RxBus post.
                viewModel.actionEvent.setValue(EventState.Close.INSTANCE);
                return;
            }
            case 1: {
                EventActivity activity = (EventActivity) target;
                int initialIndex = EventActivity.initialIndex;
                activity.getViewModel().actionEvent.setValue(EventState.Close.INSTANCE);
                return;
            }
            case 2: {
                EventActivity activity = (EventActivity) target;
                int initialIndex = EventActivity.initialIndex;
                EventViewModel viewModel = activity.getViewModel();
                // Close is set before the time is stored. With no current notice, nothing is
                // recorded.
                viewModel.actionEvent.setValue(EventState.Close.INSTANCE);
                EventNotice notice = viewModel.currentNotice;
                if (notice != null) {
                    Map<Long, String> stopTimes = viewModel.stopTimes;
                    Intrinsics.checkNotNull(notice);
                    Long noticeId = notice.getId();
                    String currentTime = PlayBallUtils.getCurrentTimeFormat();
                    Intrinsics.checkNotNullExpressionValue(currentTime, "getCurrentTimeFormat()");
                    // Keyed by notice id, so pressing again for the same notice overwrites the
                    // earlier time string.
                    stopTimes.put(noticeId, currentTime);
                }
                return;
            }
            default:
                // Any kind outside 0 to 2 throws a NullPointerException.
                throw null;
        }
    }
}
