/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.usermgmt.callback.MeV2ResponseCallback. */
package com.kakao.usermgmt.callback;

import com.kakao.auth.ApiResponseCallback;
import com.kakao.network.ErrorResult;

public abstract class MeV2ResponseCallback extends ApiResponseCallback<com.kakao.usermgmt.response.MeV2Response> {

}
