package app.core.main.ui.chat.info;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the channel profile header (PDInfoView): a frame that holds the inflated profile layout.
 */
public abstract class BaseProfileView extends FrameLayout {
    public BaseProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
