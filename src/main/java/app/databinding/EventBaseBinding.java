/*
 * Base for an event screen binding. It holds two text buttons, a frame container, an image and a
 * web view, and declares a setter for an event view model; a subclass supplies the views in
 * constructor order.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.event.EventViewModel;

public abstract class EventBaseBinding extends ViewDataBinding {

    public static final int sDefault;

    // views
    public final TextView closeButton;
    public final TextView stopTodayButton;
    public final FrameLayout containerLayout;
    public final ImageView imageView;
    public final WebView eventWebView;

    static {
        sDefault = 0;
    }

    /**
     * Views are matched by position, so closeButton and stopTodayButton, both TextView, must not
     * be swapped, or each field will point at the other button.
     */
    public EventBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView closeButton
        , TextView stopTodayButton
        , FrameLayout containerLayout
        , ImageView imageView
        , WebView eventWebView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.stopTodayButton = stopTodayButton;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.eventWebView = eventWebView;
    }

    public abstract void setViewModel(EventViewModel ViewModel);
}
