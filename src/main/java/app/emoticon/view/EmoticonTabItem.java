package app.emoticon.view;

import app.emoticon.keyboard.DoubleClickListener;

import com.kakao.emoticon.model.EmoticonViewParam;

/**
 * Double-click listener holding a grid callback and the view param it acts on.
 */
public final class EmoticonTabItem extends DoubleClickListener {
    /**
     * Both values are fixed at construction. This class overrides nothing, so all click behaviour
     * comes from DoubleClickListener.
     */
    public final EmoticonGridAdapter.Callback callback;
    public final EmoticonViewParam viewParam;

    public EmoticonTabItem(EmoticonGridAdapter.Callback callback, EmoticonViewParam viewParam) {
        this.callback = callback;
        this.viewParam = viewParam;
    }

}
