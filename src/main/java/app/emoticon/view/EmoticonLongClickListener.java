package app.emoticon.view;

import android.view.View;

import com.kakao.emoticon.ui.widget.EmoticonView;

/** A long press on an emoticon picks it, as a tap does. */
public final class EmoticonLongClickListener implements View.OnLongClickListener {
    public final EmoticonView emoticonView;

    public EmoticonLongClickListener(EmoticonView emoticonView) {
        this.emoticonView = emoticonView;
    }

    @Override
    public boolean onLongClick(View view) {
        return emoticonView.performClick();
    }
}
