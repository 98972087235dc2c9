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

    public AnimatedItemImageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedItemImageContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
}
