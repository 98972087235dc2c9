/*
 * Abstract data binding base for a profile item that keeps three views and two layout variables: a
 * RecommendItem and an OnRecommendClickListener. Concrete subclasses must implement setItem and
 * setState. The constructor stores the views after the ViewDataBinding super call and keeps no
 * field for the Guideline argument.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.player.recommend.PlayerRecommendListAdapter.OnRecommendClickListener;
import app.player.recommend.RecommendItem;

public abstract class ProfileItemBinding extends ViewDataBinding {

    /**
     * Public and nullable, so it stays null until assigned.
     */
    @Nullable
    public RecommendItem item;

    /**
     * Typed as OnRecommendClickListener; null until assigned.
     */
    @Nullable
    public OnRecommendClickListener state;

    @NonNull
    public final AppCompatImageView imageAvatar;

    @NonNull
    public final AppCompatTextView textName;

    @NonNull
    public final AppCompatTextView textStatus;

    public ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull Guideline lThreeFourth, @NonNull AppCompatImageView imageAvatar,
            @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textStatus) {

        // Runs first, as Java requires before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAvatar = imageAvatar;
        this.textName = textName;
        this.textStatus = textStatus;
    }
    public abstract void setItem(@Nullable app.player.recommend.RecommendItem item);
    public abstract void setState(@Nullable app.player.recommend.PlayerRecommendListAdapter.OnRecommendClickListener state);

    public static final int DEFAULT_VARIABLE_ID = 0;
}
