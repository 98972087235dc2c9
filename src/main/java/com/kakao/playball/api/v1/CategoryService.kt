/*
 * Declares Retrofit calls for category data. One call fetches a page of live links for a category
 * tab and the other fetches the category list, each as an RxJava Single.
 */
package com.kakao.playball.api.v1

import com.kakao.playball.common.sort.HomeSortType
import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.cast.Category
import com.kakao.playball.domain.model.live.LiveLink
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface CategoryService {

    /**
     * A null page or size leaves that query parameter out of the URL. Tab and sort are appended
     * after the fixed query string already in the path.
     */
    @GET("/api/v1/app/ex/playball/category/livelinks?fields=*,-profileImageUrlHistory,-channelNoticeList,-channelPlaylistSettingData,-channelExternalServiceLinkList,-bannerImageUrlHistory,-profileImageUrlHistory,-playlist,canShowFanRanking")
    fun getCategoryLiveList(@Query("tab") tab: String,
                            @Query("page") page: Int?,
                            @Query("size") size: Int?,
                            @Query("sort") sort: HomeSortType
    ): Single<Paginated<LiveLink>>

    @GET("/api/v1/app/featured/liveapp/lives/categories?service=playball")
    fun getCategoryList(): Single<List<Category>>
}
