package app.player.util;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The default channel profile images, handed out in turn (PlayerUtilsKt.toChannelInfo) to channels
 * without a profile image of their own. index is the next one to hand out; imageNames stays null
 * until a list is set, and the channel then gets no image name.
 */
public final class ProfileImagePool {
    public static final Lazy<ProfileImagePool> lazyInstance = LazyKt.lazy(ProfileImagePool::new);

    public int index;
    public List<String> imageNames;
}
