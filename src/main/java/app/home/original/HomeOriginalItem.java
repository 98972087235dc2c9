/*
 * Row models for the original tab grid: a video row wrapping a LinkVideoItem, a total row and a
 * company information row. The adapter maps each row to a view type by its class, and the diff
 * callback compares only video rows.
 */
package app.home.original;

import app.player.detail.list.VideoListItem.LinkVideoItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class HomeOriginalItem {
    public static final class VideoItem extends HomeOriginalItem {
        public final LinkVideoItem model;

        public VideoItem(LinkVideoItem model) {
            super();
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }
    }

    public static final class TotalItem extends HomeOriginalItem {
        /**
         * The two marker rows carry no data, so one shared instance can serve every list.
         */
        public static final TotalItem INSTANCE = new TotalItem();

        public TotalItem() {
            super();
        }
    }

    public static final class CompanyInformationItem extends HomeOriginalItem {
        public static final CompanyInformationItem INSTANCE = new CompanyInformationItem();

        public CompanyInformationItem() {
            super();
        }
    }
}
