/*
 * Bottom sheet handler for choosing a subtitle track. It compares the picked index with the
 * current one held in an IntRef from the caller. A re-pick of the current index is ignored; any
 * other valid index shows a toast and applies that subtitle to the player view.
 */
package app.player.ui;

import com.kakao.playball.R;
import com.kakao.tv.player.model.Subtitle;

import app.ui.bottomsheet.OnItemSelectedListener;
import app.util.ToastUtils;


import java.util.List;

public final class SubtitleSelectListener implements OnItemSelectedListener {
    public final kotlin.jvm.internal.Ref.IntRef selectedIndex;
    public final List<Subtitle> subtitles;
    public final PlayerFragment fragment;

    public SubtitleSelectListener(kotlin.jvm.internal.Ref.IntRef selected, List<Subtitle> list, PlayerFragment playerFragment) {
        this.selectedIndex = selected;
        this.subtitles = list;
        this.fragment = playerFragment;
    }

    @Override
    public final void onItemSelected(int index) {
        kotlin.jvm.internal.Ref.IntRef current = this.selectedIndex;
        // This listener never writes selectedIndex, so it stays whatever the caller set.
        if (index != current.element) {
            // getOrNull returns null for an index outside the list, for example 5 on a three-item
            // list, and then nothing happens.
            Subtitle subtitle = kotlin.collections.CollectionsKt.getOrNull(this.subtitles, index);
            if (subtitle != null) {
                // A track whose language code is off gets the subtitle-off toast; any other
                // track's original name is put into the change toast.
                if (kotlin.jvm.internal.Intrinsics.areEqual(subtitle.getLanguageCode(), "off")) {
                    ToastUtils.showResToastDefault(R.string.player_toast_subtitle_off, 0, 2);
                } else {
                    String message = this.fragment.getString(R.string.player_toast_subtitle_change, subtitle.getOriginName());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(\n                        R.string.player_toast_subtitle_change,\n                        selectSubtitle.originName\n                    )");
                    ToastUtils.showToast(message);
                }
                PlayerFragment.bindingOf(this.fragment).tvPlayerView.setSubtitle(subtitle);
            }
        }
    }
}
