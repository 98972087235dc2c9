/*
 * Holds the title view, toolbar and view model slot for the checking-system binding, and forwards
 * the component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.checking.CheckingSystemViewModel;

public abstract class CheckingSystemBindingBase extends ViewDataBinding {
    public static final int NO_ID = 0;

    public CheckingSystemViewModel viewModel;

    public final TextView titleView;
    public final Toolbar toolbar;

    public CheckingSystemBindingBase(Object component, View root, int localFieldCount
        , FrameLayout headerView, ImageView logo, TextView titleView
        , Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model and mark the binding dirty, so that the title is refreshed
     * on the next pass.
     */
    public abstract void setViewModel(CheckingSystemViewModel ViewModel);

}
