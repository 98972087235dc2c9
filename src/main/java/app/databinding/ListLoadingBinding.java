/*
 * Holds the views of a loading list screen: a ConstraintLayout root, a loading view, a recycler, a
 * message text, a title text and a scroll-to-top image. The constructor stores them in public
 * final fields. The static inflate method builds an instance from the fragment_search_tab layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.R;
import com.kakao.playball.ui.widget.loading.LoadingView;

public abstract class ListLoadingBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView messageText;
    public final TextView titleText;
    public final ImageView scrollTopImage;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Argument position decides each field. The AppCompatTextView and TextView parameters are
     * distinct types, so a swap there fails the subclass's casts.
     */
    public ListLoadingBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, LoadingView loadingView, RecyclerView recyclerView, AppCompatTextView messageText, TextView titleText, ImageView scrollTopImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
        this.titleText = titleText;
        this.scrollTopImage = scrollTopImage;
    }

    /** Inflates fragment_search_tab, the layout this binding stands for, and binds it. */
    public static ListLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when true, the inflated view is added to
        // root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_tab, root, attachToRoot, null);
    }
}
