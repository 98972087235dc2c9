/*
 * Abstract data binding base for a channel status layout that keeps seven child views in public
 * final fields. Its constructor passes the root and local field count up to ViewDataBinding, then
 * stores the views. The Barrier and textEmpty arguments are taken but kept in no field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class ChannelStatusBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final LinearLayout layoutBox;

    @NonNull
    public final AppCompatImageView imageThird;

    @NonNull
    public final AppCompatImageView imageFourth;

    @NonNull
    public final TextView textSecond;

    /**
     * The four AppCompatImageView parameters come in two adjacent pairs, so a swapped argument
     * within a pair raises no error and wires the wrong view.
     */
    public ChannelStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull Barrier barrier, @NonNull AppCompatImageView imageFirst,
            @NonNull AppCompatImageView imageSecond, @NonNull TextView textFirst, @NonNull LinearLayout layoutBox, @NonNull AppCompatImageView imageThird,
            @NonNull AppCompatImageView imageFourth, @NonNull TextView textSecond, @NonNull AppCompatTextView textEmpty) {

        // Runs first, as Java requires before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.layoutBox = layoutBox;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.textSecond = textSecond;
    }
    public static final int DEFAULT_VARIABLE_ID = 0;
}
