/*
 * Maps each AuthStep from the view model to an activity action. The action is to finish with
 * RESULT_OK or RESULT_CANCELED, move to a numbered step, show a login advice dialog, or switch the
 * screen to web certification. Singletons are matched against their INSTANCE and WebStep by type.
 * Any other step does nothing.
 */
package app.auth;

import android.app.Activity;

import com.kakao.playball.R;
import com.kakao.playball.ui.auth.AuthenticationActivity;
import com.kakao.playball.ui.auth.AuthenticationViewModel;

import app.databinding.AuthenticationBinding;
import app.ui.dialog.MessageDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StepHandler extends Lambda<Unit> implements Function1<AuthStep, Unit> {

    public final AuthenticationActivity activity;

    public StepHandler(AuthenticationActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(AuthStep authStep) {
        if (Intrinsics.areEqual(authStep, AuthStep.Completed.INSTANCE)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (Intrinsics.areEqual(authStep, AuthStep.ShowIdStep.INSTANCE)) {
            activity.moveToStep(4);
        } else if (Intrinsics.areEqual(authStep, AuthStep.Cancelled.INSTANCE)) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        } else if (Intrinsics.areEqual(authStep, AuthStep.ShowPhoneStep.INSTANCE)) {
            activity.moveToStep(6);
        } else if (Intrinsics.areEqual(authStep, AuthStep.LoginRequired.INSTANCE)) {
            // The dialog's only button uses LoginAlertListener, which finishes with RESULT_OK, the
            // same result code Completed gives.
            MessageDialog.Builder builder = new MessageDialog.Builder(activity);
            builder.title = activity.getString(R.string.alert);
            builder.message = activity.getString(R.string.login_kakao_account_advice);
            String positiveText = activity.getString(R.string.player_alert_positive_default);
            LoginAlertListener listener = new LoginAlertListener(activity);
            builder.positiveText = positiveText;
            builder.positiveListener = listener;
            builder.create().show();
        } else if (authStep instanceof AuthStep.WebStep) {
            ((AuthenticationBinding) activity.getBinding()).textTitle.setText(R.string.player_age_auth_web_title);
            AuthenticationViewModel viewModel = activity.getViewModel();
            AuthTasks.launchAccountCertification(viewModel, activity);
        }
        return Unit.INSTANCE;
    }
}
