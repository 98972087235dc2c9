/*
 * Abstract binding base that keeps a cover image and a title text view passed in by a subclass. It
 * also has a nullable Boolean expanded field and an abstract setExpanded for subclasses to
 * implement; DEFAULT_FLAG is zero.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RewardCookieBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public Boolean expanded;
    public final ImageView coverImage;
    public final TextView titleText;

    public RewardCookieBase(Object component, View view, int flags, ImageView coverImage, TextView titleText) {
        super(component, view, flags);
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    public abstract void setExpanded(@Nullable Boolean expanded);
}
