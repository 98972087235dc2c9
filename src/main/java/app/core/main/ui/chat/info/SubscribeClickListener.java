package app.core.main.ui.chat.info;

import android.view.View;

import com.kakao.playball.ui.chat.widget.PDInfoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A (debounced) click on the favorites button: passed to the listener, if one is set.
 */
public final class SubscribeClickListener implements Function1<View, Unit> {
    public final PDInfoView view;

    public SubscribeClickListener(PDInfoView view) {
        this.view = view;
    }

    @Override
    public Unit invoke(View v) {
        if (view.listener != null) {
            view.listener.onFavoritesClick();
        }
        return Unit.INSTANCE;
    }
}
