/*
 * Turns the loadFirst and loadMore that subclasses supply into a page-keyed data source, and
 * reports load progress to a shared LoadingViewModel. Each create call returns a new source.
 * loadInitial resets the model's flags, and loadAfter turns the footer on before it asks for the
 * next page. Both success and failure update the model's error, hasMore, footer and network state,
 * which LoadingPagedListAdapter observes.
 */
package com.kakao.playball.paging

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import timber.log.Timber

abstract class LoadingDataSourceFactory<T>(
    protected val model: LoadingViewModel
) : DataSource.Factory<Int, T>() {

    override fun create(): DataSource<Int, T> {
        return object : PageKeyedDataSource<Int, T>() {
            override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
                // Clears flags that an earlier load may have left set, because the model outlives
                // each data source.
                model.setHasMore(false)
                model.setShowFooterLoading(false)
                model.setNetworkState(0)

                loadFirst(params.requestedLoadSize, object : Callback<T> {
                    override fun onLoaded(list: List<T>, hasMore: Boolean) {
                        model.error = null
                        model.setHasMore(hasMore)
                        model.setNetworkState(if (list.isEmpty()) 3 else 1)
                        // The previous key is 0 and the next key is 2, or null when no more pages
                        // exist. The initial load counts as
                        // page 1, so loadMore receives 2, then 3, then 4.
                        callback.onResult(list, 0, if (hasMore) 2 else null)
                    }

                    // On failure callback.onResult is not called. The model carries the throwable
                    // and network state 2 instead.
                    override fun onFailed(throwable: Throwable) {
                        Timber.e(throwable)
                        model.error = throwable
                        model.setHasMore(false)
                        model.setShowFooterLoading(false)
                        model.setNetworkState(2)

                    }
                })
            }

            override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {

                // 사용자가 하단으로 Scrolling 한 경우 footer 로딩 표시
                model.setShowFooterLoading(true)

                loadMore(params.key, params.requestedLoadSize, object : Callback<T> {
                    override fun onLoaded(list: List<T>, hasMore: Boolean) {
                        model.error = null
                        model.setHasMore(hasMore)
                        model.setShowFooterLoading(false)

                        // Each success moves the key forward by one, so key 2 with hasMore true
                        // gives 3. hasMore false gives null, and the paging library then stops
                        // calling loadAfter.
                        callback.onResult(
                            list,
                            if (hasMore) params.key + 1 else null
                        )
                    }

                    override fun onFailed(throwable: Throwable) {
                        Timber.e(throwable)
                        model.error = throwable
                        model.setHasMore(false)
                        model.setShowFooterLoading(false)
                        model.setNetworkState(2)

                    }
                })
            }

            /**
             * Pages are only appended; no earlier pages are loaded.
             */
            override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
            }
        }
    }

    /**
     * 단일 응답 수신 시 결과 처리를 위한 콜백 인터페이스
     *
     */
    interface Callback<T> {
        fun onLoaded(list: List<T>, hasMore: Boolean)
        fun onFailed(throwable: Throwable)
    }

    /**
     * size is params.requestedLoadSize, which is 20 under DefaultPagedConfigFactory's config.
     */
    abstract fun loadFirst(size: Int, callback: Callback<T>)
    /**
     * page starts at 2 and grows by one for each successful call that reports hasMore true.
     */
    abstract fun loadMore(page: Int, size: Int, callback: Callback<T>)
}
