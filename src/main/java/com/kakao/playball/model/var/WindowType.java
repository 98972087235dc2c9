package com.kakao.playball.model.var;

/**
 * Api Window Type (Alert display Window Type)
 */
public enum WindowType {
    ALERT,
    CONFIRM,
    UNKNOWN
}
