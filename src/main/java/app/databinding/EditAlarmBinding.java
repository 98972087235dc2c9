/*
 * Declares the view fields of the alarm-editing screen binding and an abstract setter for its
 * EditAlarmViewModel. Subclasses implement setModel and the binding logic, while this class only
 * stores the views it is given and passes the rest to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.my.edit.EditAlarmViewModel;
import com.kakao.playball.ui.widget.loading.LoadingView;

public abstract class EditAlarmBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final RelativeLayout containerLayout;
    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public EditAlarmBinding(Object obj, View view, int i, RelativeLayout relativeLayout, FrameLayout frameLayout, LoadingView loadingView, RecyclerView recyclerView2, TextView textView, RelativeLayout relativeLayout2, Toolbar toolbar2) {
        // The int goes to ViewDataBinding as the count of observable fields the subclass tracks.
        super(obj, view, i);
        this.containerLayout = relativeLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
    }

    public abstract void setModel(EditAlarmViewModel editAlarmViewModel);
}
