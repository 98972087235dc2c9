/*
 * Holds integer indexes for the plus-cookie tabs, with NONE as -1 meaning no tab, plus a
 * source-only marker annotation.
 */
package com.kakao.playball.ui.cookie.plus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class PlusCookieTab {

    public static final int NONE = -1;
    public static final int RECEIVE_COOKIE_TAB = 0;  //나한테 선물을 준 사람들
    public static final int OWN_COOKIE_TAB = 1;  //내가 보유한 쿠키

    @Retention(value = RetentionPolicy.SOURCE)
    public @interface TabIndex {}

}
