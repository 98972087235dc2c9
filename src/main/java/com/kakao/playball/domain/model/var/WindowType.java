/*
 * Defines three window type constants: ALERT, CONFIRM and UNKNOWN.
 */
package com.kakao.playball.domain.model.var;

/**
 * Window type
 */
public enum WindowType {
    ALERT, CONFIRM, UNKNOWN
}
