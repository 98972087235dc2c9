/*
 * A preview panel that inflates its layout, starts hidden and shows one emoticon with a close
 * button. Closing stops the animation, clears the emoticon, replaces the image with a transparent
 * color, hides the panel and then calls onHidden on the listener if one is set.
 */
package com.kakao.emoticon.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.kakao.playball.R;

public class EmoticonPreview extends RelativeLayout implements View.OnClickListener {

    public ImageButton closeButton;
    public EmoticonView emoticonView;
    /**
     * May be null, in which case closing notifies no one.
     */
    public VisibilityListener visibilityListener;

    public EmoticonPreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        View root = inflate(getContext(), R.layout.layout_emoticon_preview, this);
        closeButton = root.findViewById(R.id.btn_preview_close);
        emoticonView = root.findViewById(R.id.emoticon_view);

        closeButton.setOnClickListener(this);
        // Registering a listener makes the emoticon view clickable, so taps on it are consumed
        // here instead of reaching views behind the preview.
        emoticonView.setOnClickListener(this);

        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == emoticonView) {
            // clicks on the emoticon itself are ignored
        } else if (v == closeButton) {
            emoticonView.stopAnimation();
            emoticonView.clearEmoticon();
            // The transparent color resource blanks any frame still drawn after clearEmoticon.
            emoticonView.setImageResource(android.R.color.transparent);
            setVisibility(GONE);
            // The listener is told only after the panel is already GONE.
            if (visibilityListener != null) {
                visibilityListener.onHidden();
            }
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setVisibilityChangeListener(VisibilityListener visibilityChangeListener) {
        visibilityListener = visibilityChangeListener;
    }

    public interface VisibilityListener {
        void onShown();

        void onHidden();
    }
}
