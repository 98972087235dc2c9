/*
 * Row that lets the user type a cookie count directly. bind stores the normal and special item
 * lists. On every edit the typed digits are looked up, special items first and then normal ones,
 * and the match (possibly null) goes to the listener with the digits. An after-change pass keeps
 * cookieCountStr as digits only and rewrites the field in formatted form. showCookieText and
 * closeCookieText toggle the field. The extend button reports whether any digits are held.
 */
package com.kakao.playball.ui.donation;

import android.text.Editable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.kakao.playball.R;
import com.kakao.playball.domain.model.donation.Donation;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.utils.AndroidUtils;
import com.kakao.playball.utils.FormatUtils;

import java.util.List;

public class DonationDialogFragmentViewHolderDirectInput extends GenericViewHolder {

  /**
   * Null until bind runs; onTextChanged passes them to the lookup as they are.
   */
  public List<Donation.Companion.SpacialItem> spacialItems = null;
  public List<Donation.Companion.NormalItem> items = null;
  /**
   * Digits-only copy of the field; empty means nothing entered, which the extend button reports as
   * a cancel.
   */
  public String cookieCountStr = "";
  @Nullable public OnDonationChangeListener listener;
  @BindView(R.id.background_border_view) public View backgroundBorderView;
  @BindView(R.id.direct_input_title) public TextView directInputTitle;
  @BindView(R.id.cookie_text_input) public EditText cookieInput;

  public DonationDialogFragmentViewHolderDirectInput(@NonNull View itemView, @Nullable OnDonationChangeListener listener) {
    super(itemView);
    this.listener = listener;
    ButterKnife.bind(this, itemView);
  }

  public void bind(List<Donation.Companion.NormalItem> items, List<Donation.Companion.SpacialItem> spacialItems) {
    this.items = items;
    this.spacialItems = spacialItems;
  }

  @Override
  public void bind(Object item) {}

  public interface OnDonationChangeListener {
    void onExtendButtonClicked(boolean isCancel);
    void onTextHit(Donation.Companion.Item item, String input);
    void onCookieDirectInputStateChanged();
  }

  public void showCookieText() {
    if (cookieInput == null) {
      return;
    }
    // Acts only while the field is hidden: it clears the stored digits, shows the field, then
    // waits for a layout pass before setting the text and focus.
    if (cookieInput.getVisibility() != View.VISIBLE) {
      cookieCountStr = "";
      cookieInput.setVisibility(View.VISIBLE);
      cookieInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          if (listener == null || cookieInput == null) {
            return;
          }
          // cookieCountStr was emptied when the field was shown; setting it here fires the text
          // callbacks.
          cookieInput.setText(cookieCountStr);
          cookieInput.requestFocus();
          cookieInput.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          listener.onCookieDirectInputStateChanged();
        }
      });
    }
  }

  public void closeCookieText() {
    if (cookieInput != null && cookieInput.getVisibility() == View.VISIBLE) {
      cookieInput.setVisibility(View.GONE);
    }
  }

  @OnClick({R.id.cookie_count_extend_button, R.id.cookie_input_layout})
  public void onCookieDirectInputButtonClick() {
    if (listener == null) {
      return;
    }
    // For example, nothing typed sends true; typing 50 makes cookieCountStr "50" and sends false.
    boolean isCancel = cookieCountStr.isEmpty();
    listener.onExtendButtonClicked(isCancel);
  }

  @OnFocusChange(R.id.cookie_text_input)
  public void onFocusChanged(View v, boolean hasFocus) {
    directInputTitle.setSelected(hasFocus);
    backgroundBorderView.setSelected(hasFocus);
    // The title and border follow focus through their selected state; losing focus also hides the
    // keyboard.
    if (!hasFocus) {
      AndroidUtils.hideSoftKeyboard(v);
    }
  }

  @OnTextChanged(value = R.id.cookie_text_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void onTextAfterChanged(Editable s) {
    // Compares only the digits. After setText below, this callback runs again; the stripped text
    // then equals cookieCountStr and returns, which stops a loop. Text with no digits left
    // clears cookieCountStr and is not reformatted.
    String inputTextStr = s.toString().replaceAll("[^\\d]", "");
    if (inputTextStr.equals(cookieCountStr)) {
      return;
    }
    cookieCountStr = inputTextStr.trim();
    if (cookieCountStr.length() > 0) {
      cookieInput.setText(FormatUtils.parse(inputTextStr));
      // Moves the cursor to the end of the rewritten text so typing continues after the last
      // digit.
      cookieInput.setSelection(cookieInput.getText().length());
    }
  }

  @OnTextChanged(value = R.id.cookie_text_input, callback = OnTextChanged.Callback.TEXT_CHANGED)
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (listener == null || s == null) {
      return;
    }
    String inputText = s.toString().replaceAll("[^\\d]", "");
    Donation.Companion.Item item = KotlinUtils.find(spacialItems, inputText);
    // Special items take priority; the normal list is searched only when no special item matched.
    if (item == null) {
      item = KotlinUtils.find(items, inputText);
    }
    listener.onTextHit(item, inputText);
  }
}
