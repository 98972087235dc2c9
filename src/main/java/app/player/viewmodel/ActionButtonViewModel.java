/*
 * Drives an action button from the LoginInfo held in actionData. buttonText shows its accessToken
 * through ButtonTextMapper, and buttonEnabled is true only when both tokens are non-empty and the
 * controller is not hidden. As a ControllerVisibilityListener it recomputes buttonEnabled on
 * onShow and forces it false on onHide. It records that state in hidden, so updateAction keeps the
 * button disabled until the next onShow.
 */
package app.player.viewmodel;

import androidx.lifecycle.LiveData;

import app.player.controller.ControllerVisibilityListener;
import app.playback.state.LoginInfo;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public final class ActionButtonViewModel extends ViewModelBase implements ControllerVisibilityListener {
    public final MutableLiveData<LoginInfo> actionData;
    public final LiveData<String> buttonText;
    public final MutableLiveData<Boolean> buttonEnabled;
    public boolean hidden;

    public ActionButtonViewModel() {
        MutableLiveData<LoginInfo> liveData = new MutableLiveData<>();
        this.actionData = liveData;

        // Derived LiveData: it re-runs the mapper only while it has an active observer, and it
        // yields null when actionData holds null.
        LiveData<String> buttonTextData = androidx.lifecycle.Transformations.map(liveData, ButtonTextMapper.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(buttonTextData, "Transformations.map(acti\u2026nData) { it?.buttonText }");
        this.buttonText = buttonTextData;
        this.buttonEnabled = new MutableLiveData<>();
    }

    @Override
    public void onShow() {
        this.buttonEnabled.setValue(hasButtonText());
        this.hidden = false;
    }

    @Override
    public void onHide() {
        this.buttonEnabled.setValue(Boolean.FALSE);
        this.hidden = true;
    }

    @Override
    public void onReset() {
        this.actionData.setValue(null);
        this.buttonEnabled.setValue(Boolean.FALSE);
        this.hidden = false;
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // Detaches this owner's observers from the two outputs only; observers on actionData
        // itself are left in place.
        this.buttonText.removeObservers(lifecycleOwner);
        this.buttonEnabled.removeObservers(lifecycleOwner);
    }

    // Both texts of the action data have to be non-empty.
    public final boolean hasButtonText() {
        LoginInfo loginInfo = this.actionData.getValue();
        String str = null;
        boolean z = false;
        String accessToken = loginInfo != null ? loginInfo.accessToken : null;
        if (accessToken != null && accessToken.length() != 0) {
            LoginInfo currentInfo = this.actionData.getValue();
            if (currentInfo != null) {
                str = currentInfo.refreshToken;
            }
            if (str != null && str.length() != 0) {
                z = true;
            }
        }
        return z;
    }

    public final void updateAction(LoginInfo actionData) {
        this.actionData.setValue(actionData);
        // actionData is set first because hasButtonText reads it back. For example, with hidden
        // true and both tokens set the result is false, and a later onShow turns it true.
        this.buttonEnabled.setValue(Boolean.valueOf(!this.hidden && hasButtonText()));
    }
}
