/*
 * Turns bottom-sheet menu selections, keyed by ids 2000 to 2004, into player actions: login alert,
 * video quality picker, subtitle picker, screen ratio picker and radio-mode toggle. Each case only
 * posts a Runnable to the fragment's mainHandler and returns, so the work runs later on that
 * handler's looper rather than inside the selection callback. The pickers build a new
 * BottomSheetMenu whose item ids are list positions. They then hand the chosen listener the
 * selected index and the source list.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.kakao.playball.R;
import com.kakao.playball.ui.player.radio.RadioPlayerService;
import com.kakao.tv.player.model.enums.VideoProfile;
import com.kakao.tv.player.model.Subtitle;
import com.kakao.tv.player.model.VideoQuality;

import app.ui.bottomsheet.BottomSheetMenu;
import app.ui.bottomsheet.OnItemSelectedListener;
import app.util.PlayBallUtils;
import player.scale.ScaleMode;

import java.util.List;

public final class OptionDispatcher implements OnItemSelectedListener {

    public final PlayerFragment playerFragment;

    public OptionDispatcher(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public final void onItemSelected(int id) {
        switch (id) {
            case 2000: {
                final PlayerFragment fragment = playerFragment;
                // The post defers the work, so the alert opens after the selection callback has
                // returned.
                fragment.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        fragment.showLoginAlert();
                    }
                });
                return;
            }
            case 2001: {
                final PlayerFragment fragment = playerFragment;
                fragment.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Logs the quality button tap before the sheet is built.
                        PlayerFragment.trackPlayerEvent(fragment, "profile", "profile_button", "화질 선택 버튼 클릭", null, null, null, null, 120);
                        BottomSheetMenu.Builder builder = new BottomSheetMenu.Builder();
                        // Stays 0 unless some entry is selected, so the first item is the default
                        // index passed to the listener.
                        kotlin.jvm.internal.Ref.IntRef selectionIndex = new kotlin.jvm.internal.Ref.IntRef();
                        // Item ids are positions in this list. For example, with [Auto, 1080p,
                        // 720p] and 720p selected, the items get ids 0, 1 and 2, and
                        // selectionIndex ends at 2.
                        List<VideoQuality> videoQualityList = ((app.databinding.PlayerBinding) fragment.getBinding()).tvPlayerView.getVideoQualityList();
                        int i = 0;
                        for (VideoQuality videoQuality : videoQualityList) {
                            int next = i + 1;
                            String label;
                            if ((videoQuality == null ? null : videoQuality.getVideoProfile()) == VideoProfile.AUTO) {
                                if (videoQuality.isSelected()) {
                                    // Auto entry shows the quality that is currently playing.
                                    VideoQuality playingQuality = null;
                                    // The first entry with isPlaying set supplies the name, so a
                                    // selected Auto while 720p plays reads as the auto string
                                    // followed by (720p).
                                    for (VideoQuality candidate : videoQualityList) {
                                        if (candidate.isPlaying()) {
                                            playingQuality = candidate;
                                            break;
                                        }
                                    }
                                    label = fragment.getString(R.string.auto) + '(' + (playingQuality == null ? null : playingQuality.getName()) + ')';
                                } else {
                                    // An Auto entry that is not selected shows just the auto
                                    // string.
                                    label = fragment.getString(R.string.auto);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(label, "{\n                getString(R.string.auto)\n            }");
                                }
                            } else if (videoQuality != null) {
                                label = videoQuality.getName();
                                // A quality with no name gets an empty label rather than null.
                                if (label == null) {
                                    label = "";
                                }
                            } else {
                                label = "";
                            }

                            // When several entries report selected, the last one wins, because
                            // later positions overwrite the index.
                            if (videoQuality.isSelected()) {
                                selectionIndex.element = i;
                            }

                            // Each item carries its position as id, the label and the entry's
                            // selected flag.
                            builder.addItem(i, label, null, videoQuality.isSelected());
                            i = next;
                        }
                        // VideoQualityListener gets the index, the same list the ids refer to, and
                        // the fragment.
                        PlayBallUtils.showBottomSheet(fragment.requireActivity(), builder.build(), new VideoQualityListener(selectionIndex, videoQualityList, fragment));
                    }
                });
                return;
            }
            case 2002: {
                final PlayerFragment fragment = playerFragment;
                fragment.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        BottomSheetMenu.Builder builder = new BottomSheetMenu.Builder();
                        kotlin.jvm.internal.Ref.IntRef selectionIndex = new kotlin.jvm.internal.Ref.IntRef();
                        // Built like the quality sheet: the position is the item id and originName
                        // is the label. The last selected subtitle sets the index, which otherwise
                        // stays 0.
                        List<Subtitle> subtitleList = ((app.databinding.PlayerBinding) fragment.getBinding()).tvPlayerView.getSubtitleList();
                        int i = 0;
                        for (Subtitle subtitle : subtitleList) {
                            int next = i + 1;
                            if (subtitle.isSelected()) {
                                selectionIndex.element = i;
                            }
                            builder.addItem(i, subtitle.getOriginName(), null, subtitle.isSelected());
                            i = next;
                        }
                        // SubtitleSelectListener receives that index and the list the positions
                        // refer to.
                        PlayBallUtils.showBottomSheet(fragment.requireActivity(), builder.build(), new SubtitleSelectListener(selectionIndex, subtitleList, fragment));
                    }
                });
                return;
            }
            case 2003: {
                final PlayerFragment fragment = playerFragment;
                fragment.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        PlayerFragment.trackPlayerEvent(fragment, "screenratio", "screenratio_button", "비율변경 버튼 클릭", null, null, null, null, 120);
                        ScaleMode resizeMode = ((app.databinding.PlayerBinding) fragment.getBinding()).tvPlayerView.getResizeMode();
                        int resize;
                        // Only ZOOM maps to the center-crop item 2101; every other resize mode
                        // marks the original-ratio item 2100.
                        switch (resizeMode) {
                            case ZOOM:
                                resize = 2101;
                                break;
                            default:
                                resize = 2100;
                                break;
                        }
                        BottomSheetMenu.Builder builder = new BottomSheetMenu.Builder();
                        // The two items use the same ids as the mapping above, so markSelected
                        // highlights the mode now in use.
                        builder.addFromResource(2100, R.string.player_ratio_origin, null, false);
                        builder.addFromResource(2101, R.string.player_ratio_center_crop, null, false);
                        builder.markSelected(resize);
                        PlayBallUtils.showBottomSheet(fragment.requireActivity(), builder.build(), new ScreenRatioListener(fragment));
                    }
                });
                return;
            }
            case 2004: {
                final PlayerFragment fragment = playerFragment;
                fragment.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        // Toggles radio mode based on the view model's current state.
                        if (fragment.getPlayerViewModel().isRadioMode()) {
                            PlayerFragment.trackPlayerEvent(fragment, "radio_mode", "off", "라디오모드 끄기", null, null, null, null, 120);
                            // Turning off clears the mode first, then closes RadioPlayerService
                            // with false as its flag.
                            fragment.setRadioMode(false);
                            RadioPlayerService.Companion service = RadioPlayerService.Companion;
                            Context context = fragment.requireContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            RadioPlayerService.Companion.closeService(context, false);
                            return;
                        }
                        PlayerFragment.trackPlayerEvent(fragment, "radio_mode", "on", "라디오모드 켜기", null, null, null, null, 120);
                        // Turning on sets the mode, registers a TvPlayerViewProvider for the
                        // fragment with the service companion, then starts the service with an
                        // explicit Intent.
                        fragment.setRadioMode(true);
                        RadioPlayerService.Companion service = RadioPlayerService.Companion;
                        Activity activity = fragment.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        TvPlayerViewProvider onBindPlayer = new TvPlayerViewProvider(fragment);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onBindPlayer, "onBindPlayer");
                        // The provider is registered before startService, so it is already in
                        // place when the service is started.
                        RadioPlayerService.Companion.setViewProvider(onBindPlayer);
                        activity.startService(new Intent(activity, RadioPlayerService.class));
                    }
                });
                return;
            }
            default:
                // Ids outside 2000–2004 do nothing.
                break;
        }
    }
}
