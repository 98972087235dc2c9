/*
 * Gathers static helpers that build Intents and start the app's screens, system settings pages,
 * external apps, web views and services. Each method builds one Intent, adds string-keyed extras
 * for the target screen, and starts it from the host it is given: a Context, an Activity or a
 * Fragment. When a request code is supplied, the start goes through startActivityForResult, so the
 * result comes back to that host's onActivityResult. Several routes finish the calling Activity
 * after starting the next screen, so Back does not return to it. The class has no fields and keeps
 * no state between calls.
 */
package com.kakao.playball.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.kakao.auth.AgeAuthParamBuilder;
import com.kakao.auth.AuthService;
import com.kakao.auth.callback.AccountResponseCallback;
import com.kakao.playball.R;
import com.kakao.playball.domain.model.var.EventNotice;
import com.kakao.playball.notification.FCMRegistrationIntentService;
import com.kakao.playball.ui.auth.AuthenticationActivity;
import com.kakao.playball.ui.camera.CameraActivity;
import com.kakao.playball.ui.checking.CheckingSystemActivity;
import com.kakao.playball.ui.cookie.CookieBoxActivity;
import com.kakao.playball.ui.cookie.charge.CookieChargeActivity;
import com.kakao.playball.ui.event.EventActivity;
import com.kakao.playball.ui.guide.IntroGuideActivity;
import com.kakao.playball.ui.home.HomeActivity;
import com.kakao.playball.ui.my.MyActivity;
// The older Java popup (ui/service/PopupPlayerService, another version) that the two routes below open; they stand commented out, "//~" on each line
//~ import com.kakao.playball.ui.service.PopupPlayerService;
import com.kakao.playball.ui.setting.SettingActivity;
import com.kakao.playball.ui.web.WebViewActivity2;


import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class NavigationUtils {

// Binds the older Java popup; only the older player presenter calls it, and that popup's presenters and AIDL callback stand nowhere
//~   /**
//~    * BIND_AUTO_CREATE creates the service if it is not running yet; the PLAYER_ACTION_BIND action
//~    * lets the service tell binds apart from the start request sent by startPopupPlayerService.
//~    */
//~   public static void bindPopupPlayerService(@NonNull Context context, ServiceConnection serviceConnection) {
//~     Intent intent = new Intent(context, PopupPlayerService.class);
//~     intent.setAction(PopupPlayerService.PLAYER_ACTION_BIND);
//~ 
//~     context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
//~   }

  public static void goAuthenticationActivity(@NonNull Context context, Integer requestCode) {
    // Opens the sign-in screen from any Context. FLAG_ACTIVITY_CLEAR_TOP brings forward an
    // instance already in the task and closes the activities above it, instead of stacking a
    // second copy.
    Intent intent = new Intent(context, AuthenticationActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    // A request code needs an Activity to receive the result. If a code is given but the context
    // is not an Activity, nothing is started at all.
    if (requestCode != null) {
      if (context instanceof Activity) {
        ((Activity) context).startActivityForResult(intent, requestCode);
      }
    } else {
      // With a null code the screen starts without a result.
      context.startActivity(intent);
    }
  }

  /**
   * Adds a SELF_CERTIFICATION extra set to true. The fragment must be attached, because its
   * Context builds the Intent, and any result goes to the fragment's own onActivityResult.
   */
  public static void goAuthenticationActivitySelfCertification(@NonNull Fragment fragment, Integer requestCode) {
    Intent intent = new Intent(fragment.getContext(), AuthenticationActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("SELF_CERTIFICATION", true);

    if (requestCode != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      fragment.startActivity(intent);
    }
  }

  /**
   * Opens the camera screen, reusing an instance already in the task through CLEAR_TOP.
   */
  public static void goCameraActivity(@NonNull Activity activity) {
    Intent intent = new Intent(activity, CameraActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivity(intent);
  }

  /**
   * Passes the message under the MESSAGE key to the system check screen.
   */
  public static void goCheckingSystemActivity(Context context, String message) {
    Intent intent = new Intent(context, CheckingSystemActivity.class);
    intent.putExtra("MESSAGE", message);
    context.startActivity(intent);

    // Finishing the caller after the start removes it from the back stack; a non-Activity context
    // is simply left as it is.
    if (context instanceof Activity) {
      ((Activity) context).finish();
    }
  }

  public static void goCheckingSystemWebViewActivity(@NonNull Context context, @NonNull String url,
      @NonNull String title, int webViewMode) {
    Intent intent = new Intent(context, WebViewActivity2.class);
    // NEW_TASK with CLEAR_TASK empties the task first, so the web view becomes its only activity
    // and Back leaves the app rather than reaching any earlier screen.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("URL", url);
    intent.putExtra("TITLE", title);
    intent.putExtra("webview_mode", webViewMode);
    // The caller is finished after the start, as in the system check route.
    context.startActivity(intent);

    if (context instanceof Activity) {
      ((Activity) context).finish();
    }
  }

  /**
   * Opens a clip's report page in the in-app web view. UriUtils builds the URL from the clip id,
   * and no webview_mode extra is set here, unlike the general web view routes.
   */
  public static void goClipReportWeb(@NonNull Context context, String clipId, String title) {
    Intent intent = new Intent(context, WebViewActivity2.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("URL", UriUtils.createClipReportUri(clipId));
    intent.putExtra("TITLE", title);
    context.startActivity(intent);
  }

  /**
   * Copies every entry of the given bundle into the Intent's extras, so the cookie box receives
   * them as if each had been put separately.
   */
  public static void goCookieBoxActivity(@NonNull Activity activity, Bundle bundle) {
    Intent intent = new Intent(activity, CookieBoxActivity.class);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }

  /**
   * Opens the charge page at a fixed URL and returns its result to this Activity under
   * requestCode.
   */
  public static void goCookieCharge(@NonNull Activity activity, int requestCode) {
    Intent intent = new Intent(activity, CookieChargeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("URL", "https://shop.example/cookie/charge");
    // The title is read from the cookie_charge string resource in the caller's current locale.
    intent.putExtra("TITLE", activity.getString(R.string.cookie_charge));
    activity.startActivityForResult(intent, requestCode);
  }

  public static void goEventActivity(@NonNull Context context, List<EventNotice> eventNoticeList) {
    // Fails fast with IllegalStateException on a null or empty list, so the event screen is never
    // opened with nothing to show.
    Preconditions.checkState(!(eventNoticeList == null || eventNoticeList.isEmpty()));

    Intent intent = new Intent(context, EventActivity.class);
    // The cast requires the list to be an ArrayList at runtime; any other List type throws
    // ClassCastException here. The elements must be Parcelable to travel in the Intent.
    intent.putParcelableArrayListExtra("EVENT", (ArrayList<? extends Parcelable>) eventNoticeList);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  public static void goFCMTokenRegistrationService(@NonNull Context context, @NonNull String currentRegToken, @NonNull String newRegToken) {
    // Registration starts only when the token has changed. StringUtils.equals treats two nulls as
    // equal and does not throw, so an unchanged token sends nothing.
    if (!StringUtils.equals(currentRegToken, newRegToken)) {
      Intent intent = new Intent(context, FCMRegistrationIntentService.class);
      intent.putExtra("FCM_PUSH_TOKEN", newRegToken);
      // On Android O and later ContextCompat calls startForegroundService, which obliges the
      // service to call startForeground soon after it starts. On earlier releases it falls back to
      // plain startService.
      ContextCompat.startForegroundService(context, intent);
    }
  }

  public static void goGooglePlayStore(@NonNull Context context) {
    // The store listing is addressed by this fixed package id, not by context.getPackageName().
    String appPackageName = "com.kakao.playball";
    try {
      // Tries the store app first through the market scheme. If that start throws, for example
      // ActivityNotFoundException when no store app is installed, the catch opens the same listing
      // in a browser over https.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
    } catch (Exception anfe) {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }
  }

  public static void goHomeActivity(@NonNull Context context) {
    Intent intent = new Intent(context, HomeActivity.class);
    // CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity and delivers this Intent to its
    // onNewIntent instead of creating a second copy. The caller is then finished.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);

    if (context instanceof Activity) {
      ((Activity) context).finish();
    }
  }

  public static void goHomeActivityChannelHome(@NonNull Context context, @NonNull Long channelId,
                                               @Nullable String channelName, @NonNull String from) {
    Intent intent = new Intent(context, HomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("TYPE", "channelHome");
    intent.putExtra("CHANNEL_ID", channelId);
    // Optional.or turns a null channel name or source into an empty string, so both extras are
    // always present as non-null strings.
    intent.putExtra("CHANNEL_NAME", Optional.fromNullable(channelName).or(""));
    intent.putExtra("from", Optional.fromNullable(from).or(""));
    context.startActivity(intent);
  }

  public static void goHomeActivityPlay(@NonNull Context context, @Nullable String linkId,
                                        @NonNull String imageUri, @Nullable String analyticsConstants) {
    Intent intent = new Intent(context, HomeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // Unlike the channel route, linkId and the source are stored as given and may be null extras.
    // This route does not finish the caller.
    intent.putExtra("TYPE", "live");
    intent.putExtra("link_Id", linkId);
    intent.putExtra("THUMBNAIL_URI", imageUri);
    intent.putExtra("from", analyticsConstants);
    context.startActivity(intent);
  }

  /**
   * Opens the intro guide and reports its outcome back under requestCode.
   */
  public static void goIntroGuideActivity(@NonNull Activity activity, int requestCode) {
    Intent intent = new Intent(activity, IntroGuideActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivityForResult(intent, requestCode);
  }

  public static void goKakaoTalkPlusFriend(@NonNull Activity activity) {
    try {
      // Restricts the view Intent to the KakaoTalk package. If that app is missing, startActivity
      // throws ActivityNotFoundException.
      Intent intent = new Intent().setPackage("com.kakao.talk");
      intent.setAction(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("kakaoplus://plusfriend/home/"));
      activity.startActivity(intent);
    } catch (Exception e) {
      // Any exception from the start is only logged, so a failure shows nothing to the user.
      Timber.e(e, e.getMessage());
    }
  }

  public static void goLauncherHome(@NonNull Context context) {
    // ACTION_MAIN with CATEGORY_HOME resolves to the device launcher. setFlags replaces any
    // earlier flags rather than adding to them.
    Intent startMain = new Intent(Intent.ACTION_MAIN);
    startMain.addCategory(Intent.CATEGORY_HOME);
    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(startMain);
  }

  /**
   * Same as the clip report route, but UriUtils builds the URL from a live link id.
   */
  public static void goLiveReportWeb(@NonNull Context context, String linkId, String title) {
    Intent intent = new Intent(context, WebViewActivity2.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("URL", UriUtils.createLiveReportUri(linkId));
    intent.putExtra("TITLE", title);
    context.startActivity(intent);
  }

  public static void goMyActivity(@NonNull Context context) {
    Intent intent = new Intent(context, MyActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  public static void goSettingActivity(@NonNull Context context) {
    Intent intent = new Intent(context, SettingActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }

  public static void goToEmailApplication(@NonNull Context context, @NonNull String emailAddress) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    // The message/rfc822 type narrows the chooser to apps that handle mail. The single address
    // goes into EXTRA_EMAIL as a one-element array.
    intent.setType("message/rfc822");
    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      // If no app can take the Intent, the ActivityNotFoundException is swallowed and nothing
      // happens.
      context.startActivity(Intent.createChooser(intent, context.getString(R.string.chooser_title_send_email)));
    } catch (ActivityNotFoundException ignore) {

    }
  }

  public static void goToNotificationSettings(@NonNull Context context) {
    Intent intent = new Intent();

    // Chooses the notification settings request by API level. Level 26 and later pass the package
    // under the platform APP_PACKAGE extra. Levels 21 through 25 reach the branch that also passes
    // the app uid. Level 19 opens the app details screen instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) { // API 25
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("app_package", context.getPackageName());
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // API 21
      intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
      intent.putExtra("app_package", context.getPackageName());
      intent.putExtra("app_uid", context.getApplicationInfo().uid);
    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.addCategory(Intent.CATEGORY_DEFAULT);
      intent.setData(Uri.parse("package:" + context.getPackageName()));
    } else {
      // Any other level, such as 20 or anything below 19, returns without starting anything.
      return;
    }

    context.startActivity(intent);
  }

  public static void goToPhoneCallApplication(@NonNull Context context, @NonNull String phoneNumber) {
    // ACTION_DIAL only fills the number into a dialer and does not place the call, so no call
    // permission is needed. The number is appended to the tel scheme as given.
    Intent callIntent = new Intent(Intent.ACTION_DIAL);
    callIntent.setData(Uri.parse("tel:" + phoneNumber));
    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(Intent.createChooser(callIntent, context.getString(R.string.chooser_title_phone_call)));
    } catch (ActivityNotFoundException ignore) {

    }
  }

  /**
   * Dispatches on the context type. An Activity goes through the Activity overload with mode 1 and
   * no request code; any other context goes through the Context overload with mode 1. Both paths
   * end in a plain startActivity.
   */
  public static void goWebViewActivity(@NonNull Context context, @NonNull String url, @NonNull String title) {
    if (context instanceof Activity) {
      goWebViewActivity((Activity) context, url, title, 1, null);
    } else {
      goWebViewActivity(context, url, title, 1);
    }
  }

  public static void goWebViewActivityWithPendingIntent(@NonNull Context context, @NonNull String url, @NonNull String title) {
    Intent intent = new Intent(context, WebViewActivity2.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("URL", url);
    intent.putExtra("TITLE", title);
    // Mode 1 is the same default that the other short web view overloads pass.
    intent.putExtra("webview_mode", 1);

    // Wraps the Intent in a PendingIntent with request code 0 and sends it at once.
    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

    try {
      pendingIntent.send();
    } catch (PendingIntent.CanceledException e) {
      // A canceled PendingIntent throws CanceledException, which is only printed; the page then
      // does not open.
      e.printStackTrace();
    }
  }

  public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Asks ActivityManager for running services with Integer.MAX_VALUE as the count, so no cap is
    // applied.
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
      // Matches on the fully qualified class name, and the first match returns true.
      if (serviceClass.getName().equals(service.service.getClassName())) {
        return true;
      }
    }

    return false;
  }

  public static void showAgeAuthenticationDialog(@NonNull Activity activity, int channelId,
                                                 int ageLimit, @NonNull AccountResponseCallback callback) {
    AgeAuthParamBuilder params = new AgeAuthParamBuilder();

    // A positive channel id selects level 2 authentication with an age limit. Zero or a negative
    // id only skips the terms step and sets no level or limit.
    final boolean isTmpAdult = channelId > 0;
    if (isTmpAdult) {
      params.setAuthLevel(AuthService.AgeAuthLevel.LEVEL_2);
      // Maps the limit code: -1 leaves the limit unset, 0 sets 18, 1 and 2 set 19, and any other
      // value also leaves it unset. For example, channelId 7 with ageLimit 2 requests LEVEL_2 with
      // LIMIT_19.
      switch (ageLimit) {
        case -1:
          break;
        case 0:
          params.setAgeLimit(AuthService.AgeLimit.LIMIT_18);
          break;
        case 1:
        case 2:
          params.setAgeLimit(AuthService.AgeLimit.LIMIT_19);
          break;
      }
    } else {
      params.setSkipTerm(true);
    }
    params.setAuthFrom(
        activity.getResources().getString(R.string.player_age_auth_web_title));
    // The player_age_auth_web_title resource goes in through setAuthFrom. The callback receives
    // the outcome of the dialog shown over this Activity.
    AuthService.getInstance().requestShowAgeAuthDialog(callback, params.build(), activity);
  }

// Starts the older Java popup; like its bind above, only the older player presenter calls it
//~   public static void startPopupPlayerService(@NonNull Context context) {
//~     Intent intent = new Intent(context, PopupPlayerService.class);
//~     intent.setAction("com.kakao.player.ui.service.START_SERVICE");
//~     // On Android O and later startService throws if the app is in the background, so call it only
//~     // while in the foreground.
//~     context.startService(intent);
//~   }

  public static void stopService(Context context, Class<?> serviceClass) {
    // Stops the service only if isServiceRunning finds it, so a call for a stopped service does
    // nothing.
    if (isServiceRunning(context, serviceClass)) {
      context.stopService(new Intent(context, serviceClass));
    }
  }

  public static void unbindPopupPlayerService(@NonNull Context context, ServiceConnection serviceConnection) {
    // The connection must be one currently bound through this context; unbindService throws
    // IllegalArgumentException for a connection that is not registered.
    context.unbindService(serviceConnection);
  }

  /**
   * Opens the cookie box with no extras, unlike the overload that copies a bundle.
   */
  public static void goCookieBoxActivity(@NonNull Activity activity) {
    Intent intent = new Intent(activity, CookieBoxActivity.class);
    activity.startActivity(intent);
  }

  /**
   * Opens settings and returns their result to this Activity under requestCode.
   */
  public static void goSettingActivity(@NonNull Activity activity, int requestCode) {
    Intent intent = new Intent(activity, SettingActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    activity.startActivityForResult(intent, requestCode);
  }

  public static void goWebViewActivity(@NonNull Activity activity, @NonNull String url, @NonNull String title) {
    // Shorthand for mode 1 with a null request code, which starts the page with plain
    // startActivity.
    goWebViewActivity(activity, url, title, 1,null);
  }

  public static void goWebViewActivity(@NonNull Activity activity, @NonNull String url,
                                       @NonNull String title, Integer requestCode) {
    goWebViewActivity(activity, url, title, 1, requestCode);
  }

  /**
   * The fragment must be attached so that getContext builds the Intent. A result returns to the
   * fragment's onActivityResult, not the host Activity's.
   */
  public static void goAuthenticationActivity(@NonNull Fragment fragment, Integer requestCode) {
    Intent intent = new Intent(fragment.getContext(), AuthenticationActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    if (requestCode != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      fragment.startActivity(intent);
    }
  }

  /**
   * Fragment variant of the charge route; the result goes to the fragment under requestCode.
   */
  public static void goCookieCharge(@NonNull Fragment fragment, int requestCode) {
    Intent intent = new Intent(fragment.getContext(), CookieChargeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("URL", "https://shop.example/cookie/charge");
    intent.putExtra("TITLE", fragment.getString(R.string.cookie_charge));
    fragment.startActivityForResult(intent, requestCode);
  }

  public static void goHomeActivity(@NonNull Context context, @NonNull Intent intent) {
    // Takes an Intent that the caller built with its own target and extras, adds CLEAR_TOP and
    // SINGLE_TOP to it in place, and finishes the calling Activity after starting it.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);

    if (context instanceof Activity) {
      ((Activity) context).finish();
    }
  }

  public static void goKakaoTalkPlusFriend(@NonNull Context context,
                                           @NonNull String plusFriendChannelID) {
    try {
      // Checks for the KakaoTalk app before starting. If it is absent, IntentUtils opens the app's
      // store page instead. Any exception from either path is logged and swallowed.
      if (IntentUtils.isInstalledApp(context, "com.kakao.talk")) {
        Intent intent = new Intent().setPackage("com.kakao.talk");
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(UriUtils.createPlusFriendHome(plusFriendChannelID)));
        context.startActivity(intent);
      } else {
        IntentUtils.startGooglePlay(context, "com.kakao.talk");
      }
    } catch (Exception e) {
      Timber.e(e, e.getMessage());
    }
  }

  public static void goWebViewActivity(@NonNull Context context, @NonNull String url,
                                       @NonNull String title, int webViewMode) {
    // Base Context route. It never asks for a result, because a plain Context cannot receive one.
    Intent intent = new Intent(context, WebViewActivity2.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("URL", url);
    intent.putExtra("TITLE", title);
    intent.putExtra("webview_mode", webViewMode);
    context.startActivity(intent);
  }

  /**
   * Unlike the Context overload, an Activity can always receive the result, so a non-null code
   * always starts the screen.
   */
  public static void goAuthenticationActivity(@NonNull Activity activity, Integer requestCode) {
    Intent intent = new Intent(activity, AuthenticationActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    if (requestCode != null) {
      activity.startActivityForResult(intent, requestCode);
    } else {
      activity.startActivity(intent);
    }
  }

  /**
   * Context variant of the charge route: same URL and title, but started without a result.
   */
  public static void goCookieCharge(@NonNull Context context) {
    Intent intent = new Intent(context, CookieChargeActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("URL", "https://shop.example/cookie/charge");
    intent.putExtra("TITLE", context.getString(R.string.cookie_charge));
    context.startActivity(intent);
  }

  public static void goWebViewActivity(@NonNull Activity activity, @NonNull String url,
                                       @NonNull String title, int webViewMode,
                                       Integer requestCode) {
    // Core Activity web view route that the shorter Activity overloads delegate to. A null
    // requestCode starts without a result.
    Intent intent = new Intent(activity, WebViewActivity2.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("URL", url);
    intent.putExtra("TITLE", title);
    intent.putExtra("webview_mode", webViewMode);

    if (requestCode != null) {
      activity.startActivityForResult(intent, requestCode);
    } else {
      activity.startActivity(intent);
    }
  }

  public static void goAuthenticationActivity(@NonNull Activity activity, String from, Integer requestCode) {
    Intent intent = new Intent(activity, AuthenticationActivity.class);
    // The source value travels under the URL key, the same key the web view routes use for their
    // address.
    intent.putExtra("URL", from);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    if (requestCode != null) {
      activity.startActivityForResult(intent, requestCode);
    } else {
      activity.startActivity(intent);
    }
  }

  public static void goWebViewActivity(@NonNull Fragment fragment, @NonNull String url,
                                       @NonNull String title) {
    // Shorthand for mode 1 with no request code.
    goWebViewActivity(fragment, url, title, 1, null);
  }

  public static void goWebViewActivity(@NonNull Fragment fragment, @NonNull String url,
                                       @NonNull String title, Integer requestCode) {
    goWebViewActivity(fragment, url, title, 1, requestCode);
  }

  public static void goWebViewActivity(@NonNull Fragment fragment, @NonNull String url,
                                       @NonNull String title, int webViewMode,
                                       Integer requestCode) {
    // Builds the Intent from the fragment's Activity, so the fragment must be attached. Starting
    // through the fragment routes any result to the fragment itself.
    Intent intent = new Intent(fragment.getActivity(), WebViewActivity2.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("URL", url);
    intent.putExtra("TITLE", title);
    intent.putExtra("webview_mode", webViewMode);

    if (requestCode != null) {
      fragment.startActivityForResult(intent, requestCode);
    } else {
      fragment.startActivity(intent);
    }
  }
}
