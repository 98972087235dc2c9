package com.kakao.playball.model.var;

/**
 * Api Event Type
 */
public enum EventType {
    IMAGE,
    WEB,
    UNKNOWN
}
