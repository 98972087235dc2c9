/*
 * Wraps one emoticon set as a selectable, reorderable keyboard tab. The tab strip adapter asks it
 * for an id, a title used as the icon's accessibility description, and its on and off icons. Those
 * icons are loaded through the shared resource loader. The pager asks it to build the grid page
 * that shows the set's emoticons and passes taps to the click handler.
 */
package app.emoticon.tabdrag;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.kakao.emoticon.KakaoEmoticon;
import com.kakao.emoticon.model.DrawType;
import com.kakao.emoticon.model.EmoticonLoadParam;
import com.kakao.emoticon.net.response.Emoticon;
import com.kakao.playball.R;

import app.emoticon.listener.EmoticonClickHandler;
import app.data.EmoticonResourceLoader;
import app.emoticon.keyboard.EmoticonGridView;
import app.media.support.EmoticonLogger;

public class EmoticonItem extends TabMenuItem {
    /**
     * The tab id and both icon images come from this emoticon, and it stays fixed for the item's
     * life.
     */
    public final Emoticon emoticon;
    /**
     * Passed unchanged to the grid page that createView builds.
     */
    public EmoticonClickHandler options;

    public EmoticonItem(Emoticon emoticon, EmoticonClickHandler options) {
        this.emoticon = emoticon;
        this.options = options;
    }

    @Override
    public void countView() {
        EmoticonLogger.viewCount.incrementAndGet();
    }

    @Override
    public String getTitle() {
        return KakaoEmoticon.getApplication().getApplicationContext().getString(R.string.label_for_default_emoticon_title);
    }

    @Override
    public String getItemId() {
        // The id comes from the emoticon, so the adapter's stable row id, which is its hashCode,
        // follows the set when tabs are moved.
        return this.emoticon.getId();
    }

    @Override
    public View createView(Context context) {
        return new EmoticonGridView(context, this.emoticon, this.options);
    }

    @Override
    public void drawIconOff(ImageView imageView) {
        EmoticonResourceLoader.instance.executeLoadResource(imageView, new EmoticonLoadParam(this.emoticon, DrawType.ICON_OFF), null);
    }

    @Override
    public void drawIconOn(ImageView imageView) {
        EmoticonResourceLoader.instance.executeLoadResource(imageView, new EmoticonLoadParam(this.emoticon, DrawType.ICON_ON), null);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean isReorderable() {
        return true;
    }
}
