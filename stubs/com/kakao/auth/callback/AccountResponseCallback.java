/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.auth.callback.AccountResponseCallback (the age check's answer). */
package com.kakao.auth.callback;

import com.kakao.auth.ApiResponseCallback;

public abstract class AccountResponseCallback extends ApiResponseCallback<Integer> {
}
