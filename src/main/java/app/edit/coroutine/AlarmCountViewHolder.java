/*
 * Header row of the alarm edit list: shows the total channel count, formatted from a string
 * resource, with part of the text in bold.
 */
package app.edit.coroutine;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kakao.playball.R;

import app.databinding.FrameTextBinding;
import g.a.b.recycler.lifecycle.BindableViewHolder;

public class AlarmCountViewHolder extends BindableViewHolder {
    public FrameTextBinding binding;

    public AlarmCountViewHolder(View view) {
        super(view);
        // The layout must contain text_list_count; without it construction fails with a
        // NullPointerException naming the resource.
        TextView textView = (TextView) view.findViewById(R.id.text_list_count);
        if (textView == null) {
            String resourceName = view.getResources().getResourceName(R.id.text_list_count);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new FrameTextBinding((FrameLayout) view, textView);
    }

    @Override
    public void bind2(Object model) {
        // Only a Long model is shown; any other model leaves the previous text in place.
        if (model instanceof Long) {
            String text = itemView.getContext().getString(R.string.my_channel_count, (Long) model);
            SpannableString spannableString = new SpannableString(text);
            // Bolds from index 3 up to, but not including, the last character; with a 10-character
            // text that is indexes 3 to 8. The formatted text must be at least 4 characters long,
            // or setSpan throws.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 3, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.textView.setText(spannableString);
        }
    }
}
