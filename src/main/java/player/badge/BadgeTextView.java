package player.badge;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One quality of the quality list: its resolution ("720") shown as "720p", followed by its badge
 * ("HD", "4K") in the badge text size, when it has one.
 */
public class BadgeTextView extends AppCompatTextView {
    private String quality = "";
    private String badge = "";
    private float badgeTextSize;

    public BadgeTextView(Context context) {
        super(context);
    }

    public final void setQuality(String quality) {
        this.quality = quality;
        update();
    }

    public final void setBadge(String badge) {
        this.badge = badge;
        update();
    }

    /** The badge's text size in pixels; 0 keeps the quality's size. */
    public final void setBadgeTextSize(float badgeTextSize) {
        this.badgeTextSize = badgeTextSize;
        update();
    }

    private void update() {
        SpannableStringBuilder text = new SpannableStringBuilder(quality).append('p');
        if (!badge.isEmpty()) {
            int start = text.length() + 1;
            text.append(' ').append(badge);
            if (badgeTextSize > 0) {
                text.setSpan(new AbsoluteSizeSpan(Math.round(badgeTextSize)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }
}
