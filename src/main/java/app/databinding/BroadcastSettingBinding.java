/*
 * Abstract data binding base that holds fourteen non-null views of a broadcast setting layout in
 * public final fields. A subclass such as BroadcastCreateBinding finds the views and passes them
 * to the constructor. The constructor forwards the root and local field count to ViewDataBinding,
 * then stores each view once. The fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BroadcastSettingBinding extends ViewDataBinding {

    // Fields carry the names of the layout ids they hold (dialog_broadcast_setting).
    @NonNull
    public final ImageView buttonBack;

    @NonNull
    public final ImageView buttonClose;

    /**
     * Typed as TextView, so only TextView methods are available on it without a cast.
     */
    @NonNull
    public final TextView buttonStart;

    @NonNull
    public final ImageView buttonSwitchCamera;

    @NonNull
    public final FrameLayout containerCategory;

    @NonNull
    public final FrameLayout containerChannelName;

    @NonNull
    public final FrameLayout containerSetting;

    /**
     * The only editable view among these fields.
     */
    @NonNull
    public final EditText editTitle;

    @NonNull
    public final ImageView imageChannel;

    @NonNull
    public final TextView textCategory;

    @NonNull
    public final TextView textChannelName;

    @NonNull
    public final TextView textChannelNameHelp;

    @NonNull
    public final TextView textGuide;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewDim;

    /**
     * Views arrive by position, in the order of the field names above.
     */
    public BroadcastSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView buttonBack, @NonNull ImageView buttonClose, @NonNull TextView buttonStart,
            @NonNull ImageView buttonSwitchCamera, @NonNull FrameLayout containerCategory, @NonNull FrameLayout containerChannelName, @NonNull FrameLayout containerSetting,
            @NonNull EditText editTitle, @NonNull ImageView imageChannel, @NonNull TextView textCategory, @NonNull TextView textChannelName, @NonNull TextView textChannelNameHelp,
            @NonNull TextView textGuide, @NonNull View viewDim) {

        // Java requires this super call before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonBack = buttonBack;
        this.buttonClose = buttonClose;
        this.buttonStart = buttonStart;
        this.buttonSwitchCamera = buttonSwitchCamera;
        this.containerCategory = containerCategory;
        this.containerChannelName = containerChannelName;
        this.containerSetting = containerSetting;
        this.editTitle = editTitle;
        this.imageChannel = imageChannel;
        this.textCategory = textCategory;
        this.textChannelName = textChannelName;
        this.textChannelNameHelp = textChannelNameHelp;
        this.textGuide = textGuide;
        // Every parameter is stored with no null check; the @NonNull marks are annotations only
        // and do not reject null at run time.
        this.viewDim = viewDim;
    }

    public static final int DEFAULT_VARIABLE_ID = 0;
}
