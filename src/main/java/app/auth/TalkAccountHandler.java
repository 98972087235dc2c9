/*
 * Handles the talk-account check result. It lowers the loading flag first, then stores the account
 * flag and emits Completed when the account is present, or emits LoginRequired when it is not.
 */
package app.auth;

import com.kakao.playball.domain.model.user.TalkAccount;
import com.kakao.playball.ui.auth.AuthenticationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TalkAccountHandler extends Lambda<Unit> implements Function1<TalkAccount, Unit> {

    public final AuthenticationViewModel viewModel;

    public TalkAccountHandler(AuthenticationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(TalkAccount talkAccount) {
        // The second component of the TalkAccount is the flag that decides between Completed and
        // LoginRequired.
        boolean hasTalkAccount = talkAccount.component2();
        viewModel.mutableBooleanEvent.setValue(false);
        if (hasTalkAccount) {
            viewModel.authPref.accountEnabled().set(hasTalkAccount);
            viewModel.mutableStateEvent.setValue(AuthStep.Completed.INSTANCE);
        } else {
            viewModel.mutableStateEvent.setValue(AuthStep.LoginRequired.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
