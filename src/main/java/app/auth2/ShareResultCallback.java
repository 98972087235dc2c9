package app.auth2;

import android.content.Context;

import com.kakao.playball.R;
import com.kakao.sdk.link.model.LinkResult;

import app.util2.ToastUtils;

import h2.Unit;
import h2.n.b.Function2;
import h2.n.c.Lambda;

import m2.a.Timber;

public final class ShareResultCallback extends Lambda implements Function2<LinkResult, Throwable, Unit> {

    public final Context context;

    @Override
    public Unit invoke(final LinkResult result, final Throwable error) {
        // An error only shows a toast; if result and error are both null, nothing happens.
        if (error != null) {
            Timber.j(error, "카카오톡 공유 실패");
            ToastUtils.showResToastAt(R.string.kakao_talk_send_error, 0, 2);
        } else if (result != null) {
            Timber.a("카카오톡 공유 성공");
            // Success launches the intent from result.a() using the stored context.
            context.startActivity(result.a());
        }
        return Unit.a;
    }

    public ShareResultCallback(final Context context) {
        super(2);
        this.context = context;
    }
}
