/*
 * Defines three event type constants: IMAGE, WEB and UNKNOWN.
 */
package com.kakao.playball.domain.model.var;

/**
 * Event type
 */
public enum EventType {
    IMAGE, WEB, UNKNOWN
}
