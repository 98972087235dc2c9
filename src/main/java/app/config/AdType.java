/*
 * Lists the ad kinds, each paired with a fixed string in apiValue; for example, MID_TEXT_BANNER
 * carries "midTextBanner".
 */
package app.config;

public enum AdType {
    LINEAR_WITH_BANNER("linearWithBanner"),
    MID_TEXT_BANNER("midTextBanner"),
    NON_SKIPP_ABLE_LINEAR("nonSkippableLinear"),
    REMIND_BANNER("remindBanner"),
    SKIPP_ABLE_LINEAR("skippableLinear");

    public final String apiValue;

    AdType(String apiValue) {
        this.apiValue = apiValue;
    }
}
