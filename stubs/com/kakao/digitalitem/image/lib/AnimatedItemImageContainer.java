/*
 * Stand-in for the maker's closed image library com.kakao.digitalitem.image.lib (served by no
 * registry): the image view an emoticon image is decoded into, with the sound that goes with it.
 */
package com.kakao.digitalitem.image.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnimatedItemImageContainer extends ImageView {
    /** How an animated image plays. */
    public interface PlayMethod {
    }

    private PlayMethod playMethod;
    private String soundPath;
    /** The size an image is decoded at (0: the view's own). */
    public int decodeWidth;
    public int decodeHeight;

    public AnimatedItemImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedItemImageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayMethod getPlayMethod() {
        return playMethod;
    }

    public void setPlayMethod(PlayMethod playMethod) {
        this.playMethod = playMethod;
    }

    public void setSoundPath(String soundPath) {
        this.soundPath = soundPath;
    }

    public String getSoundPath() {
        return soundPath;
    }

    // Only a first frame is ever shown here, so there is no animation to play, pause or stop.
    public void play() {
    }

    public void stopAnimation() {
    }

    public void pauseAnimation() {
    }

    public void cancelLoading() {
    }

    public void releaseBitmap() {
        setImageBitmap(null);
    }

    public void resetEmoticon() {
        setImageBitmap(null);
    }
}
