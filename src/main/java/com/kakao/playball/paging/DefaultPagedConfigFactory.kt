/*
 * Builds the PagedList.Config used by the paging code. It loads 20 items initially and per page,
 * and starts loading again when the user comes within 2 items of the end.
 */
package com.kakao.playball.paging

import androidx.paging.PagedList

/**
 * 지정된 속성으로 {@link PagedList.Config} instance 를 생성하기 위한 유틸성 객체
 *
 */

class DefaultPagedConfigFactory {

    companion object {

        private const val DEFAULT_PAGING_SIZE = 20
        private const val DEFAULT_PREFETCH_DISTANCE = 2

        fun create(): PagedList.Config {
            return PagedList.Config.Builder()
                .setInitialLoadSizeHint(DEFAULT_PAGING_SIZE)
                .setPageSize(DEFAULT_PAGING_SIZE)
                .setPrefetchDistance(DEFAULT_PREFETCH_DISTANCE)
                .build()
        }
    }
}
