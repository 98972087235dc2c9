/*
 * Holds styleable attribute id arrays for custom views. Three of them alias generated R.styleable
 * arrays, and two are literal id lists.
 */
package player.host;

public final class ResourceIds {
    public static final int[] controlAttrs = com.kakao.playball.R.styleable.KTVFlowLayout;
    public static final int[] overlayAttrs = com.kakao.playball.R.styleable.QualityFlowLayout;
    public static final int[] pipAttrs = {2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321};
    public static final int[] seekBarAttrs = {2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098};
    public static final int[] timeAttrs = com.kakao.playball.R.styleable.MonetImageView;
}
