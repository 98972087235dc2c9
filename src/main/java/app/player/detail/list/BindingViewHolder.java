package app.player.detail.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TitleTextLayoutBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public BindingViewHolder(TitleTextLayoutBinding binding) {
        // binding.getRoot() is read before the null check, so a null binding fails here with
        // NullPointerException instead.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding,"binding");
    }
}
