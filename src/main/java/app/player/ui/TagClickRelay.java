/*
 * Turns a tap on a quality tag into a quality choice: the tapped child's position indexes the
 * owner's qualities list, and the match goes to the owner's listener. A null list, an out-of-range
 * position (for example position 3 with three qualities) or a missing listener means nothing
 * happens.
 */
package app.player.ui;

import android.view.View;

import com.kakao.tv.player.model.VideoQuality;
import com.kakao.tv.player.widget.tag.KTVFlowLayout;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TagClickRelay implements KTVFlowLayout.OnClickChildListener {
    public final QualityLayout owner;


    public TagClickRelay(QualityLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onChildClick(View view, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (this.owner.qualities != null) {
            VideoQuality tag = CollectionsKt.getOrNull(this.owner.qualities, position);
            if (tag != null) {
                QualityLayout.QualityLayoutListener listener = this.owner.listener;
                if (listener != null) {
                    listener.onQualitySelected(tag);
                }

            }
        }
    }
}
