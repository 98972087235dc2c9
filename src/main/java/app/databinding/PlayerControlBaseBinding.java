/*
 * Base for a player control bar binding. It holds the control layout, the previous, next and close
 * buttons and three text views, plus a state model and an options model that a subclass binds
 * through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.alarm.coroutine.AlarmItem;
import app.alarm.coroutine.AlarmListAdapter;

public abstract class PlayerControlBaseBinding extends ViewDataBinding {

    public static final int sDefault;

    // variables
    public AlarmItem.ChannelItem mStateModel;
    /**
     * Both variables are public and start as null.
     */
    public AlarmListAdapter.AlarmItemListener mOptionsModel;

    // views
    public final LinearLayout controlLayout;
    public final AppCompatImageView prevButton;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView closeButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView durationText;

    static {
        sDefault = 0;
    }

    // playControlContainer is accepted but not kept
    public PlayerControlBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout controlLayout
        , RelativeLayout playControlContainer
        , AppCompatImageView prevButton
        , AppCompatImageView nextButton
        , AppCompatImageView closeButton
        , AppCompatTextView titleText
        , AppCompatTextView timeText
        , AppCompatTextView durationText) {
        // Views are matched by parameter position. prevButton, nextButton and closeButton share a
        // type, as do titleText, timeText and durationText, so swapping two of them in a subclass
        // compiles but points the fields at the wrong views.
        super(bindingComponent, root, localFieldCount);
        this.controlLayout = controlLayout;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
    }

    public abstract void setStateModel(AlarmItem.ChannelItem StateModel);

    public abstract void setOptionsModel(AlarmListAdapter.AlarmItemListener OptionsModel);
}
