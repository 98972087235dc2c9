/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.auth.ApiResponseCallback (a request that needs a login). */
package com.kakao.auth;

import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

public abstract class ApiResponseCallback<T> extends ResponseCallback<T> {
    public abstract void onSessionClosed(ErrorResult errorResult);

    public void onNotSignedUp() {
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
    }
}
