/*
 * Drives the direct-amount input row of the donation list: it binds the row's views, watches the
 * typed amount and reports it to an InputListener. On each change the text is stripped to its
 * digits, which are matched first against the special items and then against the normal items; the
 * match, or null, goes to onAmountChanged. After the change the text is rewritten with
 * FormatUtils.numberFormat grouping, and lastDigits remembers the digits last formatted so that
 * this rewrite does not loop. Focus, emoji-image and emoji-text clicks are handled by separate
 * listener classes that read this holder's public fields.
 */
package app.donation.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.donation.Donation;

import com.kakao.playball.ui.donation.KotlinUtils;
import app.databinding.EditItemBinding;
import g.a.b.recycler.lifecycle.BindableViewHolder;
import app.util.FormatUtils;

import java.util.List;

public class CookieInputViewHolder extends BindableViewHolder {
    /**
     * Host callbacks. onAmountChanged gets the matched item (or null) and the bare digit string,
     * onInputFocusChanged gets whether lastDigits is empty, and onInputReady is called once the
     * field has been refilled and focused after layout.
     */
    public interface InputListener {
        void onAmountChanged(Donation.Companion.Item item, String digits);
        void onInputFocusChanged(boolean empty);
        void onInputReady();
    }

    public EditItemBinding inputBinding;

    /**
     * Lookup lists for typed amounts, both null until assigned; special items are searched before
     * normal ones, so a special item wins when both match.
     */
    public List<Donation.Companion.SpacialItem> spacialItems = null;
    public List<Donation.Companion.NormalItem> normalItems = null;

    public InputListener inputListener;

    /**
     * Digits of the last text this watcher reformatted. afterTextChanged compares against it so
     * the setText it triggers returns early, and the click and layout listeners read it.
     */
    public String lastDigits = "";

    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (inputListener != null && s != null) {
                String currentStr = s.toString().replaceAll("[^\\d]", "");
                Donation.Companion.Item item = KotlinUtils.find(spacialItems, currentStr);
                if (item == null) {
                    item = KotlinUtils.find(normalItems, currentStr);
                }
                inputListener.onAmountChanged(item, currentStr);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            String digitStr = str.replaceAll("[^\\d]", "");
            // Example: typing 1000 gives digitStr "1000", which differs from lastDigits, so the
            // text is reformatted; the nested change still has digits "1000" and stops here. Text
            // with no digits also stops here, and lastDigits keeps its old value.
            if (digitStr.equals(lastDigits) || digitStr.isEmpty()) {
                return;
            }

            lastDigits = digitStr.trim();
            if (lastDigits.length() > 0) {
                // digitStr is parsed as a long; Long.parseLong throws NumberFormatException above
                // 9223372036854775807, and such input is then left as typed.
                try {
                    inputBinding.textEdit.setText(FormatUtils.numberFormat.format(Long.parseLong(digitStr)));
                    // setText moves the cursor, so it is put back at the end of the formatted text
                    // to let typing continue there.
                    inputBinding.textEdit.setSelection(inputBinding.textEdit.getText().length());
                } catch (NumberFormatException e) {
                    // Too large for a long; the text stays unformatted.
                }
            }
        }
    };

    public CookieInputViewHolder(View itemView, InputListener inputListener) {
        super(itemView);
        this.inputListener = inputListener;
        LinearLayout backgroundBorderView = requireView(itemView, R.id.background_border_view);
        ImageView buttonEmoticon = requireView(itemView, R.id.button_emoticon);
        EditText cookieTextInput = requireView(itemView, R.id.cookie_text_input);
        TextView directInputTitle = requireView(itemView, R.id.direct_input_title);
        // The row root itself must be a LinearLayout, or this cast throws ClassCastException.
        inputBinding = new EditItemBinding((LinearLayout) itemView, backgroundBorderView, buttonEmoticon, cookieTextInput, directInputTitle);

        inputBinding.textEdit.addTextChangedListener(amountWatcher);

        inputBinding.textEdit.setOnFocusChangeListener(new InputFocusListener(this));

        inputBinding.imageEmoji.setOnClickListener(new SubmitClickListener(this));

        inputBinding.textEmoji.setOnClickListener(new ResetClickListener(this));
    }

    // Looks up a required child view, failing with its resource name when it is absent.
    private static <T extends View> T requireView(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    @Override
    public void bind2(Object data) {

    }
}
