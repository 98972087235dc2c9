/*
 * Handles a tap on a download row's add area. It marks the emoticon as shown, informs the
 * adapter's listener if one is set, and plays the add-then-check animation pair on the row's add
 * icon. One second later it asks the adapter to rebind that row, so onBindViewHolder sees isShow()
 * and hides the download area.
 */
package emoticon.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.kakao.playball.R;

public final class EmoticonAddClickListener implements View.OnClickListener {
    public final EmoticonDownloadAdapter         adapter;
    public final int                             position;
    public final EmoticonDownloadAdapter.DownloadViewHolder holder;

    @Override
    public final void onClick(View view) {
        EmoticonDownloadAdapter emoticonDownloadAdapter = this.adapter;
        int                     i                       = this.position;
        EmoticonDownloadAdapter.DownloadViewHolder downloadViewHolder = this.holder;
        // position is the list index captured at bind time, not the adapter position, so it
        // indexes emoticons directly.
        emoticonDownloadAdapter.emoticons.get(i).setShow(true);
        EmoticonDownloadAdapter.EmoticonAddListener emoticonAddListener = emoticonDownloadAdapter.listener;
        if (emoticonAddListener != null) {
            emoticonAddListener.onEmoticonAdded(emoticonDownloadAdapter.emoticons.get(i));
        }
        View addIconView = downloadViewHolder.addIconView;
        Animation addAnimation = AnimationUtils.loadAnimation(addIconView.getContext(), R.anim.emoticon_add_anim);
        Animation checkAnimation = AnimationUtils.loadAnimation(addIconView.getContext(), R.anim.emoticon_add_check_anim);
        // The add animation's listener starts the check animation when it ends, so only the add
        // animation is started here.
        addAnimation.setAnimationListener(new AddAnimationListener(emoticonDownloadAdapter, addIconView, checkAnimation));
        checkAnimation.setAnimationListener(new CheckAnimationListener(emoticonDownloadAdapter, addIconView));
        addIconView.startAnimation(addAnimation);
        // i is an index into the emoticon list; the adapter position is one further when a banner is shown
        int adapterPosition = i + (emoticonDownloadAdapter.hasBanner() ? 1 : 0);
        // The rebind is posted on the icon view with a 1000 ms delay rather than issued
        // immediately.
        downloadViewHolder.addIconView.postDelayed(new ItemChangeRunnable(emoticonDownloadAdapter, adapterPosition), 1000L);
    }

    public EmoticonAddClickListener(EmoticonDownloadAdapter emoticonDownloadAdapter, int i, EmoticonDownloadAdapter.DownloadViewHolder downloadViewHolder) {
        this.adapter = emoticonDownloadAdapter;
        this.position = i;
        this.holder = downloadViewHolder;
    }
}
