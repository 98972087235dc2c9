/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.auth.AuthType. */
package com.kakao.auth;

public enum AuthType { KAKAO_TALK, KAKAO_ACCOUNT }
