/*
 * Feeds charged cookie history pages from the cookie provider into the paging base class. Both
 * loads forward the result's list, with null turned into an empty list, and its hasMore flag to
 * the callback; errors go to onFailed.
 */
package com.kakao.playball.ui.cookie.history.charged

import com.kakao.playball.domain.model.cookie.ChargedCookie
import com.kakao.playball.paging.LoadingDataSourceFactory
import com.kakao.playball.paging.LoadingViewModel
import com.kakao.playball.provider.CookieProvider

class ChargedCookieDataSourceFactory(
        model: LoadingViewModel,
        private val cookieProvider: CookieProvider)
    : LoadingDataSourceFactory<ChargedCookie>(model) {

    override fun loadFirst(size: Int, callback: Callback<ChargedCookie>) {
        // Page numbers start at 1 here, so the first load always asks for page 1 with the
        // requested size.
        cookieProvider.getChargedCookieHistory(1, size)
                .subscribe(
                        { paginated -> callback.onLoaded(paginated.list.orEmpty(), paginated.hasMore) },
                        { e -> callback.onFailed(e) }
                )
    }

    override fun loadMore(page: Int, size: Int, callback: Callback<ChargedCookie>) {
        cookieProvider.getChargedCookieHistory(page, size)
                .subscribe(
                        { paginated -> callback.onLoaded(paginated.list.orEmpty(), paginated.hasMore) },
                        { e -> callback.onFailed(e) }
                )
    }

}
