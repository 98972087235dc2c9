/*
 * Declares how player detail content is loaded: two methods, each taking a $completion argument
 * and returning Object, produce a PlayerDetailData. That value bundles the list items, a flag for
 * more pages and two string maps.
 */
package app.player.datasource;

import app.player.detail.list.ListItem;

import java.util.List;
import java.util.Map;

public interface PlayerDataSource {

    final class PlayerDetailData  {
        public final List<ListItem> list;
        public final boolean hasMore;
        public final Map<String, String> extras;
        public final Map<String, String> otherExtras;

        public PlayerDetailData(List<? extends ListItem> list, boolean hasMore, Map<String, String> extras,
                Map<String, String> otherExtras) {
            // The unchecked cast stores the caller's list of any ListItem subtype as
            // List<ListItem>; the same list object is shared, not copied.
            this.list = (List<ListItem>) list;
            this.hasMore = hasMore;
            this.extras = extras;
            this.otherExtras = otherExtras;
        }
    }

    public Object loadPlayerDetail(h2.k.d<? super PlayerDataSource.PlayerDetailData> $completion);

    public Object loadRecommendations(h2.k.d<? super PlayerDataSource.PlayerDetailData> $completion);
}
