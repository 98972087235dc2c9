/*
 * Stand-in for the emoticon SDK's com.kakao.emoticon.auth.IdpType (the maker's closed library):
 * which account provider the login token belongs to.
 */
package com.kakao.emoticon.auth;

public enum IdpType {
    KAKAO,
    KAKAO_V1,
    DAUM
}
