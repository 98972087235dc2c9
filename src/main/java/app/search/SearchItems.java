package app.search;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.domain.model.live.LiveLink;

import app.player.detail.list.VideoListItem;

/** The rows of the search results made from the server's clips, lives and channels. */
public final class SearchItems {
    private SearchItems() {
    }

    /** A clip row: duration and play count shown. */
    public static SearchSection toClipItem(ClipLink clipLink) {
        return new SearchSection.VideoItem(new VideoListItem.SearchVideoItem(clipLink, R.color.list_info, false, true, true));
    }

    /** A live row, outlined as live. */
    public static SearchSection toLiveItem(LiveLink liveLink) {
        return new SearchSection.VideoItem(new VideoListItem.SearchVideoItem(liveLink, R.color.list_info, true, false, true));
    }

    /** A channel row: its owner, profile image, level and counts. */
    public static SearchSection toChannelItem(Channel channel) {
        String userName = channel.getUser() == null ? null : channel.getUser().getName();
        String thumbnail = channel.getChannelSkinData() == null ? null : channel.getChannelSkinData().getProfileImageUrl();
        return new SearchSection.ChannelItem(channel.getId(), channel.getName(), userName, thumbnail,
                channel.getUser() == null ? null : channel.getUser().getPdLevelForView(),
                channel.getHasPlusFriend(), (int) channel.getFriendCount(), true, (int) channel.getSubscriberCount(), false);
    }
}
