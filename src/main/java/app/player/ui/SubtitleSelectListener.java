package app.player.ui;

import com.kakao.playball.R;
import com.kakao.tv.player.model.Subtitle;

import app.ui.bottomsheet.OnItemSelectedListener;
import app.util2.ToastUtils;

import h2.n.c.k;

import java.util.List;

/**
 * Applies the chosen subtitle and toasts the change.
 */
public final class SubtitleSelectListener implements OnItemSelectedListener {
    public final h2.n.c.q selectedIndex;
    public final List<Subtitle> subtitles;
    public final PlayerFragment fragment;

    public SubtitleSelectListener(h2.n.c.q selected, List<Subtitle> list, PlayerFragment playerFragment) {
        this.selectedIndex = selected;
        this.subtitles = list;
        this.fragment = playerFragment;
    }

    @Override
    public final void onItemSelected(int index) {
        h2.n.c.q current = this.selectedIndex;
        // Picking the current index does nothing. An index whose lookup yields null is ignored
        // too.
        if (index != current.e) {
            Subtitle subtitle = h2.h.e.h(this.subtitles, index);
            if (subtitle != null) {
                // The "off" language code gets the subtitle-off toast, but the selection is still
                // applied to the player.
                if (k.a(subtitle.getLanguageCode(), "off")) {
                    ToastUtils.showResToastDefaults$default(R.string.player_toast_subtitle_off, 0, 2);
                } else {
                    String message = this.fragment.getString(R.string.player_toast_subtitle_change, subtitle.getOriginName());
                    k.d(message, "getString(\n                        R.string.player_toast_subtitle_change,\n                        selectSubtitle.originName\n                    )");
                    ToastUtils.showToast(message);
                }
                PlayerFragment.bindingOf(this.fragment).tvPlayerView.setSubtitle(subtitle);
            }
        }
    }
}
