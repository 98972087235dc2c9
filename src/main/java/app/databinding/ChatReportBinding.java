/*
 * Abstract binding for a chat report row that holds one message TextView and an isSelected flag.
 * The subclass's setSelected stores the flag and uses it to restyle the row.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChatReportBinding extends ViewDataBinding {
    public Boolean mIsSelected;

    public ChatReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
    }

    public abstract void setSelected(Boolean selected);

    public final TextView messageText;

    public static final int DEFAULT_INDEX = 0;

}
