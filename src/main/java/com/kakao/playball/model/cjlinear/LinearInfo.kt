/*
 * Holds the channel details nested under LinearData.info, mapped by Gson from lower-case JSON
 * keys; numbers default to zero and strings to empty.
 */
package com.kakao.playball.model.cjlinear

import com.google.gson.annotations.SerializedName

data class LinearInfo(

        @SerializedName("channelname")
        var channelName: String? = "",

        @SerializedName("entryadtime")
        var entryAdTime: Long = 0,

        @SerializedName("adinterval")
        var adInterVal: Long = 0,

        @SerializedName("channeldesc")
        var channelDesc: String? = ""
)
