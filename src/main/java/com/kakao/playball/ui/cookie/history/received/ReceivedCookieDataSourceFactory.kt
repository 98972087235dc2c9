/*
 * Supplies received-cookie history pages to the paging layer. The first load asks the provider for
 * page 1, and later loads ask for whatever page number they are given. Each result or error is
 * passed to the callback.
 */
package com.kakao.playball.ui.cookie.history.received

import com.kakao.playball.domain.model.cookie.UsedCookie
import com.kakao.playball.paging.LoadingDataSourceFactory
import com.kakao.playball.paging.LoadingViewModel
import com.kakao.playball.provider.CookieProvider

class ReceivedCookieDataSourceFactory(
        model: LoadingViewModel,
        val cookieProvider: CookieProvider
) : LoadingDataSourceFactory<UsedCookie>(model) {

    override fun loadFirst(size: Int, callback: Callback<UsedCookie>) {
        // Pages start at 1. A null list is passed on as empty, and hasMore tells the callback
        // whether further pages exist.
        cookieProvider.getReceivedCookieHistory(1, size)
                .subscribe(
                        { paginated -> callback.onLoaded(paginated.list.orEmpty(), paginated.hasMore) },
                        { e -> callback.onFailed(e) }
                )
    }

    override fun loadMore(page: Int, size: Int, callback: Callback<UsedCookie>) {
        cookieProvider.getReceivedCookieHistory(page, size)
                .subscribe(
                        { paginated -> callback.onLoaded(paginated.list.orEmpty(), paginated.hasMore) },
                        { e -> callback.onFailed(e) }
                )
    }
}
