/* Stand-in for the login SDK, v1 (served by no registry): com.kakao.auth.ApprovalType. */
package com.kakao.auth;

public enum ApprovalType { INDIVIDUAL, PROJECT }
