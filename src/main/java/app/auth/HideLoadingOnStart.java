/*
 * Sets the view model's boolean loading event to false when invoked, so whatever observes that
 * event can hide its progress indicator.
 */
package app.auth;

import com.kakao.playball.ui.auth.AuthenticationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingOnStart extends Lambda<Unit> implements Function0<Unit> {

    public final AuthenticationViewModel viewModel;

    public HideLoadingOnStart(AuthenticationViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        viewModel.mutableBooleanEvent.setValue(false);
        return Unit.INSTANCE;
    }
}
