/*
 * Callback run with a PushBody that checks whether the event push update time is 365 or more days
 * old. It parses the time and counts days only when getCanTakeEventPush is true. At 365 or more it
 * emits eventPushExpired on the view model; otherwise it logs the days remaining.
 */
package app.home;

import com.kakao.playball.domain.model.push.PushBody;
import com.kakao.playball.ui.home.HomeActivityViewModel;

import app.util.PlayBallUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public final class PushDateChecker extends Lambda<Unit> implements Function1<PushBody, Unit> {
    public final HomeActivityViewModel viewModel;

    public PushDateChecker(HomeActivityViewModel homeActivityViewModel) {
        super(1);
        this.viewModel = homeActivityViewModel;
    }

    @Override
    public Unit invoke(PushBody pushBody) {
        try {
            Intrinsics.checkNotNullParameter(pushBody, "pushBody");
            if (pushBody.getCanTakeEventPush()) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String updateTime = pushBody.getEventPushUpdateTime();
                // The time is parsed as yyyy-MM-dd HH:mm:ss in the default locale and time zone. A
                // null time becomes an empty string, which fails to parse, and the ParseException
                // is rethrown unchecked by sneakyThrow.
                Date date = format.parse(updateTime == null ? "" : updateTime);
                // Days since the last update, counting the current day.
                long days = (new Date().getTime() - date.getTime()) / 86400000 + 1L;
                // Integer division truncates: an update 36 hours ago gives 1 + 1 = 2 days, and one
                // 364 days ago gives 365, which counts as expired.
                if (365L <= days) {
                    PlayBallUtils.emitUnit(this.viewModel.eventPushExpired);
                    Timber.d("push alarm receive complete day");
                } else {
                    Timber.d("이벤트 광고 푸시 알림 재등록 까지 %d일 남음.", 365L - days);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
