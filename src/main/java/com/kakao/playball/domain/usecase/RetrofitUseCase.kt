package com.kakao.playball.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class RetrofitUseCase<P, R> {

    /**
     * Calling execute directly skips the background dispatcher that invoke switches to.
     */
    abstract suspend fun execute(param: P): R

    // Runs execute on a separate coroutine context.
    suspend fun invoke(param: P): R = withContext(Dispatchers.IO) {
        execute(param)
    }

    /**
     * Not require parameter
     */
    abstract class NoParam<R> : RetrofitUseCase<Unit, R>()
}
