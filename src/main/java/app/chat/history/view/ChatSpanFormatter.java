/*
 * Helpers for chat rows: one builds a message line whose nickname is colored, the other maps a
 * user level to a badge drawable.
 */
package app.chat.history.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.kakao.playball.AppApplication;
import com.kakao.playball.R;

public final class ChatSpanFormatter {
	public static final CharSequence formatNicknameMessage(String nickname, String message) {
		SpannableStringBuilder sp = new SpannableStringBuilder(nickname);
		// The span covers only the nickname, from 0 to its length, and is exclusive at both ends.
		// Text added around it later stays uncolored.
		sp.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(AppApplication.Companion.getContext(), R.color.ktv_c_FF1D65B4)), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The nickname is passed to Phrase as a CharSequence so its span carries into the result,
		// with two spaces between nickname and message.
		com.squareup.phrase.Phrase phrase = com.squareup.phrase.Phrase.from("{nickname}  {message}");
		phrase.put("nickname", sp);
		phrase.put("message", message == null ? "" : message);
		return phrase.format();
	}

	public static final int getBadgeResource(final int level) {
		switch (level) {
			case 1:
				return R.drawable.chat_pd_badge;
			case 2:
				return R.drawable.chat_gm_badge;
			case 3:
				return R.drawable.chat_ad_badge;
			default:
				// Any level other than 1, 2 or 3 returns 0, which is not a valid drawable id, so
				// callers have to treat it as "no badge".
				return 0;
		}
	}

}
