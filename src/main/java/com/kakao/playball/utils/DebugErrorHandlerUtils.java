/*
 * Builds a short debug toast text from a throwable. For a RetrofitException the error body is read
 * as StreamRawError and its code and message are shown. When no body parses, the exception's cause
 * and message are shown instead. Any other throwable also shows its cause and message.
 */
package com.kakao.playball.utils;

import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.model.live.StreamRawError;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class DebugErrorHandlerUtils {

    public static void showErrorMessage(Throwable e) {
        if (StringUtils.equals("real", "real")) return;
        if (e == null) return;
        if (e instanceof RetrofitException) {
            final RetrofitException ex = (RetrofitException) e;
            try {
                StreamRawError streamRawError = ex.getErrorBodyAs(StreamRawError.class);

                StringBuilder sb = new StringBuilder();

                if (streamRawError != null) {
                    sb.append("code : ");
                    sb.append(streamRawError.getCode());
                    sb.append("\n");
                    sb.append("message : ");
                    sb.append(streamRawError.getMessage());
                } else {
                    sb.append("cause : ");
                    sb.append(ex.getCause().toString());
                    sb.append("\n");
                    sb.append("message : ");
                    sb.append(ex.getMessage());
                }

                ToastUtils.show(sb.toString());
            } catch (Exception exception) {
                Timber.e(exception);
                ToastUtils.show("알수없는 오류 발생.");
            }
        } else {
            // The layout matches the Retrofit fallback: a cause line, a newline, then the message.
            StringBuilder sb = new StringBuilder();
            sb.append("cause : ");
            sb.append(e.getCause().toString());
            sb.append("\n");
            sb.append("message : ");
            sb.append(e.getMessage());
            ToastUtils.show(sb.toString());
        }
    }
}
