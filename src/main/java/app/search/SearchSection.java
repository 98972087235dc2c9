/*
 * Models each row a search result list can show. Header rows carry a result count and a sort order
 * for the total, live, clip and channel tabs. Content rows either wrap a video model or hold a
 * channel's display fields, and a field-less spacer fills gaps. Every subclass except the spacer
 * keeps final fields set once in its constructor and defines value equality, so rows built from
 * the same data compare equal and hash alike. The view holders and the channel mapping coroutine
 * build or read these rows by their concrete type.
 */
package app.search;

import com.kakao.playball.domain.model.user.PDLevel;

import app.ranking.order.ChannelSortType;
import app.ranking.order.ClipSortType;
import app.ranking.order.LiveSortField;
import app.player.detail.list.VideoListItem.SearchVideoItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own; code that consumes a row tells the nested variants apart with
 * instanceof.
 */
public abstract class SearchSection {

    /**
     * Header row for the combined results, holding a title, the number of items it introduces and
     * a tab string, all fixed at construction.
     */
    public static final class TotalSection extends SearchSection {
        public final String title;
        public final int itemCount;
        public final String tab;

        public TotalSection(String title, int itemCount, String tab) {
            // Null title or tab is rejected here, which lets equals and hashCode call methods on
            // them without null checks.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(tab, "tab");
            this.title = title;
            this.itemCount = itemCount;
            this.tab = tab;
        }

        /**
         * Two totals are equal only when title, itemCount and tab all match; areEqual compares the
         * strings by value.
         */
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TotalSection)) return false;
            TotalSection other = (TotalSection) o;
            if (!Intrinsics.areEqual(title, other.title)) return false;
            if (itemCount != other.itemCount) return false;
            if (!Intrinsics.areEqual(tab, other.tab)) return false;
            return true;
        }

        /**
         * Folds the fields with the multiply-by-31 scheme in the order equals compares them, so
         * equal rows hash alike; with itemCount 3 the running value is 31*h(title)+3 before it is
         * multiplied again and the tab hash is added.
         */
        public int hashCode() {
            int __result = 0;
            __result = 31 * __result + title.hashCode();
            __result = 31 * __result + Integer.hashCode(itemCount);
            __result = 31 * __result + tab.hashCode();
            return __result;
        }

        public String toString() {
            return "TotalSection(" +
                  "title=" + title + ", " +
                  "itemCount=" + itemCount + ", " +
                  "tab=" + tab + ")";
        }

    }

    /**
     * Content row wrapping a single video model, which must not be null.
     */
    public static final class VideoItem extends SearchSection {
        public VideoItem(SearchVideoItem model) {
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }
        
        public final SearchVideoItem model;

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof VideoItem)) return false;
            VideoItem other = (VideoItem) o;
            // Equality is delegated entirely to the wrapped model's equals.
            if (!Intrinsics.areEqual(model, other.model)) return false;
            return true;
        }

        public int hashCode() {
            int __result = 0;
            // Since the running value starts at 0, the result is exactly the model's own hash.
            __result = 31 * __result + model.hashCode();
            return __result;
        }

        public String toString() {
            return "Video(" +
                  "model=" + model + ")";
        }


    }

    /**
     * Header for live results, holding the result count and the live sort field chosen for it; the
     * sort field must not be null.
     */
    public static final class LiveSection extends SearchSection {
        public LiveSection(int itemCount, LiveSortField sortType) {
            Intrinsics.checkNotNullParameter(sortType, "sortType");
            this.itemCount = itemCount;
            this.sortType = sortType;
        }
        
        public final int itemCount;
        public final LiveSortField sortType;

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LiveSection)) return false;
            LiveSection other = (LiveSection) o;
            if (itemCount != other.itemCount) return false;
            if (sortType != other.sortType) return false;
            return true;
        }

        /**
         * Combines the count and the sort field's hash in the same order equals checks them.
         */
        public int hashCode() {
            int __result = 0;
            __result = 31 * __result + Integer.hashCode(itemCount);
            __result = 31 * __result + sortType.hashCode();
            return __result;
        }

        public String toString() {
            return "LiveSection(" +
                  "itemCount=" + itemCount + ", " +
                  "sortType=" + sortType + ")";
        }

    }

    /**
     * Header for clip results, shaped like the live header but typed to the clip sort order.
     */
    public static final class ClipSection extends SearchSection {
        public ClipSection(int itemCount, ClipSortType sortType) {
            Intrinsics.checkNotNullParameter(sortType, "sortType");
            this.itemCount = itemCount;
            this.sortType = sortType;
        }
        
        public final int itemCount;
        public final ClipSortType sortType;

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ClipSection)) return false;
            ClipSection other = (ClipSection) o;
            if (itemCount != other.itemCount) return false;
            if (sortType != other.sortType) return false;
            return true;
        }

        public int hashCode() {
            int __result = 0;
            __result = 31 * __result + Integer.hashCode(itemCount);
            __result = 31 * __result + sortType.hashCode();
            return __result;
        }

        public String toString() {
            return "ClipSection(" +
                  "itemCount=" + itemCount + ", " +
                  "sortType=" + sortType + ")";
        }
    }

    /**
     * Header row above channel results; the channel mapping coroutine builds it from the total
     * result count and the view model's current sort type.
     */
    public static final class ChannelSection extends SearchSection {
        public ChannelSection(int itemCount, ChannelSortType sortType) {
            Intrinsics.checkNotNullParameter(sortType, "sortType");
            this.itemCount = itemCount;
            this.sortType = sortType;
        }
        
        public final int itemCount;
        public final ChannelSortType sortType;

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChannelSection)) return false;
            ChannelSection other = (ChannelSection) o;
            if (itemCount != other.itemCount) return false;
            // ChannelSortType is an enum (the fragment switches on its ordinal), so comparing with
            // != is exact value equality.
            if (sortType != other.sortType) return false;
            return true;
        }

        public int hashCode() {
            int __result = 0;
            __result = 31 * __result + Integer.hashCode(itemCount);
            __result = 31 * __result + sortType.hashCode();
            return __result;
        }

        public String toString() {
            return "ChannelSection(" +
                  "itemCount=" + itemCount + ", " +
                  "sortType=" + sortType + ")";
        }

    }

    /**
     * Content row with everything a channel row displays: id, names, thumbnail, level, friend and
     * subscriber counts, and flags for whether each count and the more button are shown. Unlike
     * the other rows its constructor does no null checks, so the strings and pdLevel may be null.
     */
    public static final class ChannelItem extends SearchSection {
        public final long id;
        public final String name; public final String userName;
        public final String thumbnailUrl; public final PDLevel pdLevel;
        public final boolean isVisibleFriendCount; public final boolean isVisibleSubscribeCount;
        public final boolean isVisibleMoreButton;


        public final int friendCount; public final int subscribeCount;



        public ChannelItem(long id, String name, String userName, String thumbnailUrl, PDLevel pdLevel, boolean isVisibleFriendCount,
                           int friendCount, boolean isVisibleSubscribeCount, int subscribeCount, boolean isVisibleMoreButton) {
            this.id = id; this.name = name;
            this.userName = userName; this.thumbnailUrl = thumbnailUrl;
            this.pdLevel = pdLevel; this.isVisibleFriendCount = isVisibleFriendCount;
            this.friendCount = friendCount; this.isVisibleSubscribeCount = isVisibleSubscribeCount;
            this.subscribeCount = subscribeCount; this.isVisibleMoreButton = isVisibleMoreButton;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChannelItem)) return false;
            ChannelItem other = (ChannelItem) o;
            if (id != other.id) return false;
            // areEqual treats two nulls as equal, so rows with missing names or thumbnails still
            // compare equal when everything else matches.
            if (!Intrinsics.areEqual(name, other.name)) return false;
            if (!Intrinsics.areEqual(userName, other.userName)) return false;
            if (!Intrinsics.areEqual(thumbnailUrl, other.thumbnailUrl)) return false;
            if (pdLevel != other.pdLevel) return false;
            if (isVisibleFriendCount != other.isVisibleFriendCount) return false;
            if (friendCount != other.friendCount) return false;
            if (isVisibleSubscribeCount != other.isVisibleSubscribeCount) return false;
            if (subscribeCount != other.subscribeCount) return false;
            if (isVisibleMoreButton != other.isVisibleMoreButton) return false;
            return true;
        }


        public int hashCode() {
            int __result = 0;
            __result = 31 * __result + Long.hashCode(id);
            // A null reference field contributes 0, matching equals, which counts null as equal to
            // null.
            __result = 31 * __result + (name != null ? name.hashCode(): 0);
            __result = 31 * __result + (userName != null ? userName.hashCode(): 0);
            __result = 31 * __result + (thumbnailUrl != null ? thumbnailUrl.hashCode(): 0);
            __result = 31 * __result + (pdLevel != null ? pdLevel.hashCode(): 0);
            // booleans hash as 1 or 0
            __result = 31 * __result + (isVisibleFriendCount ? 1 : 0);
            __result = 31 * __result + Integer.hashCode(friendCount);
            __result = 31 * __result + (isVisibleSubscribeCount ? 1 : 0);
            __result = 31 * __result + Integer.hashCode(subscribeCount);
            __result = 31 * __result + (isVisibleMoreButton ? 1 : 0);
            return __result;
        }


        public String toString() {
            return "Channel(" +
                    "id=" + id + ", " +
                    "name=" + name + ", " +
                    "userName=" + userName + ", " +
                    "thumbnailUrl=" + thumbnailUrl + ", " +
                    "pdLevel=" + pdLevel + ", " +
                    "isVisibleFriendCount=" + isVisibleFriendCount + ", " +
                    "friendCount=" + friendCount + ", " +
                    "isVisibleSubscribeCount=" + isVisibleSubscribeCount + ", " +
                    "subscribeCount=" + subscribeCount + ", " +
                    "isVisibleMoreButton=" + isVisibleMoreButton + ")";
        }
    }

    /**
     * Field-less gap row; it does not override equals, so two spacers compare equal only when they
     * are the same object, and reusing the shared Instance keeps such comparisons true.
     */
    public static final class Spacer extends SearchSection {
        public static final Spacer Instance = new Spacer();

        public Spacer() { }
    }

}
