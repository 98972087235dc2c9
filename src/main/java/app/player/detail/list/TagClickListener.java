/*
 * Forwards each tag chip click to the host's listener as onTagClicked, passing the tag string
 * unchanged; it keeps no state besides the host.
 */
package app.player.detail.list;

import com.kakao.playball.ui.channel.widget.TagFlowLayout;

public final class TagClickListener implements TagFlowLayout.OnTagClickListener {

    public final VideoDetailAdapter.Host owner;

    @Override
    public final void onTagClick(String chip) {
        owner.getListener().onTagClicked(chip);
    }

    public TagClickListener(VideoDetailAdapter.Host host) {
        owner = host;
    }
}
