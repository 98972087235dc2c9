/*
 * One-argument function that takes a ViolationInfo, publishes its code to the view model's mutable
 * violation-code LiveData and returns Unit.
 */
package app.broadcast.setting.dialog;

import androidx.lifecycle.MutableLiveData;

import com.kakao.playball.domain.model.channel.ViolationCode;
import com.kakao.playball.domain.model.channel.ViolationInfo;
import com.kakao.playball.ui.camera.setting.dialog.BroadcastSettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViolationInfoHandler extends Lambda<Unit> implements Function1<ViolationInfo, Unit> {
    public final BroadcastSettingViewModel viewModel;

    public ViolationInfoHandler(BroadcastSettingViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(ViolationInfo violationInfo) {
        ViolationInfo it = violationInfo;
        // A null ViolationInfo throws here, before the LiveData is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        MutableLiveData<ViolationCode> mutableViolationCode = viewModel.mutableViolationCode;
        ViolationCode code = it.getCode();
        // setValue must run on the main thread and notifies active observers right away; a null
        // code is stored as is, and the result handler treats it as NoViolation.
        mutableViolationCode.setValue(code);
        return Unit.INSTANCE;
    }
}
