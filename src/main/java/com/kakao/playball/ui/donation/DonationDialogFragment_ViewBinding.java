/*
 * Binds the donation dialog fragment's views and user actions. The constructor looks up the
 * required containers, text views and inputs in the source view, stores them on the fragment, and
 * attaches click, editor-action and text-change listeners that call fragment methods. Views that
 * carry listeners are also kept in this object's fields, together with the text watcher, so unbind
 * can detach exactly those listeners. unbind is meant to run once after construction: it nulls
 * every view field on the fragment, removes the listeners, and throws if called again.
 */
package com.kakao.playball.ui.donation;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class DonationDialogFragment_ViewBinding implements Unbinder {
  public DonationDialogFragment target;

  /**
   * The four View fields hold only the views that get listeners; plain fields such as recyclerView
   * are not kept here.
   */
  public View view7f09027b;

  public View view7f09010f;

  public TextWatcher view7f09010fTextWatcher;

  public View view7f09004d;

  public View view7f0900ea;

  @UiThread
  public DonationDialogFragment_ViewBinding(final DonationDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the requested class, so a
    // layout lacking any of these ids fails when binding rather than later.
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    target.cookieSendContainer = Utils.findRequiredViewAsType(source, R.id.cookie_send_container, "field 'cookieSendContainer'", FrameLayout.class);
    target.cookieTopContainer = Utils.findRequiredViewAsType(source, R.id.cookie_top_container, "field 'cookieTopContainer'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.center_cookie_scroll_view, "field 'recyclerView'", RecyclerView.class);
    target.topMyCookieContainer = Utils.findRequiredView(source, R.id.top_my_cookie_and_recharge, "field 'topMyCookieContainer'");
    target.myCookieCountView = Utils.findRequiredViewAsType(source, R.id.my_cookie_count, "field 'myCookieCountView'", TextView.class);
    // myPlusCookieCountView is both a fragment field and a tap target; a click calls
    // onClickTooltip.
    view = Utils.findRequiredView(source, R.id.my_plus_cookie_count, "field 'myPlusCookieCountView' and method 'onClickTooltip'");
    target.myPlusCookieCountView = Utils.castView(view, R.id.my_plus_cookie_count, "field 'myPlusCookieCountView'", TextView.class);
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTooltip();
      }
    });
    target.textLimitCountView = Utils.findRequiredViewAsType(source, R.id.text_limit_count, "field 'textLimitCountView'", TextView.class);
    target.textCookieAndPlusCountView = Utils.findRequiredViewAsType(source, R.id.text_cookie_and_plus_count, "field 'textCookieAndPlusCountView'", TextView.class);
    target.textCookieTimeView = Utils.findRequiredViewAsType(source, R.id.text_cookie_time, "field 'textCookieTimeView'", TextView.class);
    // The message input gets two hooks: editor actions such as the keyboard's send key, and every
    // text change.
    view = Utils.findRequiredView(source, R.id.edit_cookie_message_input, "field 'editCookieMessageInput', method 'onCookieSendAction', and method 'onTextChanged'");
    target.editCookieMessageInput = Utils.castView(view, R.id.edit_cookie_message_input, "field 'editCookieMessageInput'", EditText.class);
    view7f09010f = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The fragment's boolean goes straight back to the framework, where true means the editor
        // action was consumed.
        return target.onCookieSendAction(actionId, event);
      }
    });
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    view7f09010fTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09010fTextWatcher);
    target.bottomCookieMessageInputContainer = Utils.findRequiredView(source, R.id.bottom_cookie_message_input_container, "field 'bottomCookieMessageInputContainer'");
    // The close, done and cancel views are stored without listeners, so no click handling for them
    // is attached here.
    target.cookieSendClose = Utils.findRequiredView(source, R.id.cookie_send_close, "field 'cookieSendClose'");
    target.cookieSendDone = Utils.findRequiredView(source, R.id.cookie_send_done, "field 'cookieSendDone'");
    target.cookieSendCancel = Utils.findRequiredView(source, R.id.cookie_send_cancel, "field 'cookieSendCancel'");
    target.iconTextOverView = Utils.findRequiredViewAsType(source, R.id.icon_text_over_view, "field 'iconTextOverView'", ImageView.class);
    target.cookiePageFailView = Utils.findRequiredView(source, R.id.cookie_page_fail, "field 'cookiePageFailView'");
    // btn_charge and cookie_page_reload are bound only for their click listeners and are not
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_charge, "method 'onClickCharge'");
    view7f09004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickCharge receives the clicked view, while onClickPageReload is called with no
        // argument.
        target.onClickCharge(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cookie_page_reload, "method 'onClickPageReload'");
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPageReload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DonationDialogFragment target = this.target;
    // Nulling this.target before cleanup makes a repeat unbind throw instead of dereferencing view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled so the fragment no longer references the bound views.
    target.mainContainer = null;
    target.cookieSendContainer = null;
    target.cookieTopContainer = null;
    target.recyclerView = null;
    target.topMyCookieContainer = null;
    target.myCookieCountView = null;
    target.myPlusCookieCountView = null;
    target.textLimitCountView = null;
    target.textCookieAndPlusCountView = null;
    target.textCookieTimeView = null;
    target.editCookieMessageInput = null;
    target.bottomCookieMessageInputContainer = null;
    target.cookieSendClose = null;
    target.cookieSendDone = null;
    target.cookieSendCancel = null;
    target.iconTextOverView = null;
    target.cookiePageFailView = null;

    // Each listener is removed before its view reference is dropped, because the view keeps the
    // listener and, through it, the fragment.
    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    ((TextView) view7f09010f).setOnEditorActionListener(null);
    ((TextView) view7f09010f).removeTextChangedListener(view7f09010fTextWatcher);
    // The watcher could be removed only because the same instance was kept in a field; the
    // reference is dropped afterwards.
    view7f09010fTextWatcher = null;
    view7f09010f = null;
    view7f09004d.setOnClickListener(null);
    view7f09004d = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
  }
}
