/*
 * Handles the result of a KakaoTalk template share started by AuthManager.sendLink, and on failure
 * logs the error and shows an error toast.
 */
package app.auth;

import android.content.Context;

import com.kakao.playball.R;
import com.kakao.sdk.link.model.LinkResult;

import app.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class ShareResultCallback extends Lambda<Unit> implements Function2<LinkResult, Throwable, Unit> {

    /**
     * Used only to launch the share intent.
     */
    public final Context context;

    @Override
    public Unit invoke(final LinkResult result, final Throwable error) {
        // An error takes precedence over any result, and when both are null neither branch runs,
        // so nothing is shown.
        if (error != null) {
            Timber.e(error, "카카오톡 공유 실패");
            ToastUtils.showResToastDefault(R.string.kakao_talk_send_error, 0, 2);
        } else if (result != null) {
            Timber.d("카카오톡 공유 성공");
            // Success launches the intent from result.getIntent() using the stored context.
            context.startActivity(result.getIntent());
        }
        return Unit.INSTANCE;
    }

    public ShareResultCallback(final Context context) {
        super(2);
        this.context = context;
    }
}
