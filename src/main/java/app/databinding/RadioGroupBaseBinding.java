/*
 * Abstract base for a search section layout with a title and three radio buttons. It carries a
 * search callback and a live-section view model in public fields. Only setCallback is declared
 * abstract, so a subclass sets mCallback through it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.search.SearchListAdapter;
import app.search.SearchSection;

public abstract class RadioGroupBaseBinding extends ViewDataBinding {
    public static final int NONE;
    /**
     * Non-final so the subclass setter can replace it at any time.
     */
    public SearchListAdapter.SearchListener mCallback;
    public SearchSection.LiveSection mViewModel;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioButton radioThird;
    public final TextView titleText;
    public final LinearLayout rootLayout;

    static {
        NONE = 0;
    }

    public RadioGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton radioFirst
        , RadioButton radioSecond
        , RadioButton radioThird
        , RadioGroup radioContainer
        , TextView titleText
        , LinearLayout rootLayout
        ) {
        // Of the views passed in, radioContainer is the only one not stored in a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
    public abstract void setCallback(SearchListAdapter.SearchListener callback);
}
