package app.emoticon.view;

import android.view.View;

import com.kakao.emoticon.ui.widget.EmptyRetryView;
import com.kakao.playball.R;

/**
 * Stops the loading animation of an {@link EmptyRetryView} and restores its reload button.
 */
public final class EmptyRetryResetRunnable implements Runnable {
    public final EmptyRetryView receiver;
    public EmptyRetryResetRunnable(EmptyRetryView receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        // Reverses RetryClickListener by restoring the reload background and hiding the animated
        // loading image.
        this.receiver.findViewById(R.id.iv_reload).setBackgroundResource(R.drawable.btn_reload);
        this.receiver.animationView.clearAnimation();
        this.receiver.animationView.setVisibility(View.GONE);
    }
}
