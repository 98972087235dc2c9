/*
 * Handles a failed authentication request in one of two ways. In self-certification mode it reads
 * the additional info from a NetworkException's error body, appends its URL path to a fixed base
 * and emits a WebStep. Otherwise it raises the loading flag and launches a talk-account check in
 * the view model's scope. A success goes to TalkAccountHandler, an error to LoginRequiredOnError
 * and a cancel to HideLoadingOnError.
 */
package app.auth;

import com.kakao.playball.network.exception.NetworkException;
import com.kakao.playball.ui.auth.AuthenticationViewModel;
import com.kakao.tv.player.model.AdditionalInfo;
import com.kakao.tv.player.model.error.KatzError;

import app.request.CoroutineBuilder;
import g.a.b.recycler.lifecycle.WrappedLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;
import app.coroutine.RequestLaunch;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

public final class ErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final AuthenticationViewModel viewModel;

    public ErrorHandler(AuthenticationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable th) {
        if (viewModel.selfCertification) {
            // Open the verification page named in the error's additional info
            if (th instanceof NetworkException) {
                // Errors other than NetworkException emit nothing in this mode, so the current
                // step stays on screen.
                try {
                    AdditionalInfo info = ((NetworkException) th).parseBody(KatzError.class).getAdditionalInfo();
                    WrappedLiveData<AuthStep> stateEvent = viewModel.mutableStateEvent;
                    // The relative path from the error body goes straight after the fixed base,
                    // with no separator added, so the path must start with "/".
                    String url = "https://auth.example" + info.getUrl();
                    stateEvent.setValue(new AuthStep.WebStep(url));
                } catch (Exception e) {
                    // A body that won't parse, or one with no additional info, lands here. It is
                    // only logged and no step is emitted.
                    Timber.e(e);
                }
            }
        } else {
            // The loading flag is raised before the launch. TalkAccountHandler and the cancel
            // callback lower it, but the error callback only emits LoginRequired.
            viewModel.mutableBooleanEvent.setValue(true);
            Function2 task = AuthTasks.checkTalkAccountTask(viewModel);
            CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            CoroutineBuilder builder = new CoroutineBuilder<>(task);
            builder.setOnSuccess(new TalkAccountHandler(viewModel));
            builder.setOnError(new LoginRequiredOnError(viewModel));
            builder.setOnCancel(new HideLoadingOnError(viewModel));
            // The launch runs in viewModelScope, so the check is cancelled when the view model is
            // cleared. RequestLaunch runs the fully configured builder.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RequestLaunch(builder).invoke(c));
        }
        return Unit.INSTANCE;
    }
}
