/*
 * Callback that maps a loading flag onto the host fragment: true shows its progress indicator and
 * false hides it. The flag is unboxed, so it must not be null.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressVisibilityHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
  public final ProfileEditFragment host;

  @Override
  public Unit invoke(Boolean loading) {
    if (loading) {
      this.host.showProgress();
    } else {
      this.host.hideProgress();
    }

    return Unit.INSTANCE;
  }

  public ProgressVisibilityHandler(ProfileEditFragment host) {
    super(1);
    this.host = host;
  }
}
