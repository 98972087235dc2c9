/*
 * Binds the profile edit screen's layout to a ProfileFormEditFragment. The constructor looks up
 * each view by id, stores it in the fragment's fields, and routes the name input's editor action
 * and two click listeners to fragment methods. It also reads two colors and a border size from
 * resources. unbind then nulls those fields and detaches the listeners through the three saved
 * view fields. It can run only once per binding, because a second call finds target already null
 * and throws IllegalStateException.
 */
package com.kakao.playball.ui.auth.profile;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class ProfileFormEditFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public ProfileFormEditFragment target;

  /**
   * Name input, kept so unbind can remove its editor-action listener.
   */
  public View view7f090112;

  /**
   * Save text view, kept so unbind can remove its click listener.
   */
  public View view7f0902ac;

  /**
   * Profile level image view, kept only for unbind because the fragment has no field for it.
   */
  public View view7f0902ab;

  @UiThread
  public ProfileFormEditFragment_ViewBinding(final ProfileFormEditFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_user_image_view, "field 'imageProfileImage'", ImageView.class);
    // Fetched as a plain View first because the same view feeds both a field and a listener, and
    // castView then checks it is an EditText.
    view = Utils.findRequiredView(source, R.id.edit_name_input, "field 'editNameInput' and method 'onEditorAction'");
    target.editNameInput = Utils.castView(view, R.id.edit_name_input, "field 'editNameInput'", EditText.class);
    view7f090112 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's return value decides whether the action is consumed; the TextView
        // argument is not passed on.
        return target.onEditorAction(actionId, event);
      }
    });
    target.editTextCountView = Utils.findRequiredViewAsType(source, R.id.edit_text_count_view, "field 'editTextCountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profile_save_text_view, "field 'textProfileSaveBtn' and method 'onProfileSaveClick'");
    target.textProfileSaveBtn = Utils.castView(view, R.id.profile_save_text_view, "field 'textProfileSaveBtn'", TextView.class);
    view7f0902ac = view;
    // A debouncing listener filters rapid repeat taps, so a double tap does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfileSaveClick();
      }
    });
    target.textProfileNicknameHint = Utils.findRequiredViewAsType(source, R.id.profile_title_text_hint, "field 'textProfileNicknameHint'", TextView.class);
    target.textWarning = Utils.findRequiredViewAsType(source, R.id.text_warning, "field 'textWarning'", TextView.class);
    target.textProfileEditTitle = Utils.findRequiredViewAsType(source, R.id.text_profile_edit_title, "field 'textProfileEditTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // Method-only binding: no fragment field is assigned, and the view survives only in
    // view7f0902ab.
    view = Utils.findRequiredView(source, R.id.profile_level_image_view, "method 'onImageChangeClick'");
    this.view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageChangeClick();
      }
    });
    // Colors and sizes come from the bound view's context, so they follow that view's theme and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.borderColor1 = ContextCompat.getColor(context, R.color.ktv_c_0F000000);
    target.borderColor2 = ContextCompat.getColor(context, R.color.ktv_c_15FFFFFF);
    // A size in pixels, converted from the dimension resource for the current screen density.
    target.profileBorderSize = res.getDimensionPixelSize(R.dimen.profile_border_size);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFormEditFragment target = this.target;
    // Guards against a second unbind after the target reference has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails the guard above.
    this.target = null;

    target.toolbar = null;
    target.imageProfileImage = null;
    target.editNameInput = null;
    target.editTextCountView = null;
    target.textProfileSaveBtn = null;
    target.textProfileNicknameHint = null;
    target.textWarning = null;
    target.textProfileEditTitle = null;
    target.scrollView = null;

    ((TextView) view7f090112).setOnEditorActionListener(null);
    view7f090112 = null;
    view7f0902ac.setOnClickListener(null);
    view7f0902ac = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
  }
}
