/*
 * Abstract data binding base for a reward emoticon panel. It keeps the root, a RewardEmoticonView,
 * two icons, a divider, a title and three description texts, plus a Boolean visible that a
 * subclass's setVisible supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.chat.reward.RewardEmoticonView;

public abstract class RewardEmoticonBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static initializer rather than at the declaration, so it is not a
     * compile-time constant and is read at run time.
     */
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final RewardEmoticonView RewardEmoticonBindingRewardEmoticonView;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final View divider;
    public final TextView titleText;
    public final TextView descTextFirst;
    public final TextView descTextSecond;
    public final TextView descTextThird;
    /**
     * A Boolean, not a boolean, so it stays null until a subclass's setVisible stores a value.
     */
    public Boolean visible;

    static {
        DEFAULT_VALUE = 0;
    }

    public RewardEmoticonBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, RewardEmoticonView RewardEmoticonBindingRewardEmoticonView, ImageView iconFirst, ImageView iconSecond, View divider, TextView titleText, TextView descTextFirst, TextView descTextSecond, TextView descTextThird) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.RewardEmoticonBindingRewardEmoticonView = RewardEmoticonBindingRewardEmoticonView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.divider = divider;
        this.titleText = titleText;
        this.descTextFirst = descTextFirst;
        this.descTextSecond = descTextSecond;
        this.descTextThird = descTextThird;
    }

    public abstract void setVisible(Boolean visible);
}
