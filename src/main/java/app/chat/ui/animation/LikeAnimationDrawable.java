package app.chat.ui.animation;

import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;

/**
 * Plays the frames of a reaction row's like icon once; when the last frame has had its time, the
 * callback stops the animation and hides the icon.
 */
public final class LikeAnimationDrawable extends AnimationDrawable {
    public interface Callback {
        void stopAndHide();
    }

    public Callback animationCallback;
    private final Runnable finish = () -> {
        if (animationCallback != null) {
            animationCallback.stopAndHide();
        }
    };

    public LikeAnimationDrawable(AnimationDrawable frames) {
        for (int i = 0; i < frames.getNumberOfFrames(); i++) {
            addFrame(frames.getFrame(i), frames.getDuration(i));
        }
        setOneShot(true);
    }

    @Override
    public boolean selectDrawable(int index) {
        boolean changed = super.selectDrawable(index);
        if (isRunning() && index == getNumberOfFrames() - 1) {
            scheduleSelf(finish, SystemClock.uptimeMillis() + getDuration(index));
        }
        return changed;
    }

    @Override
    public void stop() {
        super.stop();
        unscheduleSelf(finish);
    }
}
