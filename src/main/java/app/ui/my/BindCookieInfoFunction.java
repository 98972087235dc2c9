/*
 * Function reference bound to a MyFragment that renders a MyCookieInfo. When a count summary is
 * present, it puts the formatted charged cookie count in countText and sets an accessibility
 * description from a string template with that count filled in. With no summary, the view is left
 * unchanged.
 */
package app.ui.my;

import android.widget.TextView;

import app.util.FormatUtils;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.cookie.CountSummary;
import com.kakao.playball.domain.model.cookie.MyCookieInfo;
import com.squareup.phrase.Phrase;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindCookieInfoFunction extends FunctionReferenceImpl implements Function1 {
    public BindCookieInfoFunction(MyFragment myFragment) {
        // The arity, receiver, name and signature describe the bound bindCookieInfo method for
        // Kotlin reflection, toString and equality; invoke does the work inline.
        super(1, myFragment, MyFragment.class, "bindCookieInfo", "bindCookieInfo(Lcom/kakao/playball/domain/model/cookie/MyCookieInfo;)V", 0);
    }

    @Override
    public Object invoke(Object arg) {
        MyCookieInfo myCookieInfo = (MyCookieInfo) arg;
        MyFragment fragment = (MyFragment) this.receiver;
        int i = MyFragment.DEFAULT_INDEX;
        Objects.requireNonNull(fragment);
        CountSummary countSummary = myCookieInfo.getCountSummary();
        if (countSummary != null) {
            fragment.getBinding().countText.setText(FormatUtils.formatInt(Integer.valueOf(countSummary.getChargedCookieCount())));
            TextView textView = fragment.getBinding().countText;
            // Phrase rejects a key that its template lacks, so this string must contain a count
            // placeholder.
            Phrase phrase = Phrase.from(fragment.contextWrapper, R.string.my_cookie_count_desc);
            phrase.put("count", countSummary.getChargedCookieCount());
            textView.setContentDescription(phrase.format().toString());
        }
        return Unit.INSTANCE;
    }
}
