/*
 * On a click, asks the host's listener to set the opposite of the current header's autoPlay; it
 * never changes autoPlay itself.
 */
package app.player.detail.list;

import android.view.View;

public final class RepeatClickListener implements View.OnClickListener {
    public final VideoDetailAdapter.Host owner;
    public final ClipViewHolder holder;


    @Override
    public final void onClick(View view) {
            owner.getListener().onCheckedChanged(!holder.item.autoPlay);
    }

    public RepeatClickListener(VideoDetailAdapter.Host host, ClipViewHolder clipViewHolder) {
        owner = host;
        holder = clipViewHolder;
    }
}
