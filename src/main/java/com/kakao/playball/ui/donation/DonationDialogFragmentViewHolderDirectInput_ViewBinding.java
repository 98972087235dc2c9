/*
 * Wires the direct-input cookie views of a DonationDialogFragmentViewHolderDirectInput. The
 * constructor looks up each required view in the source view, stores it on the target, and routes
 * focus, text and click events back to target methods. The views that carry listeners, and the
 * text watcher, are kept in fields so unbind can detach exactly those listeners. unbind is meant
 * to run once after construction: it nulls the target's view fields and throws if called a second
 * time.
 */
package com.kakao.playball.ui.donation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class DonationDialogFragmentViewHolderDirectInput_ViewBinding implements Unbinder {
  public DonationDialogFragmentViewHolderDirectInput target;

  public View view7f0900f0;

  /**
   * Held as a field because removeTextChangedListener needs the same watcher instance that was
   * added.
   */
  public TextWatcher view7f0900f0TextWatcher;

  public View view7f090104;

  public View view7f09006f;

  @UiThread
  public DonationDialogFragmentViewHolderDirectInput_ViewBinding(
      final DonationDialogFragmentViewHolderDirectInput target, View source) {
    this.target = target;

    View view;
    // The description string names the field and methods; it appears in the error raised if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.cookie_text_input, "field 'cookieInput', method 'onFocusChanged', method 'onTextChanged', and method 'onTextAfterChanged'");
    target.cookieInput = Utils.castView(view, R.id.cookie_text_input, "field 'cookieInput'", EditText.class);
    view7f0900f0 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChanged(v, hasFocus);
      }
    });
    // Only onTextChanged and afterTextChanged are forwarded to the target; beforeTextChanged does
    // nothing.
    view7f0900f0TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onTextAfterChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900f0TextWatcher);
    view = Utils.findRequiredView(source, R.id.direct_input_title, "field 'directInputTitle' and method 'onCookieDirectInputButtonClick'");
    target.directInputTitle = Utils.castView(view, R.id.direct_input_title, "field 'directInputTitle'", TextView.class);
    view7f090104 = view;
    // Taps on the title and on the emoticon button both call onCookieDirectInputButtonClick,
    // through a debouncing listener that ignores a click arriving too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCookieDirectInputButtonClick();
      }
    });
    // backgroundBorderView has no listener, so no reference to it is kept here and unbind only
    // nulls it on the target.
    target.backgroundBorderView = Utils.findRequiredView(source, R.id.background_border_view, "field 'backgroundBorderView'");
    view = Utils.findRequiredView(source, R.id.button_emoticon, "method 'onCookieDirectInputButtonClick'");
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCookieDirectInputButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationDialogFragmentViewHolderDirectInput target = this.target;
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cookieInput = null;
    target.directInputTitle = null;
    target.backgroundBorderView = null;

    // Listeners are removed so the views no longer call into the target once bindings are cleared.
    view7f0900f0.setOnFocusChangeListener(null);
    ((TextView) view7f0900f0).removeTextChangedListener(view7f0900f0TextWatcher);
    view7f0900f0TextWatcher = null;
    view7f0900f0 = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
  }
}
