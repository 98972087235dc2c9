/*
 * Loads available PlusCookie entries from CookieProvider page by page. The first load always asks
 * for page 1 and later loads ask for the given page. Each result hands the callback its list, or
 * an empty list when the list is null, along with hasMore; errors go to onFailed.
 */
package com.kakao.playball.ui.cookie.plus

import com.kakao.playball.domain.model.cookie.PlusCookie
import com.kakao.playball.paging.LoadingDataSourceFactory
import com.kakao.playball.paging.LoadingViewModel
import com.kakao.playball.provider.CookieProvider

class AvailablePlusCookieDataSourceFactory(
        model: LoadingViewModel,
        val cookieProvider: CookieProvider
) : LoadingDataSourceFactory<PlusCookie>(model) {

    override fun loadFirst(size: Int, callback: Callback<PlusCookie>) {
        // Pages are 1-based here, since the first request is fixed at page 1.
        cookieProvider.getAvailablePlusCookie(1, size)
                .subscribe(
                        { callback.onLoaded(it.list.orEmpty(), it.hasMore) },
                        { callback.onFailed(it) }
                )
    }

    override fun loadMore(page: Int, size: Int, callback: Callback<PlusCookie>) {
        cookieProvider.getAvailablePlusCookie(page, size)
                .subscribe(
                        { callback.onLoaded(it.list.orEmpty(), it.hasMore) },
                        { callback.onFailed(it) }
                )
    }
}
