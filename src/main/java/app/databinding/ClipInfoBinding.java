/*
 * Holds the view references of a clip information panel: titles, play count, time, description,
 * tag container, info view, repeat switch and cover image. A subclass maps the inflated layout and
 * passes each view to the constructor, which stores it in a public final field. The class has no
 * variables or binding logic, and DEFAULT_VALUE is fixed at 0 by the static block.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.chat.widget.PDInfoView;

public abstract class ClipInfoBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final TextView clipDescText;
    public final AppCompatTextView clipPlayCountText;
    public final AppCompatTextView clipTimeText;
    public final TextView clipTitleText;
    public final ImageView coverImage;
    public final PDInfoView infoView;
    public final LinearLayout infoLayout;
    public final TextView listTitleText;
    public final SwitchCompat repeatSwitch;
    public final TagFlowLayout tagContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Each argument should already be the view at its layout slot, cast to the parameter type.
     * Argument position, not the view's id, decides which field receives it.
     */
    public ClipInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage, FrameLayout listTitleFrame, TagFlowLayout tagContainer, LinearLayout infoLayout, PDInfoView infoView, SwitchCompat repeatSwitch, TextView clipDescText, AppCompatTextView clipPlayCountText, AppCompatTextView clipTimeText, TextView clipTitleText, TextView listTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.tagContainer = tagContainer;
        this.infoLayout = infoLayout;
        this.infoView = infoView;
        this.repeatSwitch = repeatSwitch;
        this.clipDescText = clipDescText;
        this.clipPlayCountText = clipPlayCountText;
        this.clipTimeText = clipTimeText;
        this.clipTitleText = clipTitleText;
        this.listTitleText = listTitleText;
    }
}
