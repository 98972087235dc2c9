/*
 * Gives typed access to the terms screen's views. The constructor receives the root
 * ConstraintLayout and eleven child views in a fixed order, and keeps the root and seven children
 * in public final fields. layoutFinished, layoutDefault, view and layoutContainer are taken but
 * kept in no field. getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds view references for the terms layout (fragment_terms); it binds no data.
 */
public final class FragmentTermsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final LinearLayout layoutLive;

    @NonNull
    public final RelativeLayout layoutSecond;

    @NonNull
    public final RelativeLayout layoutTop;

    @NonNull
    public final TextView textBody;

    @NonNull
    public final TextView textTitle;

    /**
     * Two LinearLayouts, two RelativeLayouts and two ConstraintLayouts (rootView and
     * layoutContainer) share types, so a caller that swaps two of them compiles and wires the
     * wrong view.
     */
    public FragmentTermsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond,
            @NonNull LinearLayout layoutLive,
            @NonNull LinearLayout layoutFinished,
            @NonNull RelativeLayout layoutSecond,
            @NonNull RelativeLayout layoutTop,
            @NonNull ScrollView layoutDefault,
            @NonNull View view,
            @NonNull TextView textBody,
            @NonNull ConstraintLayout layoutContainer,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutLive = layoutLive;
        this.layoutSecond = layoutSecond;
        this.layoutTop = layoutTop;
        this.textBody = textBody;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the rootView given to the constructor.
        return rootView;
    }
}
