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

        // buttonText is derived from actionData through ButtonTextMapper, so it carries the
        // accessToken, or null when there is no LoginInfo.
        LiveData<String> map2 = androidx.lifecycle.Transformations.map(liveData, ButtonTextMapper.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(map2, "Transformations.map(acti\u2026nData) { it?.buttonText }");
        this.buttonText = map2;
        this.buttonEnabled = new MutableLiveData<>();
    }

    @Override
    public void onShow() {
        // Re-check both texts on show, because onHide forced the flag to false.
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
        this.buttonText.removeObservers(lifecycleOwner);
        this.buttonEnabled.removeObservers(lifecycleOwner);
    }

    // Both texts of the action data have to be non-empty.
    public final boolean hasButtonText() {
        LoginInfo loginInfo = this.actionData.getValue();
        String str = null;
        boolean z = false;
        // A null LoginInfo counts as having no text, so the result is false.
        String str3 = loginInfo != null ? loginInfo.accessToken : null;
        if (str3 != null && str3.length() != 0) {
            LoginInfo loginInfo2 = this.actionData.getValue();
            if (loginInfo2 != null) {
                str = loginInfo2.refreshToken;
            }
            if (str != null && str.length() != 0) {
                z = true;
            }
        }
        return z;
    }

    /**
     * The button is enabled only while not hidden. An update made between onHide and onShow keeps
     * it off until onShow re-checks.
     */
    public final void updateAction(LoginInfo actionData2) {
        this.actionData.setValue(actionData2);
        this.buttonEnabled.setValue(Boolean.valueOf(!this.hidden && hasButtonText()));
    }
}
