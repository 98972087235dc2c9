/*
 * Posts each tapped channel tag's text on the RxBus event bus as a TextFrame with code 53, leaving
 * any response to subscribers of that bus.
 */
package app.channel.home;

import app.event.bus.RxBus;
import app.event.message.TextFrame;

import com.kakao.playball.ui.channel.widget.TagFlowLayout;

public final class TagClickListener implements TagFlowLayout.OnTagClickListener {
    public static final TagClickListener INSTANCE = new TagClickListener();

    @Override
    public final void onTagClick(String text) {
        RxBus rxBus = RxBus.instance;
        RxBus.post(new TextFrame(53, text));
    }
}
