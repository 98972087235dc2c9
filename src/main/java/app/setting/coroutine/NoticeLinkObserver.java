package app.setting.coroutine;

import com.kakao.playball.domain.model.notice.Notice;
import com.kakao.playball.ui.setting.SettingViewModel;

import org.apache.commons.lang3.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Compares the latest notice link with the stored notice URL, which falls back to a built-in
 * default, and posts the result.
 */
public final class NoticeLinkObserver extends Lambda<Unit> implements Function1<Notice, Unit> {
    public final SettingViewModel viewModel;

    public NoticeLinkObserver(SettingViewModel settingViewModel) {
        super(1);
        this.viewModel = settingViewModel;
    }

    @Override
    public Unit invoke(Notice notice) {
        Intrinsics.checkNotNullParameter(notice, "notice");
        // When the stored and new links differ for the two links, the new link is kept on the view model and
        // true is posted. Otherwise false is posted.
        boolean hasNewNotice = true;
        if (!StringUtils.equals(this.viewModel.settingPref.noticeUrl().read("http://blog.example/category/%EA%B3%B5%EC%A7%80%EC%82%AC%ED%95%AD"), notice.getLinkUrl())) {
            this.viewModel.noticeUrl = notice.getLinkUrl();
        } else {
            hasNewNotice = false;
        }
        this.viewModel.wifiOnlyState.setValue(Boolean.valueOf(hasNewNotice));
        return Unit.INSTANCE;
    }
}
