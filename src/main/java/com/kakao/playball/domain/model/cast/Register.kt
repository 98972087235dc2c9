/*
 * Wraps a generic data payload, null by default, with a status code and two string fields that
 * Gson maps from the snake_case keys on_time and uniq_id.
 */
package com.kakao.playball.domain.model.cast

import com.google.gson.annotations.SerializedName

data class Register<T>(
        var status: Int = 0,
        @SerializedName("on_time") var onTime: String? = "",
        @SerializedName("uniq_id") var uniqId: String? = "",
        var data: T? = null
)
