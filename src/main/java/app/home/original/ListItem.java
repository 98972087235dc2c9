/*
 * Models the rows of a paged video list as two kinds: a video row that wraps a search result
 * model, and a shared loading row. Video rows compare and hash by their model alone, so two rows
 * that wrap equal models count as equal rows.
 */
package app.home.original;

import app.player.detail.list.VideoListItem.SearchVideoItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem {

    public ListItem() {
    }

    public static final class VideoItem extends ListItem {

        public final SearchVideoItem model;

        public VideoItem(SearchVideoItem model) {
            super();
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ListItem.VideoItem)) {
                return false;
            }
            ListItem.VideoItem other = (ListItem.VideoItem) o;
            if (!Intrinsics.areEqual(model, other.model)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.model.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Video(model=").append(model).append(')').toString();
        }

    }

    public static final class LoadingItem extends ListItem {

        /**
         * The adapter recognises loading rows by equality with this instance, and LoadingItem does
         * not override equals, so only this exact object matches; a separately constructed
         * LoadingItem would not.
         */
        public static final LoadingItem INSTANCE = new LoadingItem();

        public LoadingItem() {
        }

    }

}
