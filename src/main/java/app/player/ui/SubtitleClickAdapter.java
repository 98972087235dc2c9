/*
 * Relays taps on subtitle entries to the owning layout's listener, looking the subtitle up by the
 * tapped child's index.
 */
package app.player.ui;

import android.view.View;

import com.kakao.tv.player.model.Subtitle;
import com.kakao.tv.player.widget.tag.KTVFlowLayout;

public final class SubtitleClickAdapter implements KTVFlowLayout.OnClickChildListener {

    public final SubtitleLayout owner;

    public SubtitleClickAdapter(SubtitleLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onChildClick(View view, int index) {
        // Out-of-range indexes, including -1, and a missing listener are ignored.
        Subtitle selected = index >= 0 && index < owner.subtitles.size() ? owner.subtitles.get(index) : null;
        if (selected != null && owner.listener != null) {
            owner.listener.onSubtitleSelected(selected);
        }
    }
}
