/*
 * Marks a class with a screen identifier given as id, which can be read at runtime through
 * reflection.
 */
package com.kakao.playball.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 화면명 어노테이션
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScreenName {
    String id();
}
