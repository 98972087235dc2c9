package app.core.main.ui.chat.info;

import android.view.View;

import com.kakao.playball.ui.chat.widget.PDInfoView;

/**
 * A click on the profile badge: reports it and opens the channel (PDInfoView.trackChannelView).
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final PDInfoView view;

    public ProfileClickListener(PDInfoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.trackChannelView();
    }
}
