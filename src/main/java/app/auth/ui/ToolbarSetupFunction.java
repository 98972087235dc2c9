/*
 * Function reference to ProfileEditFragment.setupToolbar that shows or hides the form's toolbar
 * from a boolean. When shown inside an AppCompatActivity, the toolbar becomes the support action
 * bar with a back indicator, an up button and an empty title, and the fragment opts into the
 * options menu. When hidden, the toolbar is set to GONE and any earlier action bar setup is left
 * as it was.
 */
package app.auth.ui;

import android.view.View;
import com.kakao.playball.R;
import app.databinding.ProfileEditBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class ToolbarSetupFunction extends FunctionReference implements Function1 {
  @Override
  public Object invoke(Object arg) {
    // Unboxing requires a non-null flag; null throws before any view is changed.
    Boolean visible = (Boolean) arg;
    boolean showToolbar = visible;
    ProfileEditFragment fragment = (ProfileEditFragment)this.receiver;
    if (showToolbar) {
      ((ProfileEditBinding)fragment.getBinding()).toolbar.setVisibility(View.VISIBLE);
      androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
      androidx.appcompat.app.AppCompatActivity appCompatActivity;
      if (activity instanceof androidx.appcompat.app.AppCompatActivity) {
        appCompatActivity = (androidx.appcompat.app.AppCompatActivity)activity;
      } else {
        appCompatActivity = null;
      }
      // The toolbar becomes the action bar only when the activity is a androidx.appcompat.app.AppCompatActivity; otherwise only
      // its visibility changes.
      if (appCompatActivity != null) {
        appCompatActivity.setSupportActionBar(((ProfileEditBinding)fragment.getBinding()).toolbar);
        androidx.appcompat.app.ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (actionBar != null) {
          actionBar.setHomeAsUpIndicator(R.drawable.back_press_btn);
          actionBar.setDisplayHomeAsUpEnabled(true);
          // An empty title keeps any activity label from appearing beside the up indicator.
          actionBar.setTitle("");
        }
        fragment.setHasOptionsMenu(true);
      }
    } else {
      ((ProfileEditBinding)fragment.getBinding()).toolbar.setVisibility(View.GONE);
    }
    return Unit.INSTANCE;
  }

  public ToolbarSetupFunction(ProfileEditFragment fragment) {
    super(1, fragment, ProfileEditFragment.class, "setupToolbar", "setupToolbar(Z)V", 0);
  }
}
