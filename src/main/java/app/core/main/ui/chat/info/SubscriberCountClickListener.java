package app.core.main.ui.chat.info;

import android.view.View;

import com.kakao.playball.ui.chat.widget.PDInfoView;

/**
 * A click on the name and subscriber count: passed to the listener, if one is set.
 */
public final class SubscriberCountClickListener implements View.OnClickListener {
    public final PDInfoView view;

    public SubscriberCountClickListener(PDInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null) {
            view.listener.onSubscriberCountClick();
        }
    }
}
