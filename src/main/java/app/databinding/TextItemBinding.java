/*
 * Base for a binding showing a channel home Header item; subclasses implement setItem and the
 * binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.channel.home.ChannelHomeItem.Header;

public abstract class TextItemBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public Header item;

    public TextItemBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setItem(Header headerItem);
}
