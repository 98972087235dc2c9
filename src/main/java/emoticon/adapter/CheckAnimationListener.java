/*
 * Second stage of the add-icon sequence: it swaps the icon to the check drawable as the animation
 * starts and hides the view with GONE once it finishes, so the icon takes no space afterwards.
 */
package emoticon.adapter;

import android.view.View;
import android.view.animation.Animation;

import com.kakao.playball.R;

public class CheckAnimationListener implements Animation.AnimationListener {
    public final View view;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public CheckAnimationListener(EmoticonDownloadAdapter emoticonDownloadAdapter, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.view.setBackgroundResource(R.drawable.icon_add_check);
    }
}
