/*
 * Loads pages of used-cookie history from CookieProvider for the LoadingDataSourceFactory paging
 * flow. Both loads subscribe to the provider and report either the page's list, empty when null,
 * with its hasMore flag, or the error through the callback.
 */
package com.kakao.playball.ui.cookie.history.used

import com.kakao.playball.domain.model.cookie.UsedCookie
import com.kakao.playball.paging.LoadingDataSourceFactory
import com.kakao.playball.paging.LoadingViewModel
import com.kakao.playball.provider.CookieProvider

/**
 * 쿠키 사용 내역 DataSourceFactory
 */
class UsedCookieDataSourceFactory(model: LoadingViewModel,
                                  private val cookieProvider: CookieProvider) :
        LoadingDataSourceFactory<UsedCookie>(model) {

    override fun loadFirst(size: Int, callback: LoadingDataSourceFactory.Callback<UsedCookie>) {
        // The first load always asks for page 1, while later pages come from the page argument of
        // loadMore.
        cookieProvider.getUsedCookieHistory(1, size).subscribe({ cookies ->
            callback.onLoaded(cookies.list.orEmpty(), cookies.hasMore)
        }, { throwable ->
            callback.onFailed(throwable)
        })
    }

    override fun loadMore(page: Int, size: Int, callback: LoadingDataSourceFactory.Callback<UsedCookie>) {
        cookieProvider.getUsedCookieHistory(page, size).subscribe({ cookies ->
            callback.onLoaded(cookies.list.orEmpty(), cookies.hasMore)
        }, { throwable ->
            callback.onFailed(throwable)
        })
    }
}
