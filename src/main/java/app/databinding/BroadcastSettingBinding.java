package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the broadcast setting screen; BroadcastCreateBinding fills it from its mapped views.
 */
public abstract class BroadcastSettingBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerSetting;

    @NonNull
    public final FrameLayout containerName;

    @NonNull
    public final EditText editTitle;

    @NonNull
    public final TextView textCategory;

    @NonNull
    public final TextView textChannelName;

    @NonNull
    public final TextView textHelp;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ImageView imageChannel;

    @NonNull
    public final ImageView imageCamera;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final View viewDim;

    /**
     * Views arrive by position. The FrameLayouts, ImageViews and TextViews each share a type, so
     * only the caller's order decides which view each field holds.
     */
    public BroadcastSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView imageChannel, @NonNull TextView textTitle,
            @NonNull ImageView imageCamera, @NonNull FrameLayout containerName, @NonNull FrameLayout containerCategory, @NonNull FrameLayout containerSetting,
            @NonNull EditText editTitle, @NonNull ImageView imageClose, @NonNull TextView textCategory, @NonNull TextView textChannelName, @NonNull TextView textHelp,
            @NonNull View viewDim) {

        super(_bindingComponent, _root, _localFieldCount);
        this.containerSetting = containerSetting;
        this.containerName = containerName;
        this.editTitle = editTitle;
        this.textCategory = textCategory;
        this.textChannelName = textChannelName;
        this.textHelp = textHelp;
        this.textTitle = textTitle;
        this.imageChannel = imageChannel;
        this.imageCamera = imageCamera;
        this.imageClose = imageClose;
        this.viewDim = viewDim;
    }

    public static final int DEFAULT_VARIABLE_ID = 0;
}
