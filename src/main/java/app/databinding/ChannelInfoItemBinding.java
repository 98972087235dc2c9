/*
 * View binding for a channel info item. The constructor takes the root ConstraintLayout and ten
 * child views, and keeps eight of them plus the root in public final fields. imageButton and
 * textLabel are accepted but kept in no field, so they must be found through the root when needed.
 * getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChannelInfoItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Parameter order differs from field order. Four ImageViews and four TextViews sit in adjacent
     * runs, so a caller that swaps two of the same type gets no compile error.
     */
    public ChannelInfoItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutContent,
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageButton,
            @NonNull ImageView imageSecond,
            @NonNull ImageView imageThird,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textLabel,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull TextView textThird) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.recyclerView = recyclerView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the constructor's rootView each time.
        return rootView;
    }
}
