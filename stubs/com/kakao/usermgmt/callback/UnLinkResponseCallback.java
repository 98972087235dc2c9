/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.usermgmt.callback.UnLinkResponseCallback. */
package com.kakao.usermgmt.callback;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.network.ErrorResult;

public abstract class UnLinkResponseCallback extends ApiResponseCallback<Long> {

}
