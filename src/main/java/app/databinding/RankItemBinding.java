/*
 * View binding for a rank list item. The constructor receives the root ViewGroup and eight child
 * views, among them a RankProgressView, and stores each one in a public final field. The parameter
 * order differs from the field order. getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kakao.playball.ui.player.widget.RankProgressView;

public final class RankItemBinding implements ViewBinding {
    public final ViewGroup rootView;

    @NonNull
    public final RankProgressView progressView;

    @NonNull
    public final ViewGroup layoutContainer;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final LinearLayout subContainer;

    @NonNull
    public final TextView countText;

    /**
     * The three TextViews nameText, rankText and countText are told apart only by position, so
     * swapping them at the call site raises no error.
     */
    public RankItemBinding(@NonNull ViewGroup rootView,
            @NonNull ImageView icon, @NonNull FrameLayout frameContainer,
            @NonNull ViewGroup layoutContainer, @NonNull RankProgressView progressView,
            @NonNull TextView nameText, @NonNull TextView rankText,
            @NonNull LinearLayout subContainer, @NonNull TextView countText) {
        this.rootView = rootView;
        this.icon = icon;
        this.frameContainer = frameContainer;
        this.layoutContainer = layoutContainer;
        this.progressView = progressView;
        this.nameText = nameText;
        this.rankText = rankText;
        this.subContainer = subContainer;
        this.countText = countText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the constructor's root.
        return rootView;
    }
}
