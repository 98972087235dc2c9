/*
 * Models the rows of the live list as three kinds: a Video wrapping a search video item, a
 * SortItem carrying the current sort choice, and the single FooterItem. LiveVideoAdapter maps each
 * kind to its own view type and holder and uses the equality defined here when diffing lists.
 */
package app.home.live;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.detail.list.VideoListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LiveListItem {

    public static final class Video extends LiveListItem {
        @NonNull
        private final VideoListItem.SearchVideoItem item;

        public Video(@NonNull VideoListItem.SearchVideoItem searchVideoItem) {
            Intrinsics.checkNotNullParameter(searchVideoItem, "item");
            item = searchVideoItem;
        }

        @NonNull
        public final VideoListItem.SearchVideoItem getItem() {
            return item;
        }

        /**
         * Two Videos are equal when their wrapped items are equal; the adapter's diff uses this to
         * decide whether a row's contents changed.
         */
        @Override
        public boolean equals(@Nullable Object obj) {

            if (this == obj) {
                return true;
            }

            if (!(obj instanceof Video)) {
                return false;
            }

            Video video = (Video) obj;

            return Intrinsics.areEqual(item, video.item);
        }

        @Override
        public int hashCode() {
            return item.hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Video(item=");
            sb.append(item);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * SortItem keeps Object's identity equality, so two instances with the same flag are not
     * equal.
     */
    public static final class SortItem extends LiveListItem {
        private final boolean sortByViewer;

        public SortItem(boolean z) {
            this.sortByViewer = z;
        }

        public final boolean getSortByViewer() {
            return sortByViewer;
        }

    }

    public static final class FooterItem extends LiveListItem {
        /**
         * This is the only instance, so the adapter matches the footer by equality with INSTANCE.
         */
        public static final FooterItem INSTANCE = new FooterItem();
        private FooterItem() {
        }
    }

    private LiveListItem() {
    }

    public LiveListItem(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
