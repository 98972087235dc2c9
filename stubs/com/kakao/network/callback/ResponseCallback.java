/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.network.callback.ResponseCallback. */
package com.kakao.network.callback;

import com.kakao.network.ErrorResult;

public abstract class ResponseCallback<T> {
    public abstract void onFailure(ErrorResult errorResult);

    public abstract void onSuccess(T result);

    public void onFailureForUiThread(ErrorResult errorResult) {
    }

    public void onSuccessForUiThread(T result) {
    }

    public void onDidStart() {
    }

    public void onDidEnd() {
    }
}
