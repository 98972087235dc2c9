/*
 * Abstract base for a header row binding. It keeps the title and subtitle text views and holds a
 * header item and an item listener in mItem and mPdInfo. It declares abstract setters for both,
 * which subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.alarm.coroutine.AlarmItem;
import app.alarm.coroutine.AlarmListAdapter;

public abstract class PdInfoBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public AlarmItem.HeaderItem mItem;
    public AlarmListAdapter.AlarmItemListener mPdInfo;
    public final TextView subtitleText;
    public final TextView titleText;

    static {
        NONE = 0;
    }

    public PdInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView subtitleText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setItem(AlarmItem.HeaderItem item);
    public abstract void setPdInfo(AlarmListAdapter.AlarmItemListener pdInfo);
}
