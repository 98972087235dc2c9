package tvsdk.player.ads;

/**
 * How the player plays the ads of a clip; the host plays them the normal way (pre-, mid- and
 * post-rolls as the ad server schedules them).
 */
public enum AdMode {
    NORMAL
}
