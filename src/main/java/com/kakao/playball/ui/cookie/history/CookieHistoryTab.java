/*
 * Integer tab positions for the cookie history screen, where NONE = -1 means no tab, plus a
 * source-retained TabIndex annotation.
 */
package com.kakao.playball.ui.cookie.history;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class CookieHistoryTab {
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabIndex {
    }

    public static final int NONE = -1;
    public static final int CHARGED_TAB = 0;
    public static final int USED_TAB = 1;
    public static final int RECEIVED_TAB = 2;
}
