/*
 * Holds a cast token and unique id, which Gson reads from and writes to the JSON keys cast_token
 * and uniq_id.
 */
package com.kakao.playball.model.cast

import com.google.gson.annotations.SerializedName

data class Token(
        @SerializedName("cast_token")
        var castToken: String = "",
        @SerializedName("uniq_id")
        var uniqId: String = ""
)
