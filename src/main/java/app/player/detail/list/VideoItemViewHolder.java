/*
 * Holds one header row built from a LiveInfoBinding and wires its controls once, in the
 * constructor. The PD info view gets the host's info listener. Tag taps go through
 * TagClickListener to the host's listener. The fold button toggles its own selected state and
 * animates the tag container and the textTime view. The item field must be set before the fold
 * button can be tapped, because the click handler reads its tag list and description.
 */
package app.player.detail.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LiveInfoBinding;
import app.ui.bindings.ViewExtensionsKt;

import com.kakao.playball.ui.channel.widget.TagFlowLayout;
import com.kakao.playball.ui.chat.widget.PDInfoView;

public final class VideoItemViewHolder extends RecyclerView.ViewHolder {
    public final LiveInfoBinding binding;
    /**
     * Set by the code that binds the row and read only by the fold click handler, so a tap uses
     * whichever header was assigned last.
     */
    public ListItem.HeaderItem item;

    public static final class TagClickListener implements TagFlowLayout.OnTagClickListener {
        public final VideoDetailAdapter.Host owner;

        public TagClickListener(VideoDetailAdapter.Host owner) {
            this.owner = owner;
        }

        @Override
        public final void onTagClick(String tag) {
            // The host's listener is fetched on every tap rather than stored, so a listener
            // swapped on the host later is still the one reached.
            this.owner.getListener().onTagClicked(tag);
        }
    }

    public VideoItemViewHolder(LiveInfoBinding binding, VideoDetailAdapter.Host owner) {
        super(binding.getRoot());
        this.binding = binding;
        getPdInfoView().setOnPDInfoViewListener(owner.getInfoListener());
        getFoldButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The selection flips first, so both visibility checks below read the new state,
                // where selected means expanded.
                VideoItemViewHolder.this.getFoldButton().setSelected(!VideoItemViewHolder.this.getFoldButton().isSelected());
                // Tags appear only when expanded and the tag list is non-empty, so an empty list
                // keeps the container hidden even when expanded.
                ViewExtensionsKt.setVisibleAnimated(VideoItemViewHolder.this.getTagContainer(),
                        VideoItemViewHolder.this.getFoldButton().isSelected() && !VideoItemViewHolder.this.item.tagList.isEmpty(), null);
                // The textTime view follows the same rule using the description, shown only when
                // it has at least one character.
                ViewExtensionsKt.setVisibleAnimated(VideoItemViewHolder.this.binding.textTime,
                        VideoItemViewHolder.this.getFoldButton().isSelected() && VideoItemViewHolder.this.item.description.length() > 0, null);
            }
        });
        getTagContainer().setOnTagClickListener(new TagClickListener(owner));
    }

    /**
     * Returns the binding's textDuration view.
     */
    public final TextView getLiveTitle() {
        TextView textView = this.binding.textDuration;
        return textView;
    }

    public final ImageView getFoldButton() {
        ImageView imageView = this.binding.imageIcon;
        return imageView;
    }

    public final PDInfoView getPdInfoView() {
        PDInfoView pDInfoView = this.binding.pdInfoView;
        return pDInfoView;
    }

    public final TagFlowLayout getTagContainer() {
        TagFlowLayout tagFlowLayout = this.binding.tagContainer;
        return tagFlowLayout;
    }
}
