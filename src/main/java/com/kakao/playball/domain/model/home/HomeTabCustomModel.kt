/*
 * Bundles what a customised home tab shows: operation live links, theme lives, a nested
 * HomeTabModel, channel subscriptions and recommended video links, each defaulting to an empty
 * value. Callers chain Builder setters, which assign onto one mutable model. They then call
 * build() to get a separate instance with the same field values.
 */
package com.kakao.playball.domain.model.home

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.VideoLink
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.domain.model.user.ChannelSubscription

data class HomeTabCustomModel (
        var homeTabOperation: Paginated<LiveLink>? = Paginated.empty(),
        var themeLives: List<ThemeLive>? = emptyList(),
        var homeTabModel: HomeTabModel? = HomeTabModel.empty(),
        var subscription: Paginated<ChannelSubscription>? = Paginated.empty(),
        var recommends: List<VideoLink>? = emptyList()
) {
    /**
     * Reads every field from builder.model, so whatever the setters last assigned, including null,
     * is what the new instance holds.
     */
    private constructor(builder: HomeTabCustomModel.Builder) : this(
            builder.model.homeTabOperation,
            builder.model.themeLives,
            builder.model.homeTabModel,
            builder.model.subscription,
            builder.model.recommends
    )

    companion object {
        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }

        @JvmStatic
        fun empty(): HomeTabCustomModel {
            return HomeTabCustomModel()
        }
    }

    class Builder {
        /**
         * Begins as empty(), so unset fields keep their empty defaults. The model is public, so
         * its fields can also be changed directly.
         */
        val model = empty()

        fun homeTabOperation(homeTabOperation: Paginated<LiveLink>?): Builder {
            model.homeTabOperation = homeTabOperation
            return this
        }

        fun themeLives(themeLives: List<ThemeLive>?): Builder {
            model.themeLives= themeLives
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

        /**
         * Each call returns a new instance, so one builder can produce several models.
         */
        fun build(): HomeTabCustomModel {
            return HomeTabCustomModel(this)
        }
    }
}
