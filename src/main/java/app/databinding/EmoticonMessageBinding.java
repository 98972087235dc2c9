/*
 * Abstract data binding base for a message row with an emoticon. It keeps five child views in
 * public final fields and declares a nullable Boolean flag variable. A concrete subclass must
 * implement the flag's setter. The constructor passes the root and local field count up to
 * ViewDataBinding before storing the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kakao.emoticon.ui.widget.EmoticonView;

public abstract class EmoticonMessageBinding extends ViewDataBinding {

    @Nullable
    public Boolean flag;

    @NonNull
    public final ImageView imageBadge;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textNickname;

    @NonNull
    public final EmoticonView emoticonView;

    @NonNull
    public final FrameLayout messageContainer;

    /**
     * Parameter order differs from field order; textMessage and textNickname are adjacent
     * TextViews, so swapping them at the call site raises no error.
     */
    public EmoticonMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull EmoticonView emoticonView, @NonNull ImageView imageBadge,
            @NonNull FrameLayout messageContainer, @NonNull TextView textMessage, @NonNull TextView textNickname) {

        super(_bindingComponent, _root, _localFieldCount);
        this.imageBadge = imageBadge;
        this.textMessage = textMessage;
        this.textNickname = textNickname;
        this.emoticonView = emoticonView;
        this.messageContainer = messageContainer;
    }
    public abstract void setFlag(@Nullable java.lang.Boolean flag);

    public static final int DEFAULT_VARIABLE_ID = 0;
}
