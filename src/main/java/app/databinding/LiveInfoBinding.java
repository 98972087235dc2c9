/*
 * Abstract data binding base that stores nine views of a live info layout in public final fields.
 * They include the root LinearLayout layoutInfo and the custom PDInfoView and TagFlowLayout.
 * Subclasses such as LiveDetailBinding pass the views in constructor order. The constructor
 * forwards the root and field count to ViewDataBinding and assigns each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.chat.widget.PDInfoView;

public abstract class LiveInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final PDInfoView pdInfoView;

    @NonNull
    public final TextView textCount;

    @NonNull
    public final TextView textDuration;

    @NonNull
    public final TagFlowLayout tagContainer;

    @NonNull
    public final TextView textPlayCount;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final LinearLayout layoutInfo;

    /**
     * Five TextView parameters come in a row, and the compiler does not catch two of them being
     * swapped at the call site. The subclass's slot order therefore decides which view each field
     * holds.
     */
    public LiveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView imageIcon, @NonNull TagFlowLayout tagContainer,
            @NonNull LinearLayout layoutInfo, @NonNull PDInfoView pdInfoView, @NonNull TextView textPlayCount, @NonNull TextView textTime, @NonNull TextView textTitle,
            @NonNull TextView textCount, @NonNull TextView textDuration) {

        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon;
        this.tagContainer = tagContainer;
        this.layoutInfo = layoutInfo;
        this.pdInfoView = pdInfoView;
        this.textPlayCount = textPlayCount;
        this.textTime = textTime;
        this.textTitle = textTitle;
        this.textCount = textCount;
        this.textDuration = textDuration;
    }

    public static final int DEFAULT_VARIABLE_ID = 0;
}
