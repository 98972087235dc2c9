/*
 * Turns an inflated layout's root view into the binding object for that layout. A static table,
 * filled once when the class loads, maps each layout resource id to a small positive index.
 * getDataBinder looks the id up, requires a non-null tag on the root view, then switches on the
 * index to a case that checks the tag string and builds exactly one binding class. Unknown
 * resource ids give null rather than an exception, and collectDependencies returns one more mapper
 * from the androidx base adapters. Adding a layout takes three matching edits: an index constant,
 * a table entry and a switch case.
 */
package com.kakao.playball;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.FragmentAlarmSetBindingImpl;
import app.databinding.AuthenticationBindingImpl;
import app.databinding.BroadcastCreateBinding;
import app.databinding.BroadcastTermsBinding;
import app.databinding.CameraBinding;
import app.databinding.ChannelClipBinding;
import app.databinding.ChannelDetailBinding;
import app.databinding.ChatItemBinding;
import app.databinding.ChatMessageBinding;
import app.databinding.ChatReactionBinding;
import app.databinding.ChatReportItemBinding;
import app.databinding.ChatSuggestBindingImpl;
import app.databinding.CheckingSystemBinding;
import app.databinding.ClickableItemBinding;
import app.databinding.ClipInfoViewBinding;
import app.databinding.CookieSendBinding;
import app.databinding.DeviceInfoBindingImpl;
import app.databinding.EditAlarmBindingImpl;
import app.databinding.ErrorRecyclerViewBinding;
import app.databinding.EventBinding;
import app.databinding.FanRankBindingImpl;
import app.databinding.ViewholderLoadingBindingImpl;
import app.databinding.FrameClickBinding;
import app.databinding.ImageViewerBinding;
import app.databinding.ItemTextBinding;
import app.databinding.JoinButtonBinding;
import app.databinding.LiveDetailBinding;
import app.databinding.LiveMainBinding;
import app.databinding.LiveStatusBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.MessageBindingImpl;
import app.databinding.MyActivityBinding;
import app.databinding.MyChannelBinding;
import app.databinding.FragmentMyBindingImpl;
import app.databinding.PdItemBinding;
import app.databinding.PlayerDetailBinding;
import app.databinding.PlayerLayoutBinding;
import app.databinding.PlayerPopupBinding;
import app.databinding.PlayerRankBinding;
import app.databinding.ViewholderSearchChannelBindingImpl;
import app.databinding.FragmentProfileEditBindingImpl;
import app.databinding.RankBindingImpl;
import app.databinding.RecyclerLoadingBindingImpl;
import app.databinding.RecyclerPageBinding;
import app.databinding.RecyclerScreenBinding;
import app.databinding.RewardCookieBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SearchHistoryEnableItemBinding;
import app.databinding.ViewholderSearchTotalSectionBindingImpl;
import app.databinding.SearchSortBindingImpl;
import app.databinding.IncludeSettingPolicyBindingImpl;
import app.databinding.IncludeSettingProfileBindingImpl;
import app.databinding.ActivitySettingBindingImpl;
import app.databinding.SettingBindingImpl;
import app.databinding.SettingHostChangeBinding;
import app.databinding.SettingViewBinding;
import app.databinding.SortGroupBinding;
import app.databinding.SortOptionsBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.SwipeListBinding;
import app.databinding.TextItemBindingImpl;
import app.databinding.TitleTextBindingImpl;
import app.databinding.VideoFooterBinding;
import app.databinding.VideoViewHolderBinding;
import app.databinding.WebViewBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, so every instance behaves the same. The only shared data is the static
 * lookup table, which is written in the static initializer and only read after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices run from 1 upward with no gaps or repeats. They must stay positive because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats anything not above 0
   * as a layout it does not handle. Two constants with the same value would stop the switch in
   * getDataBinder from compiling, since case labels must be distinct.
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICATION = 1;

  private static final int LAYOUT_ACTIVITYCAMERA = 2;

  private static final int LAYOUT_ACTIVITYCHECKINGSYSTEM = 3;

  private static final int LAYOUT_ACTIVITYEVENT = 4;

  private static final int LAYOUT_ACTIVITYMY = 5;

  private static final int LAYOUT_ACTIVITYSETTING = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYWEB = 8;

  /**
   * The numbering follows the layout names in alphabetical order: activity_, then dialog_,
   * fragment_, include_, layout_, view_ and viewholder_. No lookup depends on that order, only on
   * each value being unique and positive.
   */
  private static final int LAYOUT_DIALOGBROADCASTSETTING = 9;

  private static final int LAYOUT_DIALOGBROADCASTTERMS = 10;

  private static final int LAYOUT_FRAGMENTALARMSET = 11;

  private static final int LAYOUT_FRAGMENTBROADCASTORIENTATION = 12;

  private static final int LAYOUT_FRAGMENTCHANNELHOME = 13;

  private static final int LAYOUT_FRAGMENTDONATION = 14;

  private static final int LAYOUT_FRAGMENTEDITALARM = 15;

  private static final int LAYOUT_FRAGMENTFANRANK = 16;

  private static final int LAYOUT_FRAGMENTHOMELIVETAB = 17;

  private static final int LAYOUT_FRAGMENTHOMEORIGINALTAB = 18;

  private static final int LAYOUT_FRAGMENTHOMEORIGINALTOTAL = 19;

  private static final int LAYOUT_FRAGMENTLOGIN = 20;

  private static final int LAYOUT_FRAGMENTMY = 21;

  private static final int LAYOUT_FRAGMENTMYALARM = 22;

  private static final int LAYOUT_FRAGMENTPLAYER = 23;

  private static final int LAYOUT_FRAGMENTPLAYERDETAIL = 24;

  private static final int LAYOUT_FRAGMENTPLAYERLIVECOVER = 25;

  private static final int LAYOUT_FRAGMENTPLAYERRANK = 26;

  private static final int LAYOUT_FRAGMENTPROFILEEDIT = 27;

  private static final int LAYOUT_FRAGMENTRANK = 28;

  private static final int LAYOUT_FRAGMENTSEARCH = 29;

  private static final int LAYOUT_FRAGMENTSEARCHTAB = 30;

  /**
   * The include_setting_ layouts (31 to 36) go through the same lookup, tag check and switch as
   * whole screens; nothing here treats them differently.
   */
  private static final int LAYOUT_INCLUDESETTINGACCOUNT = 31;

  private static final int LAYOUT_INCLUDESETTINGDEVICE = 32;

  private static final int LAYOUT_INCLUDESETTINGINHOUSE = 33;

  private static final int LAYOUT_INCLUDESETTINGPOLICY = 34;

  private static final int LAYOUT_INCLUDESETTINGPROFILE = 35;

  private static final int LAYOUT_INCLUDESETTINGSUPPORT = 36;

  private static final int LAYOUT_LAYOUTPLAYERPURCHASE = 37;

  private static final int LAYOUT_VIEWPOPUPPLAYER = 38;

  /**
   * The viewholder_ indices, 39 onward, follow the same rules as the others. Each is checked
   * against its own tag string, so a list item view tagged for another layout is rejected.
   */
  private static final int LAYOUT_VIEWHOLDERALARMLISTCHANNEL = 39;

  private static final int LAYOUT_VIEWHOLDERALARMLISTHEADER = 40;

  private static final int LAYOUT_VIEWHOLDERCHANNELHOMEHEADER = 41;

  private static final int LAYOUT_VIEWHOLDERCHATDISABLEMESSAGEITEM = 42;

  private static final int LAYOUT_VIEWHOLDERCHATJOINITEM = 43;

  private static final int LAYOUT_VIEWHOLDERCHATMYMESSAGEITEM = 44;

  private static final int LAYOUT_VIEWHOLDERCHATOTHERMESSAGEITEM = 45;

  private static final int LAYOUT_VIEWHOLDERCHATREACTIONMESSAGEITEM = 46;

  private static final int LAYOUT_VIEWHOLDERCHATREWARDITEM2 = 47;

  private static final int LAYOUT_VIEWHOLDERCHATSUGGESTITEM = 48;

  private static final int LAYOUT_VIEWHOLDERCHATSYSTEMMESSAGEITEM = 49;

  private static final int LAYOUT_VIEWHOLDERHOMEORIGINALTOTAL = 50;

  private static final int LAYOUT_VIEWHOLDERLOADING = 51;

  private static final int LAYOUT_VIEWHOLDERRECOMMENDVODITEM = 52;

  private static final int LAYOUT_VIEWHOLDERSEARCHCHANNEL = 53;

  private static final int LAYOUT_VIEWHOLDERSEARCHCHANNELSECTION = 54;

  private static final int LAYOUT_VIEWHOLDERSEARCHCLIPSECTION = 55;

  private static final int LAYOUT_VIEWHOLDERSEARCHHISTORYFOOTER = 56;

  private static final int LAYOUT_VIEWHOLDERSEARCHHISTORYHEADER = 57;

  private static final int LAYOUT_VIEWHOLDERSEARCHHISTORYITEM = 58;

  private static final int LAYOUT_VIEWHOLDERSEARCHLIVESECTION = 59;

  private static final int LAYOUT_VIEWHOLDERSEARCHTOTALSECTION = 60;

  private static final int LAYOUT_VIEWHOLDERVIDEOERROR = 61;

  private static final int LAYOUT_VIEWHOLDERVIDEOGRID = 62;

  private static final int LAYOUT_VIEWHOLDERVIDEOHEADERCLIP = 63;

  private static final int LAYOUT_VIEWHOLDERVIDEOHEADERLIVE = 64;

  /**
   * The highest index, 65, equals the number of constants and the initial capacity given to the
   * table below, so the table starts large enough for every entry. A 66th layout would take 66,
   * and the SparseIntArray would grow to fit it.
   */
  private static final int LAYOUT_VIEWHOLDERVIDEOITEM = 65;

  // Maps layout resource ids to the internal layout indices above.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Runs once during class initialization, before any method can read the table. Keys are
    // R.layout resource ids and values are the indices above. Only the values appear as case
    // labels in getDataBinder, so resource ids never need to be compile-time constants there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.activity_authentication, LAYOUT_ACTIVITYAUTHENTICATION);
    // Worked case: R.layout.activity_camera is stored with value 2. getDataBinder(component, view,
    // R.layout.activity_camera) reads 2, passes the above-zero check and enters case
    // LAYOUT_ACTIVITYCAMERA, which builds a CameraBinding if the tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.activity_checking_system, LAYOUT_ACTIVITYCHECKINGSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.activity_event, LAYOUT_ACTIVITYEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.activity_my, LAYOUT_ACTIVITYMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.dialog_broadcast_setting, LAYOUT_DIALOGBROADCASTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.dialog_broadcast_terms, LAYOUT_DIALOGBROADCASTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_alarm_set, LAYOUT_FRAGMENTALARMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_broadcast_orientation, LAYOUT_FRAGMENTBROADCASTORIENTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_channel_home, LAYOUT_FRAGMENTCHANNELHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_donation, LAYOUT_FRAGMENTDONATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_edit_alarm, LAYOUT_FRAGMENTEDITALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_fan_rank, LAYOUT_FRAGMENTFANRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_home_live_tab, LAYOUT_FRAGMENTHOMELIVETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_home_original_tab, LAYOUT_FRAGMENTHOMEORIGINALTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_home_original_total, LAYOUT_FRAGMENTHOMEORIGINALTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_my_alarm, LAYOUT_FRAGMENTMYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_player_detail, LAYOUT_FRAGMENTPLAYERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_player_live_cover, LAYOUT_FRAGMENTPLAYERLIVECOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_player_rank, LAYOUT_FRAGMENTPLAYERRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_profile_edit, LAYOUT_FRAGMENTPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.fragment_search_tab, LAYOUT_FRAGMENTSEARCHTAB);
    // SparseIntArray.put replaces the value of a key that is already present. If one resource id
    // were put twice, only the later index would remain and the earlier layout's case could not be
    // reached through that id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.include_setting_account, LAYOUT_INCLUDESETTINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.include_setting_device, LAYOUT_INCLUDESETTINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.include_setting_inhouse, LAYOUT_INCLUDESETTINGINHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.include_setting_policy, LAYOUT_INCLUDESETTINGPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.include_setting_profile, LAYOUT_INCLUDESETTINGPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.include_setting_support, LAYOUT_INCLUDESETTINGSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.layout_player_purchase, LAYOUT_LAYOUTPLAYERPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.view_popup_player, LAYOUT_VIEWPOPUPPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_alarm_list_channel, LAYOUT_VIEWHOLDERALARMLISTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_alarm_list_header, LAYOUT_VIEWHOLDERALARMLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_channel_home_header, LAYOUT_VIEWHOLDERCHANNELHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_chat_disable_message_item, LAYOUT_VIEWHOLDERCHATDISABLEMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_chat_join_item, LAYOUT_VIEWHOLDERCHATJOINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_chat_my_message_item, LAYOUT_VIEWHOLDERCHATMYMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_chat_other_message_item, LAYOUT_VIEWHOLDERCHATOTHERMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_chat_reaction_message_item, LAYOUT_VIEWHOLDERCHATREACTIONMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_chat_reward_item2, LAYOUT_VIEWHOLDERCHATREWARDITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_chat_suggest_item, LAYOUT_VIEWHOLDERCHATSUGGESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_chat_system_message_item, LAYOUT_VIEWHOLDERCHATSYSTEMMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_home_original_total, LAYOUT_VIEWHOLDERHOMEORIGINALTOTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_loading, LAYOUT_VIEWHOLDERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_recommend_vod_item, LAYOUT_VIEWHOLDERRECOMMENDVODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_search_channel, LAYOUT_VIEWHOLDERSEARCHCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_search_channel_section, LAYOUT_VIEWHOLDERSEARCHCHANNELSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_search_clip_section, LAYOUT_VIEWHOLDERSEARCHCLIPSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_search_history_footer, LAYOUT_VIEWHOLDERSEARCHHISTORYFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_search_history_header, LAYOUT_VIEWHOLDERSEARCHHISTORYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_search_history_item, LAYOUT_VIEWHOLDERSEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_search_live_section, LAYOUT_VIEWHOLDERSEARCHLIVESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_search_total_section, LAYOUT_VIEWHOLDERSEARCHTOTALSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_video_error, LAYOUT_VIEWHOLDERVIDEOERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_video_grid, LAYOUT_VIEWHOLDERVIDEOGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_video_header_clip, LAYOUT_VIEWHOLDERVIDEOHEADERCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_video_header_live, LAYOUT_VIEWHOLDERVIDEOHEADERLIVE);
    // Last of the 65 entries, one for each constant. A constant with no entry here is never
    // reached, because its resource id looks up as 0 and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kakao.playball.R.layout.viewholder_video_item, LAYOUT_VIEWHOLDERVIDEOITEM);
  }

  /**
   * Supplies further mappers that callers of collectDependencies can consult for layouts this
   * table does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below. The list is new on each call, so a caller
    // that changes it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper is created on every call; no instance is kept in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one root view. It looks up the layout index, checks that the view carries a tag, then
   * returns a new binding built from bindingComponent and view. It returns null for unknown ids,
   * throws RuntimeException when a known layout's view has no tag, and throws
   * IllegalArgumentException when the tag is for a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent. For example, a resource id that was
    // never put, or the value 0 itself, gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table go on. Every other id skips straight to return null without
    // reading the view, so no tag is required for them.
    if(localizedLayoutId > 0) {
      // The tag is read once and used both for the equality tests and for the error message.
      final Object tag = view.getTag();
      // This check comes before the switch. For every known layout, a missing tag therefore fails
      // as a RuntimeException and never reaches the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 65 has a case, and each case either returns or throws. Control
      // leaves the switch without either only if an index has no case, and that path ends at
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHENTICATION: {
          // Calling equals on the literal, not on the tag, means a tag that is not a String, such
          // as an Integer, compares as unequal and reaches the throw below instead of failing
          // here. Each expected tag has the form layout/ followed by the layout name and _0.
          if ("layout/activity_authentication_0".equals(tag)) {
            // Nothing is cached: binding the same view twice builds two separate objects, and
            // bindingComponent is passed to the constructor unchanged.
            return new AuthenticationBindingImpl(bindingComponent, view);
          }
          // String concatenation turns the tag into text through its toString. For example, an
          // activity_authentication view tagged layout/activity_camera_0 fails the check and
          // produces a message ending "Received: layout/activity_camera_0".
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new CameraBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKINGSYSTEM: {
          if ("layout/activity_checking_system_0".equals(tag)) {
            return new CheckingSystemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_checking_system is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVENT: {
          if ("layout/activity_event_0".equals(tag)) {
            return new EventBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMY: {
          if ("layout/activity_my_0".equals(tag)) {
            return new MyActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
        }
        // Binding class names do not follow the layout names, so each pairing must be read from
        // its case. Here activity_setting builds ActivitySettingBindingImpl.
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // dialog_broadcast_setting builds BroadcastCreateBinding, so a caller that casts the
        // result must use that class and not one named after the layout.
        case  LAYOUT_DIALOGBROADCASTSETTING: {
          if ("layout/dialog_broadcast_setting_0".equals(tag)) {
            return new BroadcastCreateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_broadcast_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBROADCASTTERMS: {
          if ("layout/dialog_broadcast_terms_0".equals(tag)) {
            return new BroadcastTermsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_broadcast_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARMSET: {
          if ("layout/fragment_alarm_set_0".equals(tag)) {
            return new FragmentAlarmSetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarm_set is invalid. Received: " + tag);
        }
        // fragment_broadcast_orientation builds ImageViewerBinding; casts on this layout's binding
        // must use that type.
        case  LAYOUT_FRAGMENTBROADCASTORIENTATION: {
          if ("layout/fragment_broadcast_orientation_0".equals(tag)) {
            return new ImageViewerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_broadcast_orientation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELHOME: {
          if ("layout/fragment_channel_home_0".equals(tag)) {
            return new ChannelDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDONATION: {
          if ("layout/fragment_donation_0".equals(tag)) {
            return new CookieSendBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_donation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITALARM: {
          if ("layout/fragment_edit_alarm_0".equals(tag)) {
            return new EditAlarmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFANRANK: {
          if ("layout/fragment_fan_rank_0".equals(tag)) {
            return new FanRankBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fan_rank is invalid. Received: " + tag);
        }
        // fragment_home_live_tab builds ErrorRecyclerViewBinding, and the next two cases pair
        // fragment_home_original_tab with SwipeListBinding and fragment_home_original_total with
        // RecyclerScreenBinding.
        case  LAYOUT_FRAGMENTHOMELIVETAB: {
          if ("layout/fragment_home_live_tab_0".equals(tag)) {
            return new ErrorRecyclerViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_live_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEORIGINALTAB: {
          if ("layout/fragment_home_original_tab_0".equals(tag)) {
            return new SwipeListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_original_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEORIGINALTOTAL: {
          if ("layout/fragment_home_original_total_0".equals(tag)) {
            return new RecyclerScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_original_total is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        // fragment_my_alarm builds RecyclerLoadingBindingImpl; that is the type a caller gets back
        // for this layout.
        case  LAYOUT_FRAGMENTMYALARM: {
          if ("layout/fragment_my_alarm_0".equals(tag)) {
            return new RecyclerLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new PlayerLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERDETAIL: {
          if ("layout/fragment_player_detail_0".equals(tag)) {
            return new PlayerDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_detail is invalid. Received: " + tag);
        }
        // fragment_player_live_cover builds LiveMainBinding, while fragment_player builds
        // PlayerLayoutBinding above; each layout has its own class even where names overlap.
        case  LAYOUT_FRAGMENTPLAYERLIVECOVER: {
          if ("layout/fragment_player_live_cover_0".equals(tag)) {
            return new LiveMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_live_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYERRANK: {
          if ("layout/fragment_player_rank_0".equals(tag)) {
            return new PlayerRankBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEEDIT: {
          if ("layout/fragment_profile_edit_0".equals(tag)) {
            return new FragmentProfileEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new RankBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new SearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHTAB: {
          if ("layout/fragment_search_tab_0".equals(tag)) {
            return new RecyclerPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_tab is invalid. Received: " + tag);
        }
        // include_setting_account builds SettingBindingImpl. include_setting_policy and
        // include_setting_profile below build their own IncludeSetting classes, so these sibling
        // layouts do not share one binding type.
        case  LAYOUT_INCLUDESETTINGACCOUNT: {
          if ("layout/include_setting_account_0".equals(tag)) {
            return new SettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_setting_account is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESETTINGDEVICE: {
          if ("layout/include_setting_device_0".equals(tag)) {
            return new DeviceInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_setting_device is invalid. Received: " + tag);
        }
        // include_setting_inhouse builds SettingHostChangeBinding; a view from this layout tagged
        // with any other layout's string throws here.
        case  LAYOUT_INCLUDESETTINGINHOUSE: {
          if ("layout/include_setting_inhouse_0".equals(tag)) {
            return new SettingHostChangeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_setting_inhouse is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESETTINGPOLICY: {
          if ("layout/include_setting_policy_0".equals(tag)) {
            return new IncludeSettingPolicyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_setting_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESETTINGPROFILE: {
          if ("layout/include_setting_profile_0".equals(tag)) {
            return new IncludeSettingProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_setting_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESETTINGSUPPORT: {
          if ("layout/include_setting_support_0".equals(tag)) {
            return new SettingViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_setting_support is invalid. Received: " + tag);
        }
        // layout_player_purchase builds VideoFooterBinding; the tag string still uses the layout
        // name, not the class name.
        case  LAYOUT_LAYOUTPLAYERPURCHASE: {
          if ("layout/layout_player_purchase_0".equals(tag)) {
            return new VideoFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_player_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOPUPPLAYER: {
          if ("layout/view_popup_player_0".equals(tag)) {
            return new PlayerPopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_popup_player is invalid. Received: " + tag);
        }
        // viewholder_alarm_list_channel builds PdItemBinding and viewholder_alarm_list_header
        // builds MyChannelBinding; the header and the channel rows get different binding types.
        case  LAYOUT_VIEWHOLDERALARMLISTCHANNEL: {
          if ("layout/viewholder_alarm_list_channel_0".equals(tag)) {
            return new PdItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_alarm_list_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERALARMLISTHEADER: {
          if ("layout/viewholder_alarm_list_header_0".equals(tag)) {
            return new MyChannelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_alarm_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHANNELHOMEHEADER: {
          if ("layout/viewholder_channel_home_header_0".equals(tag)) {
            return new TextItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_channel_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHATDISABLEMESSAGEITEM: {
          if ("layout/viewholder_chat_disable_message_item_0".equals(tag)) {
            return new MessageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_chat_disable_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHATJOINITEM: {
          if ("layout/viewholder_chat_join_item_0".equals(tag)) {
            return new JoinButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_chat_join_item is invalid. Received: " + tag);
        }
        // The my and other chat message layouts build two different classes, ChatMessageBinding
        // here and ChatItemBinding below, so list code has to cast each one separately.
        case  LAYOUT_VIEWHOLDERCHATMYMESSAGEITEM: {
          if ("layout/viewholder_chat_my_message_item_0".equals(tag)) {
            return new ChatMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_chat_my_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHATOTHERMESSAGEITEM: {
          if ("layout/viewholder_chat_other_message_item_0".equals(tag)) {
            return new ChatItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_chat_other_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHATREACTIONMESSAGEITEM: {
          if ("layout/viewholder_chat_reaction_message_item_0".equals(tag)) {
            return new ChatReactionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_chat_reaction_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHATREWARDITEM2: {
          if ("layout/viewholder_chat_reward_item2_0".equals(tag)) {
            return new RewardCookieBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_chat_reward_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERCHATSUGGESTITEM: {
          if ("layout/viewholder_chat_suggest_item_0".equals(tag)) {
            return new ChatSuggestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_chat_suggest_item is invalid. Received: " + tag);
        }
        // viewholder_chat_system_message_item builds ChatReportItemBinding.
        case  LAYOUT_VIEWHOLDERCHATSYSTEMMESSAGEITEM: {
          if ("layout/viewholder_chat_system_message_item_0".equals(tag)) {
            return new ChatReportItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_chat_system_message_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERHOMEORIGINALTOTAL: {
          if ("layout/viewholder_home_original_total_0".equals(tag)) {
            return new FrameClickBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_home_original_total is invalid. Received: " + tag);
        }
        // viewholder_loading builds ViewholderLoadingBindingImpl. Any list adapter that inflates this
        // layout gets that class back from this method.
        case  LAYOUT_VIEWHOLDERLOADING: {
          if ("layout/viewholder_loading_0".equals(tag)) {
            return new ViewholderLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_loading is invalid. Received: " + tag);
        }
        // viewholder_recommend_vod_item builds LiveStatusBinding; callers casting this layout's
        // binding must use that type.
        case  LAYOUT_VIEWHOLDERRECOMMENDVODITEM: {
          if ("layout/viewholder_recommend_vod_item_0".equals(tag)) {
            return new LiveStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_recommend_vod_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEARCHCHANNEL: {
          if ("layout/viewholder_search_channel_0".equals(tag)) {
            return new ViewholderSearchChannelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_channel is invalid. Received: " + tag);
        }
        // The search section layouts each build a different class: channel section to
        // SortOptionsBindingImpl, clip section to SearchSortBindingImpl, live section to
        // SortGroupBinding and total section to ViewholderSearchTotalSectionBindingImpl.
        case  LAYOUT_VIEWHOLDERSEARCHCHANNELSECTION: {
          if ("layout/viewholder_search_channel_section_0".equals(tag)) {
            return new SortOptionsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_channel_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEARCHCLIPSECTION: {
          if ("layout/viewholder_search_clip_section_0".equals(tag)) {
            return new SearchSortBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_clip_section is invalid. Received: " + tag);
        }
        // The three search history layouts map to SearchHistoryEnableItemBinding for the footer,
        // ItemTextBinding for the header and ClickableItemBinding for each item.
        case  LAYOUT_VIEWHOLDERSEARCHHISTORYFOOTER: {
          if ("layout/viewholder_search_history_footer_0".equals(tag)) {
            return new SearchHistoryEnableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_history_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEARCHHISTORYHEADER: {
          if ("layout/viewholder_search_history_header_0".equals(tag)) {
            return new ItemTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_history_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEARCHHISTORYITEM: {
          if ("layout/viewholder_search_history_item_0".equals(tag)) {
            return new ClickableItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEARCHLIVESECTION: {
          if ("layout/viewholder_search_live_section_0".equals(tag)) {
            return new SortGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_live_section is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERSEARCHTOTALSECTION: {
          if ("layout/viewholder_search_total_section_0".equals(tag)) {
            return new ViewholderSearchTotalSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_search_total_section is invalid. Received: " + tag);
        }
        // viewholder_video_error builds TitleTextBindingImpl; the remaining video cases pair grid
        // with ChannelClipBinding, the clip header with ClipInfoViewBinding, the live header with
        // LiveDetailBinding and the item with VideoViewHolderBinding.
        case  LAYOUT_VIEWHOLDERVIDEOERROR: {
          if ("layout/viewholder_video_error_0".equals(tag)) {
            return new TitleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_video_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVIDEOGRID: {
          if ("layout/viewholder_video_grid_0".equals(tag)) {
            return new ChannelClipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_video_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVIDEOHEADERCLIP: {
          if ("layout/viewholder_video_header_clip_0".equals(tag)) {
            return new ClipInfoViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_video_header_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVIDEOHEADERLIVE: {
          if ("layout/viewholder_video_header_live_0".equals(tag)) {
            return new LiveDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_video_header_live is invalid. Received: " + tag);
        }
        // Last case, for index 65. A new layout needs its own case added after it, using the same
        // tag pattern.
        case  LAYOUT_VIEWHOLDERVIDEOITEM: {
          if ("layout/viewholder_video_item_0".equals(tag)) {
            return new VideoViewHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_video_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not in the table. Callers get null instead of an exception
    // and may look elsewhere for that layout.
    return null;
  }

  // No layout here binds to several root views; only the tag of the first view is validated.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null before views[0] is touched, so a null or empty array never causes an index or
    // null-pointer failure here.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same above-zero rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout whose first view has no tag fails with a
        // RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check. For every layout id, known or not, this method returns null
    // once it gets past the checks, even when the first view carries a valid tag.
    return null;
  }
}
