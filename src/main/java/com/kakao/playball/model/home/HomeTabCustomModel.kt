/*
 * Gathers the home tab's data into one mutable holder: operation lives, theme lives, the nested
 * home tab model, subscriptions and recommends. Builder sets fields on its own working instance
 * through chained calls, and build() copies them into a new one.
 */
package com.kakao.playball.model.home

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.VideoLink
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.domain.model.user.ChannelSubscription

/**
 * Custom model for HomeTab
 * 는 홈탭의 오퍼레이션과 실제 Live 들을 가지고 있는 model 입니다.
 */
data class HomeTabCustomModel(
        var homeTabOperation: Paginated<LiveLink>? = Paginated.empty(),
        var themeLives: List<ThemeLive>? = emptyList(),
        var homeTabModel: HomeTabModel? = HomeTabModel.empty(),
        var subscription: Paginated<ChannelSubscription>? = Paginated.empty(),
        var recommends: List<VideoLink>? = emptyList()
) {

    /**
     * Copies references, not contents, so the built object and the builder's model share the same
     * lists and paginated objects.
     */
    private constructor(builder: HomeTabCustomModel.Builder) : this(
            builder.model.homeTabOperation,
            builder.model.themeLives,
            builder.model.homeTabModel,
            builder.model.subscription,
            builder.model.recommends
    )

    class Builder {
        // Starts from all-empty defaults, so any field whose setter is never called keeps its
        // empty value.
        val model = HomeTabCustomModel.empty()

        fun build(): HomeTabCustomModel {
            // Each call yields a new instance, so setters called afterwards do not change an
            // object already built.
            return HomeTabCustomModel(this)
        }

        // Passing null replaces the empty default with null. Returning this lets calls chain, as
        // in builder().homeTabOperation(x).recommends(y).build().
        fun homeTabOperation(homeTabOperation: Paginated<LiveLink>?): Builder {
            model.homeTabOperation = homeTabOperation
            return this
        }

        fun themeLives(themeLives: List<ThemeLive>?): Builder {
            model.themeLives = themeLives
            return this
        }

        fun homeTabModel(homeTabModel: HomeTabModel?): Builder {
            model.homeTabModel = homeTabModel
            return this
        }

        fun subscription(subscription: Paginated<ChannelSubscription>?): Builder {
            model.subscription = subscription
            return this
        }

        fun recommends(recommends: List<VideoLink>?): Builder {
            model.recommends = recommends
            return this
        }
    }

    companion object {

        //docs Builder 를 외부에서 쓰기 위해 @JvmStatic 호출
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        //docs empty 를 외부에서 쓰기 위해 @JvmStatic 호출
        @JvmStatic
        fun empty(): HomeTabCustomModel {
            return HomeTabCustomModel()
        }
    }
}
