/*
 * Bottom sheet selection handler for the player's scale mode. It stores the mode on the fragment,
 * applies it to the player view, then shows a matching toast and sends a screenratio tracking
 * event.
 */
package app.player.ui;

import com.kakao.playball.R;

import app.databinding.PlayerBinding;
import app.ui.bottomsheet.OnItemSelectedListener;
import app.util.ToastUtils;

import player.scale.ScaleMode;

import kotlin.NoWhenBranchMatchedException;

public final class ScreenRatioListener implements OnItemSelectedListener {
    public final PlayerFragment fragment;

    public ScreenRatioListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final void onItemSelected(int index) {
        PlayerFragment playerFragment = this.fragment;
        // 2101 is the item that selects the zoom mode
        ScaleMode scaleMode;
        // Any index other than 2101, unknown ones included, falls back to FIT.
        if (index == 2101) {
            scaleMode = ScaleMode.ZOOM;
        } else {
            scaleMode = ScaleMode.FIT;
        }
        // Kept on the fragment as well as set on the view, so the fragment holds the current
        // choice.
        playerFragment.resizeMode = scaleMode;
        ((PlayerBinding) playerFragment.getBinding()).tvPlayerView.setResizeMode(scaleMode);
        int ordinal = scaleMode.ordinal();
        int toastRes;
        String eventValue;
        String eventLabel;
        // The mode's ordinal picks the texts: 0 gives the origin toast with value original, 1 the
        // center crop toast with full, and 2 the expand toast with expand; any further ordinal
        // throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                toastRes = R.string.player_ratio_toast_expand;
                eventValue = "expand";
                eventLabel = "늘린 비율로 변경";
            } else {
                toastRes = R.string.player_ratio_toast_center_crop;
                eventValue = "full";
                eventLabel = "꽉찬 비율로 변경";
            }
        } else {
            toastRes = R.string.player_ratio_toast_origin;
            eventValue = "original";
            eventLabel = "원본 비율로 변경";
        }
        // The Korean labels are sent only with the tracking event; the toast text comes from the
        // string resource.
        ToastUtils.showResToastDefault(toastRes, 0, 2);
        PlayerFragment.trackPlayerEvent(playerFragment, "screenratio", eventValue, eventLabel, null, null, null, null, 120);
    }
}
