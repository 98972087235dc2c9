/*
 * Marks the start button selected only while the title field holds text after leading and trailing
 * characters up to ' ' are removed. The other two callbacks do nothing.
 */
package app.broadcast.setting;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.BroadcastSettingBinding;
import app.tracking.ext.BindingFragment;

public final class KeywordTextWatcher implements TextWatcher {
	public final BroadcastSettingFragment fragment;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		BindingFragment this_ = fragment;

		final String text = s.toString();
		// trims characters up to ' ' from both ends
		int last = text.length() - 1;
		int first = 0;
		boolean end = false;
		while (first <= last) {
			final boolean isEmpty = text.charAt(end ? last : first) <= 32;
			if (!end) {
				if (!isEmpty) {
					end = true;
				} else {
					first += 1;
				}
			} else {
				if (!isEmpty) {
					break;
				}
				last -= 1;
			}
		}
		// Example: for "  " first ends at 2, past last at 1, so str is empty and the button is
		// deselected. For " a " the result is "a", which selects it.
		final String str = text.subSequence(first, last + 1).toString();
		((BroadcastSettingBinding) this_.getBinding()).buttonStart.setSelected(str.length() > 0);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		return;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
	public KeywordTextWatcher(BroadcastSettingFragment this_) {
		fragment = this_;
	}
}
