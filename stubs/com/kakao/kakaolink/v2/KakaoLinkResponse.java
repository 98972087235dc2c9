/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.kakaolink.v2.KakaoLinkResponse. */
package com.kakao.kakaolink.v2;

public class KakaoLinkResponse {
}
