package app.emoticon.graphics.image.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.emoticon.sound.AnimatedEmoticonDrawable;

/**
 * Image view of an emoticon: the decode size it asks for, the sound of a sound emoticon and the
 * animation of an animated one.
 */
public class EmoticonCallback extends ImageView {
    public int decodeWidth;
    public int decodeHeight;
    public AnimatedEmoticonDrawable animatedDrawable;
    public String soundPath;
    public boolean startAnimationWhenImageLoaded;

    public EmoticonCallback(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStartAnimationWhenImageLoaded(boolean start) {
        this.startAnimationWhenImageLoaded = start;
    }

    /** Shows a loaded image, starting its animation when asked to. */
    public void setEmoticonDrawable(Drawable drawable) {
        setImageDrawable(drawable);
        if (startAnimationWhenImageLoaded && drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    public void stopAnimation() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).stop();
        }
    }

    /** Forgets the loaded image and sound. */
    public void reset() {
        stopAnimation();
        soundPath = null;
    }

    public void clearEmoticon() {
        reset();
        setImageDrawable(null);
    }

    /** The emoticon was picked: its animation plays again from the start. */
    public void notifySelected() {
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).stop();
            ((Animatable) getDrawable()).start();
        }
    }

    public void playSound() {
        if (animatedDrawable != null && animatedDrawable.isAvailable() && soundPath != null) {
            animatedDrawable.play(soundPath);
        }
    }
}
