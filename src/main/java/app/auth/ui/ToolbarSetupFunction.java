package app.auth.ui;

import app.databinding.ProfileEditBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class ToolbarSetupFunction extends FunctionReference implements Function1<Boolean, Unit> {
  @Override
  public Unit invoke(Boolean visible) {
    boolean showToolbar = visible;
    ProfileEditFragment fragment = (ProfileEditFragment)this.receiver;
    // 0 and 8 are View.VISIBLE and View.GONE; hiding only makes the toolbar gone.
    if (showToolbar) {
      ((ProfileEditBinding)fragment.getBinding()).toolbar.setVisibility(0);
      c2.n.c.o activity = fragment.m1();
      c2.b.c.h appCompatActivity;
      if (activity instanceof c2.b.c.h) {
        appCompatActivity = (c2.b.c.h)activity;
      } else {
        appCompatActivity = null;
      }
      // The toolbar becomes the action bar only when the activity is a c2.b.c.h; otherwise only
      // its visibility changes.
      if (appCompatActivity != null) {
        appCompatActivity.M(((ProfileEditBinding)fragment.getBinding()).toolbar);
        c2.b.c.a actionBar = appCompatActivity.I();
        if (actionBar != null) {
          actionBar.p(2131230835);
          actionBar.m(true);
          actionBar.r("");
        }
        fragment.v1(true);
      }
    } else {
      ((ProfileEditBinding)fragment.getBinding()).toolbar.setVisibility(8);
    }
    return Unit.INSTANCE;
  }

  public ToolbarSetupFunction(ProfileEditFragment fragment) {
    super(1, fragment, ProfileEditFragment.class, "setupToolbar", "setupToolbar(Z)V", 0);
  }
}
