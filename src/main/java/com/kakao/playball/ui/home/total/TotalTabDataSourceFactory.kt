/*
 * Loads pages of all lives for the home total tab, sorted by the saved home sort preference. The
 * first load asks for page 1 and puts headerData ahead of its links, while later pages add links
 * only. Each result or error goes back through the callback.
 */
package com.kakao.playball.ui.home.total

import com.kakao.playball.api.v1.ExService
import com.kakao.playball.common.sort.HomeSortType
import com.kakao.playball.paging.LoadingDataSourceFactory
import com.kakao.playball.paging.LoadingViewModel
import com.kakao.playball.preferences.SettingPref

class TotalTabDataSourceFactory(model: LoadingViewModel,
                                private val headerData: String,
                                private val settingPref: SettingPref,
                                private val exService: ExService
) : LoadingDataSourceFactory<Any>(model) {

    override fun loadFirst(size: Int, callback: Callback<Any>) {
        val sortPref = settingPref.homeLiveSort().get()
        // valueOf needs the stored string to match a HomeSortType name exactly, or it throws
        // IllegalArgumentException.
        val sort = HomeSortType.valueOf(sortPref)

        exService.getAllLives(1, size, sort).subscribe({ links ->
            val lists = arrayListOf<Any>()
            // The header goes first so the adapter shows it at the top.
            lists.add(headerData)
            lists.addAll(links.list.orEmpty())
            callback.onLoaded(lists, links.hasMore)
        }, {
            callback.onFailed(it)
        })
    }

    override fun loadMore(page: Int, size: Int, callback: Callback<Any>) {

        val sortPref = settingPref.homeLiveSort().get()
        val sort = HomeSortType.valueOf(sortPref)

        exService.getAllLives(page, size, sort).subscribe({ links ->
            callback.onLoaded(links.list.orEmpty(), links.hasMore)
        }, {
            callback.onFailed(it)
        })
    }

}
