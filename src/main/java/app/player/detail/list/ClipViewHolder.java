/*
 * Holds the clip information header of the detail list and wires its controls to the host once, at
 * construction. The fold button (the coverImage view) flips its selected state and animates the
 * tag layout and the description text in or out. The repeat switch and the tag chips forward to
 * the host's listener through RepeatClickListener and TagClickListener. item is not set here, but
 * the fold and repeat handlers read it, so it must be assigned before they run.
 */
package app.player.detail.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ClipInfoBinding;
import app.ui.bindings.ViewExtensionsKt;
import app.player.detail.list.ListItem.HeaderItem;

import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.chat.widget.PDInfoView;

import kotlin.jvm.internal.Intrinsics;

public final class ClipViewHolder extends RecyclerView.ViewHolder {

    /**
     * Header currently shown by this row; null until assigned, and read on each fold or repeat
     * click.
     */
    public HeaderItem item;

    public final ClipInfoBinding binding;

    public ClipViewHolder(ClipInfoBinding binding, VideoDetailAdapter.Host owner) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(owner, "owner");
        this.binding = binding;
        // Info view events go straight to the host's info listener.
        getPdInfoView().setOnPDInfoViewListener(owner.getInfoListener());
        getFoldButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Selection flips first so the visibility checks below see the new state.
                        getFoldButton().setSelected(!getFoldButton().isSelected());
                        TagFlowLayout tagLayout = getTagLayout();
                        // Tags appear only when unfolded and the item has at least one tag; an
                        // empty list keeps them hidden even when unfolded.
                        boolean tagLayoutVisible = getFoldButton().isSelected() && !item.tagList.isEmpty();

                        ViewExtensionsKt.setVisibleAnimated(tagLayout, tagLayoutVisible, null);

                        TextView desc = ClipViewHolder.this.binding.clipDescText;
                        // Same rule for the description: shown only when unfolded and non-empty.
                        ViewExtensionsKt.setVisibleAnimated(desc, getFoldButton().isSelected() && item.description.length() > 0, null);
                    }
                });
        getRepeatSwitch().setOnClickListener(new RepeatClickListener(owner, this));
        getTagLayout().setOnTagClickListener(new TagClickListener(owner));
    }

    /**
     * Each getter asserts that its binding field is non-null and returns it.
     */
    public final TagFlowLayout getTagLayout() {
        TagFlowLayout tagLayout = binding.tagContainer;
        Intrinsics.checkNotNullExpressionValue(tagLayout, "binding.tagContainer");
        return tagLayout;
    }

    public final AppCompatTextView getPlayCountView() {
        AppCompatTextView textView = binding.clipPlayCountText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.clipPlayCountText");
        return textView;
    }

    public final TextView getTitleView() {
        TextView textView = binding.clipTitleText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.clipTitleText");
        return textView;
    }

    public final ImageView getFoldButton() {
        ImageView imageView = binding.coverImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.coverImage");
        return imageView;
    }

    public final PDInfoView getPdInfoView() {
        PDInfoView pDInfoView = binding.infoView;
        Intrinsics.checkNotNullExpressionValue(pDInfoView, "binding.infoView");
        return pDInfoView;
    }

    public final SwitchCompat getRepeatSwitch() {
        SwitchCompat switchCompat = binding.repeatSwitch;
        Intrinsics.checkNotNullExpressionValue(switchCompat, "binding.repeatSwitch");
        return switchCompat;
    }
}
