/*
 * Turns a failed Rx call's Throwable into a user-facing message and an HTTP code, leaving how the
 * message is shown to subclasses that implement accept. getErrorMessage and getResponseCode both
 * go through getErrorResponse, which converts only HttpException and RetrofitException. For those
 * two types the message comes from the stream raw error. Any other throwable is handed to the
 * string-resource resolver built in the constructor. Every path that finds no usable text ends on
 * the general error string.
 */
package com.kakao.playball.helper.rx;

import android.content.Context;

import com.kakao.playball.R;
import com.kakao.playball.exception.RetrofitException;
import com.kakao.playball.helper.ErrorMessageResolver;
import com.kakao.playball.helper.StringResourceErrorMessageResolver;

import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.StringUtils;

import retrofit2.HttpException;

public abstract class PlayballApiErrorHandler implements Consumer<Throwable> {
    public Context context;
    public ErrorMessageResolver messageResolver;

    public PlayballApiErrorHandler(final Context context) {
        this.context = context;
        // The resolver shares the handler's context and is reached only for throwables that
        // getErrorResponse does not convert.
        messageResolver = new StringResourceErrorMessageResolver(context);
    }

    public String getErrorMessage(Throwable throwable) {
        if (throwable != null) {
            final ErrorResponse errorResponse = getErrorResponse(throwable);

            if (errorResponse != null) {
                // A converted response gives its raw error message when that message is non-empty.
                // A null raw error, or a null or empty message, falls back to the general error
                // string.
                if (errorResponse.getStreamRawError() != null) {
                    return StringUtils.defaultIfEmpty(
                            errorResponse.getStreamRawError().getMessage(), context.getString(R.string.error_general_exception));
                } else {
                    return context.getString(R.string.error_general_exception);
                }
            } else {
                // The throwable is neither an HttpException nor a RetrofitException, so the
                // resolver chooses the text.
                return messageResolver.resolve(throwable);
            }
        }

        // Reached only when the throwable is null.
        return context.getString(R.string.error_general_exception);
    }

    /**
     * Only HttpException and RetrofitException are converted. Any other throwable, and null,
     * yields null.
     */
    public ErrorResponse getErrorResponse(Throwable throwable) {
        if (throwable instanceof HttpException) {
            final HttpException httpException = (HttpException) throwable;
            return ErrorResponse.getConverterHttpException().getItemValue(httpException);
        } else if (throwable instanceof RetrofitException) {
            final RetrofitException retrofitException = (RetrofitException) throwable;
            return ErrorResponse.getConverterRetrofitException().getItemValue(retrofitException);
        }

        return null;
    }

    public int getResponseCode(Throwable throwable) {
        final ErrorResponse errorResponse = getErrorResponse(throwable);

        // A throwable that is neither HttpException nor RetrofitException, or a null one, gives 0,
        // so 0 stands for "no converted response".
        if (errorResponse != null) {
            return errorResponse.getHttpCode();
        }

        return 0;
    }
}
