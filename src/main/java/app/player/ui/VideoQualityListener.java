package app.player.ui;

import com.kakao.tv.player.model.VideoQuality;

import app.ui.bottomsheet.OnItemSelectedListener;

import h2.n.c.k;

import java.util.List;

/**
 * Applies the chosen video quality and logs a "profile" event whose label is the quality name plus
 * a Korean "changed quality" suffix.
 */
public final class VideoQualityListener implements OnItemSelectedListener {
    public final h2.n.c.q selectedIndex;
    public final List<VideoQuality> qualities;
    public final PlayerFragment fragment;

    public VideoQualityListener(h2.n.c.q selected, List<VideoQuality> list, PlayerFragment playerFragment) {
        this.selectedIndex = selected;
        this.qualities = list;
        this.fragment = playerFragment;
    }

    @Override
    public final void onItemSelected(int index) {
        h2.n.c.q current = this.selectedIndex;
        // Picking the current index does nothing. An index whose lookup yields null is ignored
        // too.
        if (index != current.e) {
            VideoQuality videoQuality = h2.h.e.h(this.qualities, index);
            if (videoQuality != null) {
                PlayerFragment.trackPlayerEvent$default(this.fragment, "profile", videoQuality.getName(), k.j(videoQuality.getName(), " 화질로 변경"), null, null, null, null, 120);
                PlayerFragment.bindingOf(this.fragment).tvPlayerView.setVideoQuality(videoQuality);
            }
        }
    }
}
