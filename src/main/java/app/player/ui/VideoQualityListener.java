/*
 * Bottom sheet handler for choosing a video quality. It ignores the currently selected index and
 * any index outside the list. Otherwise it sends a profile tracking event named after the quality,
 * then applies that quality to the player view.
 */
package app.player.ui;

import com.kakao.tv.player.model.VideoQuality;

import app.ui.bottomsheet.OnItemSelectedListener;


import java.util.List;

public final class VideoQualityListener implements OnItemSelectedListener {
    public final kotlin.jvm.internal.Ref.IntRef selectedIndex;
    public final List<VideoQuality> qualities;
    public final PlayerFragment fragment;

    public VideoQualityListener(kotlin.jvm.internal.Ref.IntRef selected, List<VideoQuality> list, PlayerFragment playerFragment) {
        this.selectedIndex = selected;
        this.qualities = list;
        this.fragment = playerFragment;
    }

    @Override
    public final void onItemSelected(int index) {
        kotlin.jvm.internal.Ref.IntRef current = this.selectedIndex;
        // The IntRef comes from the caller and is only read here, so this listener never updates
        // the current index.
        if (index != current.element) {
            VideoQuality videoQuality = kotlin.collections.CollectionsKt.getOrNull(this.qualities, index);
            if (videoQuality != null) {
                // The event value is the quality name, and the label is that name with a Korean
                // suffix appended.
                PlayerFragment.trackPlayerEvent(this.fragment, "profile", videoQuality.getName(), kotlin.jvm.internal.Intrinsics.stringPlus(videoQuality.getName(), " 화질로 변경"), null, null, null, null, 120);
                PlayerFragment.bindingOf(this.fragment).tvPlayerView.setVideoQuality(videoQuality);
            }
        }
    }
}
