/*
 * Nests two runtime qualifiers that separate the default IO and API bindings of one type.
 */
package com.kakao.playball.internal.di.annotation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

class IOScheduler {

    @Retention(AnnotationRetention.RUNTIME)
    @Qualifier
    annotation class DefaultIOScheduler

    @Retention(AnnotationRetention.RUNTIME)
    @Qualifier
    annotation class ApiScheduler
}
