package com.kakao.playball.internal.di.annotation

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * A scoping annotation to permit objects whose lifetime should
 * conform to the life of the service to be memorized in the
 * correct component.
 *
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerService
