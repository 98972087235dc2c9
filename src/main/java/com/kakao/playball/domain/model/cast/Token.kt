/*
 * Gson fills this cast token and unique id from snake_case JSON keys.
 */
package com.kakao.playball.domain.model.cast

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("cast_token") var castToken: String = "",
    @SerializedName("uniq_id") var uniqId: String = ""
)
