/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.usermgmt.callback.MeResponseCallback. */
package com.kakao.usermgmt.callback;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.network.ErrorResult;

public abstract class MeResponseCallback extends ApiResponseCallback<com.kakao.usermgmt.response.model.UserProfile> {

}
