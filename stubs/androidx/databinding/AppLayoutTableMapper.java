// Stand-in for the layout table of the app's generated com.kakao.playball.DataBinderMapperImpl while
// that class is left out of the build (it names the bindings of every part, and some are still out):
// the same pairs of layout and binding class (app.databinding), read by name, so a layout whose
// binding is in the build binds as the generated mapper would bind it. The merged mapper uses this
// only when the generated one does not load.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

final class AppLayoutTableMapper extends DataBinderMapper {
    private static final String[] LAYOUT_BINDINGS = {
            "activity_authentication", "AuthenticationBindingImpl",
            "activity_camera", "CameraBinding",
            "activity_checking_system", "CheckingSystemBinding",
            "activity_event", "EventBinding",
            "activity_my", "MyActivityBinding",
            "activity_setting", "SettingBinding6",
            "activity_splash", "SplashBindingImpl",
            "activity_web", "WebViewBinding",
            "dialog_broadcast_setting", "BroadcastCreateBinding",
            "dialog_broadcast_terms", "BroadcastTermsBinding",
            "fragment_alarm_set", "AlarmSetBinding2",
            "fragment_broadcast_orientation", "ImageViewerBinding",
            "fragment_channel_home", "ChannelDetailBinding",
            "fragment_donation", "CookieSendBinding",
            "fragment_edit_alarm", "EditAlarmBindingImpl",
            "fragment_fan_rank", "FanRankBindingImpl",
            "fragment_home_live_tab", "ErrorRecyclerViewBinding",
            "fragment_home_original_tab", "SwipeListBinding",
            "fragment_home_original_total", "RecyclerScreenBinding",
            "fragment_login", "LoginBindingImpl",
            "fragment_my", "MyFragmentBinding2",
            "fragment_my_alarm", "RecyclerLoadingBindingImpl",
            "fragment_player", "PlayerLayoutBinding",
            "fragment_player_detail", "PlayerDetailBinding",
            "fragment_player_live_cover", "LiveMainBinding",
            "fragment_player_rank", "PlayerRankBinding",
            "fragment_profile_edit", "ProfileEditBinding2",
            "fragment_rank", "RankBindingImpl",
            "fragment_search", "SearchBinding",
            "fragment_search_tab", "RecyclerPageBinding",
            "include_setting_account", "SettingBindingImpl",
            "include_setting_device", "DeviceInfoBindingImpl",
            "include_setting_inhouse", "SettingHostChangeBinding",
            "include_setting_policy", "SettingBinding3",
            "include_setting_profile", "SettingBinding4",
            "include_setting_support", "SettingViewBinding",
            "layout_player_purchase", "VideoFooterBinding",
            "view_popup_player", "PlayerPopupBinding",
            "viewholder_alarm_list_channel", "PdItemBinding",
            "viewholder_alarm_list_header", "MyChannelBinding",
            "viewholder_channel_home_header", "TextItemBindingImpl",
            "viewholder_chat_disable_message_item", "MessageBindingImpl",
            "viewholder_chat_join_item", "JoinButtonBinding",
            "viewholder_chat_my_message_item", "ChatMessageBinding",
            "viewholder_chat_other_message_item", "ChatItemBinding",
            "viewholder_chat_reaction_message_item", "ChatReactionBinding",
            "viewholder_chat_reward_item2", "RewardCookieBindingImpl",
            "viewholder_chat_suggest_item", "ChatSuggestBindingImpl",
            "viewholder_chat_system_message_item", "ChatReportItemBinding",
            "viewholder_home_original_total", "FrameClickBinding",
            "viewholder_loading", "FrameBinding2",
            "viewholder_recommend_vod_item", "LiveStatusBinding",
            "viewholder_search_channel", "ProfileBadgeBinding3",
            "viewholder_search_channel_section", "SortOptionsBindingImpl",
            "viewholder_search_clip_section", "SearchSortBindingImpl",
            "viewholder_search_history_footer", "SearchHistoryEnableItemBinding",
            "viewholder_search_history_header", "ItemTextBinding",
            "viewholder_search_history_item", "ClickableItemBinding",
            "viewholder_search_live_section", "SortGroupBinding",
            "viewholder_search_total_section", "SearchItemBinding2",
            "viewholder_video_error", "TitleTextBindingImpl",
            "viewholder_video_grid", "ChannelClipBinding",
            "viewholder_video_header_clip", "ClipInfoViewBinding",
            "viewholder_video_header_live", "LiveDetailBinding",
            "viewholder_video_item", "VideoViewHolderBinding"
    };
    private final Map<String, String> bindings = new HashMap<>();

    AppLayoutTableMapper() {
        for (int i = 0; i < LAYOUT_BINDINGS.length; i += 2) {
            bindings.put(LAYOUT_BINDINGS[i], "app.databinding." + LAYOUT_BINDINGS[i + 1]);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String binding = bindings.get(view.getResources().getResourceEntryName(layoutId));
        if (binding == null) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        try {
            for (Constructor<?> constructor : Class.forName(binding).getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                if (types.length == 2 && types[1] == View.class) {
                    return (ViewDataBinding) constructor.newInstance(bindingComponent, view);
                }
            }
            return null;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(binding, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(bindingComponent, views[0], layoutId);
    }
}
