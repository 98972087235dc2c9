/*
 * Abstract data binding base for a channel section with three radio buttons, a title and a root
 * layout. model and handler are plain public fields; this class declares no setter for them beyond
 * the abstract setActionHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.SearchListAdapter.SearchListener;
import app.search.SearchSection.ChannelSection;

public abstract class RadioGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final TextView titleText;
    public final LinearLayout rootLayout;
    public ChannelSection model;
    public SearchListener handler;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The RadioGroup argument is accepted but not stored; only its three buttons are kept as
     * fields.
     */
    public RadioGroupBinding(Object bindingComponent, View root, int localFieldCount, RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird, RadioGroup radioGroup, TextView titleText, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setActionHandler(SearchListener actionHandler);
}
