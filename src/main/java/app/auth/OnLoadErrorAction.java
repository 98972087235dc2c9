/*
 * Error callback that maps a failed load to the next AuthStep posted on the view model's
 * mutableStateEvent. Only a NetworkException whose parsed ErrorModel code equals "NeedJoin",
 * ignoring case, leads to ShowIdStep. Every other throwable, a different or null code, or any
 * exception while parsing the body leads to Cancelled.
 */
package app.auth;

import com.kakao.playball.domain.model.ErrorModel;
import com.kakao.playball.network.exception.NetworkException;
import com.kakao.playball.ui.auth.AuthenticationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnLoadErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final AuthenticationViewModel viewModel;

  @Override
  public Unit invoke(Throwable throwable) {
    Intrinsics.checkNotNullParameter(throwable, "throwable");
    if (throwable instanceof NetworkException) {
      try {
        // Parsing may throw; the catch below turns that into Cancelled instead of letting the
        // exception leave the callback.
        ErrorModel errorModel = ((NetworkException)throwable).parseBody(ErrorModel.class);
        String code = errorModel.component1();
        String message = errorModel.component2();
        // case-insensitive comparison of the error code with "NeedJoin"
        boolean needJoin = true;
        if (code == null) {
          if ("NeedJoin" != code) {
            needJoin = false;
          }
        } else if ("NeedJoin" != code) {
          // Lengths must match before regionMatches compares the whole string ignoring case. For
          // example, "needjoin" matches, while "NeedJoinX" fails on length.
          if ("NeedJoin".length() == code.length()) {
            needJoin = "NeedJoin".regionMatches(true, 0, code, 0, "NeedJoin".length());
          } else {
            needJoin = false;
          }
        }

        if (needJoin) {
          this.viewModel.mutableStateEvent.setValue(AuthStep.ShowIdStep.INSTANCE);
        } else {
          this.viewModel.mutableStateEvent.setValue(AuthStep.Cancelled.INSTANCE);
        }
      } catch (Exception e) {
        this.viewModel.mutableStateEvent.setValue(AuthStep.Cancelled.INSTANCE);
      }
    } else {
      this.viewModel.mutableStateEvent.setValue(AuthStep.Cancelled.INSTANCE);
    }

    return Unit.INSTANCE;
  }

  public OnLoadErrorAction(AuthenticationViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
