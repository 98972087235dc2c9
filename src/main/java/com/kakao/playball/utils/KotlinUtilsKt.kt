/*
 * Extension that lets a Disposable add itself to a CompositeDisposable at the end of a call chain.
 */
@file:JvmName("KotlinUtilsKt")

package com.kakao.playball.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(compositeDisposable: CompositeDisposable){
    compositeDisposable.add(this)
}
