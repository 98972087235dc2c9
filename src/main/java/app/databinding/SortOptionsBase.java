/*
 * Abstract binding base for a sort-option row. It keeps three radio buttons, a count text view and
 * the root layout given by a subclass. It also has mutable fields for a search listener and a clip
 * section, and leaves setActionHandler for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.search.SearchListAdapter;
import app.search.SearchSection;

public abstract class SortOptionsBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The constructor does not set these two fields, so they start null.
     */
    public SearchListAdapter.SearchListener selectedSort;
    public SearchSection.ClipSection viewModel;
    public final RadioButton scoreRadio;
    public final RadioButton subscriberRadio;
    public final RadioButton friendRadio;
    public final TextView countText;
    public final LinearLayout rootLayout;

    public SortOptionsBase(Object component, View view, int flags, RadioButton scoreRadio,
                           RadioButton subscriberRadio, RadioButton friendRadio, RadioGroup radioGroup,
                           TextView countText, LinearLayout rootLayout) {
        super(component, view, flags);
        this.scoreRadio = scoreRadio;
        this.subscriberRadio = subscriberRadio;
        this.friendRadio = friendRadio;
        this.countText = countText;
        this.rootLayout = rootLayout;
    }

    public abstract void setActionHandler(@Nullable SearchListAdapter.SearchListener selectedSort);
}
