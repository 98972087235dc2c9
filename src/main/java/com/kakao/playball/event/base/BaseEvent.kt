package com.kakao.playball.event.base

/**
 * BaseEvent : Define Event usage, object
 */
abstract class BaseEvent(var eventCode: Int = -1)
