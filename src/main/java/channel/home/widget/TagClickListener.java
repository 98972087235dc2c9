/*
 * Click listener bound to one tag of a TagFlowLayout. On click it forwards its stored tag string
 * to the layout's listener, ignoring which view was clicked.
 */
package channel.home.widget;

import android.view.View;

import com.kakao.playball.ui.channel.widget.TagFlowLayout;

public final class TagClickListener implements View.OnClickListener {

    public final TagFlowLayout flowLayout;
    public final String tag;

    @Override
    public final void onClick(View view) {
        TagFlowLayout flowLayout = this.flowLayout;
        String tag = this.tag;
        // The layout's listener is read at click time, so a listener set after this object was
        // created is still used.
        flowLayout.listener.onTagClick(tag);
    }

    public TagClickListener(TagFlowLayout flowLayout, String tag) {
        this.flowLayout = flowLayout;
        this.tag = tag;
    }
}
