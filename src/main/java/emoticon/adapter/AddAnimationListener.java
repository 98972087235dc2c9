/*
 * Chains the add-icon animation into the check animation. When the first animation starts, the
 * icon is reset to the add drawable and made visible. When it ends, the stored second animation
 * starts on the same view.
 */
package emoticon.adapter;

import android.view.View;
import android.view.animation.Animation;

import com.kakao.playball.R;

public class AddAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final Animation nextAnimation;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public AddAnimationListener(EmoticonDownloadAdapter emoticonDownloadAdapter, View view, Animation checkAnimation) {
        this.view = view;
        this.nextAnimation = checkAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.startAnimation(this.nextAnimation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        View iconView = this.view;
        iconView.setBackgroundResource(R.drawable.icon_add);
        iconView.setVisibility(View.VISIBLE);
    }
}
