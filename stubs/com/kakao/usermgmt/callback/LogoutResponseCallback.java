/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.usermgmt.callback.LogoutResponseCallback. */
package com.kakao.usermgmt.callback;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.network.ErrorResult;

public abstract class LogoutResponseCallback extends ApiResponseCallback<Long> {
    public abstract void onCompleteLogout();

    @Override
    public void onSessionClosed(ErrorResult errorResult) {
        onCompleteLogout();
    }

    @Override
    public void onSuccess(Long userId) {
        onCompleteLogout();
    }

    @Override
    public void onFailure(ErrorResult errorResult) {
        onCompleteLogout();
    }
}
