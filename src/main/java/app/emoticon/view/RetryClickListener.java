/*
 * Puts an empty retry view into its loading state and then asks its event listener to retry. The
 * reload icon's background becomes the loading image, and the loading view is shown and animated.
 * EmptyRetryResetRunnable undoes each of these visual steps.
 */
package app.emoticon.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.kakao.emoticon.ui.widget.EmptyRetryView;
import com.kakao.playball.R;

/**
 * Handles a click on the retry button of an {@link EmptyRetryView}.
 */
public final class RetryClickListener implements View.OnClickListener {
  public final EmptyRetryView emptyRetryView;
  public RetryClickListener(EmptyRetryView emptyRetryView) {
    this.emptyRetryView = emptyRetryView;
  }

  @Override
  public final void onClick(View ignored) {
    EmptyRetryView emptyRetryView = RetryClickListener.this.emptyRetryView;

    (emptyRetryView.findViewById(R.id.iv_reload)).setBackgroundResource(R.drawable.loading_smile);
    // The view is looked up again on every click and stored on the retry view, where
    // EmptyRetryResetRunnable later clears its animation and hides it.
    emptyRetryView.animationView = (ImageView) emptyRetryView.findViewById(R.id.loading_image);
    emptyRetryView.animationView.setVisibility(View.VISIBLE);
    Animation retryLoadingAnimation = AnimationUtils.loadAnimation(emptyRetryView.getContext(), R.anim.loading_reload_anim);
    emptyRetryView.animationView.startAnimation(retryLoadingAnimation);

    // Without a listener, the loading state is shown but no retry is requested.
    if (emptyRetryView.viewEventListener != null) {
      emptyRetryView.viewEventListener.onRetry();
    }
  }

}
