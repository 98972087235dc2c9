/*
 * Click handler that plays a reward emoticon again, but only when its asset extension is webp.
 */
package app.chat.reward;

import android.view.View;

import com.kakao.playball.ui.chat.reward.RewardEmoticonView;

public final class RewardEmoticonClickListener implements View.OnClickListener {
    public final RewardEmoticonView view;
    public final String extension;

    @Override
    public final void onClick(View v) {
        RewardEmoticonView emoticonView = this.view;

        // StringUtils.equals accepts null and is case-sensitive, so a null extension or "WEBP"
        // makes the click do nothing.
        if (org.apache.commons.lang3.StringUtils.equals(this.extension, "webp")) {
            emoticonView.play();
        }
    }

    public RewardEmoticonClickListener(final RewardEmoticonView view, final String extension) {
        this.view = view;
        this.extension = extension;
    }
}
