package app.core.client.ui.setting;

import com.kakao.playball.ui.setting.SettingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/** The notice check of the settings screen failed: no new notice is shown. */
public final class NoticeErrorHandler implements Function1<Throwable, Unit> {
    public final SettingViewModel viewModel;

    public NoticeErrorHandler(SettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable error) {
        Timber.d(error);
        viewModel.wifiOnlyState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
