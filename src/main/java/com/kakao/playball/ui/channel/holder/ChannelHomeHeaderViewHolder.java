/*
 * Supplies a RecyclerView view holder for a channel home header whose bind accepts any data,
 * including null, and changes nothing on the view.
 */
package com.kakao.playball.ui.channel.holder;

import android.view.View;

import com.kakao.playball.ui.widget.adapter.GenericViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChannelHomeHeaderViewHolder extends GenericViewHolder {

    public ChannelHomeHeaderViewHolder(@NotNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(@Nullable Object data) {

    }
}
