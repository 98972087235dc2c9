/*
 * Builds a full-size page for an expired set. It holds one centered text view showing the set's
 * title, when there is one, above the expired label. A tap on that text reports the set's id to
 * the selection callback.
 */
package app.emoticon.core.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kakao.emoticon.net.response.Emoticon;
import com.kakao.playball.R;

import app.emoticon.tabdrag.ExpiredEmoticonItem;

/**
 * Page of an expired set: says that the set has expired, naming it.
 */
@SuppressLint("ViewConstructor")
public class ExpiredEmoticonView extends FrameLayout {
    public final Emoticon emoticon;
    public final ExpiredEmoticonItem.SelectionCallback listener;
    public final TextView messageView;

    public ExpiredEmoticonView(Context context, Emoticon emoticon, ExpiredEmoticonItem.SelectionCallback listener) {
        super(context);
        this.emoticon = emoticon;
        this.listener = listener;
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        // A null title leaves only the label, with no blank first line. For example, the title
        // "Cats" becomes "Cats\n" followed by the label.
        String title = emoticon.getTitle() != null ? emoticon.getTitle() + "\n" : "";
        messageView.setText(title + context.getString(R.string.label_emoticon_expired));
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With a null listener the text gets no click handler, so taps on it do nothing.
        if (listener != null) {
            messageView.setOnClickListener(v -> listener.onSelected(emoticon.getId()));
        }
    }
}
