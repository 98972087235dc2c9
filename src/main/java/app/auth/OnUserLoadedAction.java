/*
 * Success callback run once the user is loaded during authentication. It first compares the
 * current Firebase instance token with the one stored in temporaryPref. If the current token is
 * non-empty and different, it starts FCMRegistrationIntentService with it. It then either posts
 * Completed, or, when selfCertification is set, shows loading and launches the identity
 * verification task in the view model's scope with success, error and cancel handlers attached.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.kakao.playball.domain.model.user.User;
import com.kakao.playball.notification.FCMRegistrationIntentService;
import com.kakao.playball.ui.auth.AuthenticationViewModel;

import app.request.CoroutineBuilder;
import org.apache.commons.lang3.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import app.coroutine.RequestLaunch;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

public final class OnUserLoadedAction extends Lambda<Unit> implements Function1<User, Unit> {
  public final AuthenticationViewModel viewModel;

  @Override
  public Unit invoke(User user) {
    String refreshToken = FirebaseInstanceId.getInstance().getToken();
    String originalToken = this.viewModel.temporaryPref.fcmToken().get();
    if (originalToken == null) {
      // A missing stored token is treated as empty, so any non-empty current token counts as
      // changed and is registered.
      originalToken = "";
    }

    if (!StringUtils.isEmpty(refreshToken)) {
      Context context = this.viewModel.appContext;
      Intrinsics.checkNotNull(refreshToken);
      // re-register the push token only when it changed
      if (!StringUtils.equals(originalToken, refreshToken)) {
        Intent intent = new Intent(context, FCMRegistrationIntentService.class);
        intent.putExtra("FCM_PUSH_TOKEN", refreshToken);
        // From API 26 a service started while the app may be in the background has to go through
        // startForegroundService, so the call depends on the platform level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          context.startForegroundService(intent);
        } else {
          context.startService(intent);
        }
      }
    }

    AuthenticationViewModel model = this.viewModel;
    if (model.selfCertification) {
      model.mutableBooleanEvent.setValue(Boolean.TRUE);
      Function2 task = AuthTasks.checkIdentityVerificationTask(model);
      CoroutineScope scope = ViewModelKt.getViewModelScope(model);
      CoroutineBuilder builder = new CoroutineBuilder<>(task);
      builder.setOnSuccess(new IdentityVerificationHandler(model));
      builder.setOnError(new ErrorHandler(model));
      builder.setOnCancel(new HideLoadingOnStart(model));
      // The job runs in viewModelScope, so it is cancelled when the view model is cleared, and
      // cancellation is routed to the onCancel handler set above.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(builder).invoke(c));
    } else {
      model.mutableStateEvent.setValue(AuthStep.Completed.INSTANCE);
    }

    return Unit.INSTANCE;
  }

  public OnUserLoadedAction(AuthenticationViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
