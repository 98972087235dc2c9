/*
 * Holds an emoticon view, an image view and title and subtitle texts, plus a public Boolean value
 * that subclasses fill through setValue. The constructor only stores the views it is given.
 * Argument position fixes which view lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kakao.emoticon.ui.widget.EmoticonView;

public abstract class EmoticonBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    // variables
    public Boolean value;
    public final EmoticonView emoticonView;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public EmoticonBinding(Object bindingComponent, View root, int localFieldCount, EmoticonView emoticonView, ImageView imageView, FrameLayout layout, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.emoticonView = emoticonView;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setValue(Boolean value);
}
