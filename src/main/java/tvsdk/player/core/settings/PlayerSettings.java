package tvsdk.player.core.settings;

import com.kakao.tv.player.common.SyriNiaEnums;

import app.config2.AdType;
import tvsdk.player.ads.AdMode;

/**
 * The host's settings of a player view: the ad type and mode, the player type, the on/off options
 * in the order the host passes them, what the player shows when a clip completes, and two extra
 * values. The player keeps them as given.
 */
public final class PlayerSettings {
    public final AdType adType;
    public final AdMode adMode;
    public final SyriNiaEnums.PlayerType playerType;
    public final boolean[] options;
    public final SyriNiaEnums.CompletionMode completionMode;
    public final int extraFlags;
    public final String extra;

    public PlayerSettings(AdType adType, AdMode adMode, SyriNiaEnums.PlayerType playerType, boolean option0,
            boolean option1, boolean option2, boolean option3, boolean option4, boolean option5, boolean option6,
            boolean option7, boolean option8, boolean option9, boolean option10, boolean option11, boolean option12,
            SyriNiaEnums.CompletionMode completionMode, int extraFlags, String extra) {
        this.adType = adType;
        this.adMode = adMode;
        this.playerType = playerType;
        this.options = new boolean[] {option0, option1, option2, option3, option4, option5, option6, option7, option8,
                option9, option10, option11, option12};
        this.completionMode = completionMode;
        this.extraFlags = extraFlags;
        this.extra = extra;
    }
}
