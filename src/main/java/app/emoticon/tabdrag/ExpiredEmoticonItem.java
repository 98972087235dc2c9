/*
 * Wraps an emoticon set that can no longer be used as a selectable keyboard tab. Like the normal
 * set tab, it takes its id and on and off icons from the emoticon and loads the icons through the
 * shared loader. Its title is the expired label instead. Its page is an ExpiredEmoticonView, which
 * reports through the SelectionCallback. It keeps the default reorderable behaviour from
 * TabMenuItem.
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

import app.data.EmoticonResourceLoader;
import app.emoticon.core.keyboard.ExpiredEmoticonView;
import app.media.support.EmoticonLogger;

public class ExpiredEmoticonItem extends TabMenuItem {
    public final Emoticon emoticon;
    /**
     * Passed unchanged to the page view that createView builds.
     */
    public SelectionCallback listener;

    public interface SelectionCallback {
        void onSelected(String str);
    }

    public ExpiredEmoticonItem(Emoticon emoticon, SelectionCallback selectionCallback) {
        this.emoticon = emoticon;
        this.listener = selectionCallback;
    }

    @Override
    public void countView() {
        // Counted in the same view counter that normal set tabs use.
        EmoticonLogger.viewCount.incrementAndGet();
    }

    @Override
    public String getTitle() {
        // Used by the adapter as the icon's content description.
        return KakaoEmoticon.getApplication().getApplicationContext().getString(R.string.label_emoticon_expired);
    }

    @Override
    public String getItemId() {
        return this.emoticon.getId();
    }

    @Override
    public View createView(Context context) {
        return new ExpiredEmoticonView(context, this.emoticon, this.listener);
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
}
