package com.kakao.playball.internal.di.annotation

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * Qualifier annotation for the application-wide Context.
 *
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
