/*
 * Event message describing feedback on a linked item: the index goes to IndexedItem, while the
 * link id and its LinkType are kept as final fields, so receivers can tell which link the feedback
 * concerns.
 */
package app.event.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.indexing.IndexedItem;
import app.request.LinkType;

import com.kakao.tv.player.model.toros.FeedbackData;

public final class FeedbackFrame extends IndexedItem {
    public final String linkId;
    public final LinkType linkType;
    public final FeedbackData.Usage usage;

    public FeedbackFrame(int index, @NonNull String linkId, @NonNull LinkType linkType, @Nullable FeedbackData.Usage usage, int defaultMask) {
        super(index);
        this.linkId = linkId;
        this.linkType = linkType;
        // the given usage is not kept; the field is always null
        this.usage = null;
    }

}
