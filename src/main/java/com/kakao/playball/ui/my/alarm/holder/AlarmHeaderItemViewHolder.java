/*
 * Header row of the subscription list. It shows a count with part of its text in bold, and turns
 * taps on the edit label into a bus event. The bus and crash reporter are used only by the click
 * handler wired in the constructor, so the holder keeps no reference to either.
 */
package com.kakao.playball.ui.my.alarm.holder;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kakao.playball.R;
import com.kakao.playball.common.function.Function0;
import com.kakao.playball.event.MyFragmentEvent;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.RxUtils;
import com.squareup.otto.Bus;

public class AlarmHeaderItemViewHolder extends GenericViewHolder {
    @BindView(R.id.text_list_count)
    public TextView textListCount;
    @BindView(R.id.text_edit)
    public TextView textEdit;

    public AlarmHeaderItemViewHolder(@NonNull Bus bus,
                                     @NonNull CrashReporter crashReporter,
                                     @NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // A handled tap on the edit label posts a MyFragmentEvent with code 19. The crash reporter
        // is passed to RxUtils together with the handler.
        RxUtils.clickFirst(textEdit, new Function0() {
            @Override
            public void run() {
                bus.post(new MyFragmentEvent(19));
            }
        }, crashReporter);
    }

    @Override
    public void bind(@Nullable Object data) {
        // Data that is not an Integer, including null, leaves the previously shown count
        // untouched.
        if (data instanceof Integer) {
            String countString = itemView.getContext().getString(R.string.my_favorites_count, (Integer) data);

            SpannableString spannableString = new SpannableString(countString);
            // The bold span runs from index 3 up to, but not including, the last character. For
            // example, a 10-character string bolds indices 3 through 8. The formatted string needs
            // at least 4 characters for this range to be valid.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, countString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textListCount.setText(spannableString);
        }
    }
}
