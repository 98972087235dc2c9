/*
 * Declares Dagger qualifiers, kept at runtime and nested in ApiScope, that tell apart bindings of
 * the same type meant for different APIs, for example ApiScope.TechApi at an injection site.
 */
package com.kakao.playball.internal.di.annotation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * 사용할 API 를 결정할 때 필요한 qualifier 를 선언한다.
 */

class ApiScope {

    @Retention(AnnotationRetention.RUNTIME)
    @Qualifier
    annotation class TechApi

    @Retention(AnnotationRetention.RUNTIME)
    @Qualifier
    annotation class PushApi

    @Retention(AnnotationRetention.RUNTIME)
    @Qualifier
    annotation class XylophoneApi

    @Retention(AnnotationRetention.RUNTIME)
    @Qualifier
    annotation class Klimt

    @Retention(AnnotationRetention.RUNTIME)
    @Qualifier
    annotation class LiveApi
}
