/*
 * Turns any Throwable into a toast message and can be used directly as an RxJava error Consumer.
 * HTTP and network errors are parsed into an ErrorResponse and shown with the server's KatzError
 * message or a general error string. Any other error is shown with the string resource named after
 * its class or its nearest superclass, found through ErrorStringResolver.
 */
package app.error.model;

import android.content.Context;

import com.google.gson.Gson;
import com.kakao.playball.R;
import com.kakao.playball.network.exception.NetworkException;
import com.kakao.tv.player.model.error.KatzError;

import app.error.ErrorStringResolver;
import app.util.ToastUtils;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Response;

import timber.log.Timber;

import retrofit2.HttpException;

/**
 * ErrorHandler logs an error and shows a toast with a message for it.
 */
public class ErrorHandler implements Consumer<Throwable> {
    public Context context;
    public ErrorStringResolver resolver;

    public ErrorHandler(Context context) {
        this.context = context;
        this.resolver = new ErrorStringResolver(context);
    }

    public void handleError(Throwable t) throws Exception {
        if (t == null) return;

        Timber.d(t, t.getMessage());
        // Without a context no message can be resolved, so the error is only logged.
        if (context == null) return;

        ErrorResponse errorResponse = null;

        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            try {
                int httpCode = httpException.code();
                Gson gson = new Gson();
                Response response = httpException.response();
                ResponseBody errorBody;
                String body;
                // A missing response or error body gives a null string, which Gson's fromJson
                // turns into a null KatzError rather than an exception.
                if (response != null && (errorBody = response.errorBody()) != null) {
                    body = errorBody.string();
                } else {
                    body = null;
                }
                KatzError katzError = gson.fromJson(body, KatzError.class);
                errorResponse = new ErrorResponse(httpCode, katzError);
            } catch (Exception ex) {
                // Reading or parsing the body failed, so mask 2 keeps the HTTP code, drops any
                // KatzError, and the general error string is shown.
                errorResponse = new ErrorResponse(httpException.code(), null, 2);
            }
        } else if (t instanceof NetworkException) {
            NetworkException networkException = (NetworkException) t;
            try {
                int httpCode = networkException.statusCode;
                KatzError katzError = networkException.parseBody(KatzError.class);
                errorResponse = new ErrorResponse(httpCode, katzError);
            } catch (Exception ex) {
                // Mask 3 also sets the code to 0, in addition to dropping the KatzError.
                errorResponse = new ErrorResponse(0, null, 3);
            }
        }

        String message = null;
        if (errorResponse == null) {
            ErrorStringResolver resolver = this.resolver;
            // Walk up the class hierarchy until an error string exists for the class.
            Class errorClass = t.getClass();
            while (true) {
                // Throwable ends the search without the lookup check, so getErrorMessage returns
                // null here if no error_java_lang_Throwable string exists.
                if (errorClass == null || errorClass == Object.class || errorClass == Throwable.class) {
                    message = resolver.getErrorMessage(Throwable.class);
                    break;
                }
                // For example, for java.net.SocketTimeoutException the keys tried are
                // error_java_net_SocketTimeoutException, then
                // error_java_io_InterruptedIOException, error_java_io_IOException and
                // error_java_lang_Exception, and finally Throwable's.
                String key = resolver.getErrorKey(errorClass);
                if (resolver.context.getResources().getIdentifier(key, "string",
                        resolver.context.getPackageName()) != 0) {
                    message = resolver.getErrorMessage(errorClass);
                    break;
                }
                errorClass = errorClass.getSuperclass();
            }
        } else {
            KatzError katzError = errorResponse.katzError;
            if (katzError != null) {
                message = katzError.getMessage();
                String resMessage = context.getString(R.string.error_general_exception);
                // A null or empty server message falls back to the general error string; any other
                // message is shown as it is.
                if (StringUtils.isEmpty(message)) {
                    message = resMessage;
                }
            } else {
                message = context.getString(R.string.error_general_exception);
            }
        }
        ToastUtils.showToast(message);
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        handleError(throwable);
    }
}
