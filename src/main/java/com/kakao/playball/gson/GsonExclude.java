/*
 * Marks a field that PlayballGson leaves out of JSON; runtime retention lets its exclusion
 * strategy see the annotation.
 */
package com.kakao.playball.gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GsonExclude {
}
