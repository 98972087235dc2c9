/*
 * Holds one linear-stream item read by Gson: lower-case JSON keys map onto the camel-case
 * properties, unannotated properties match by their own name, and info nests a LinearInfo.
 */
package com.kakao.playball.model.cjlinear

import com.google.gson.annotations.SerializedName

data class LinearData(

        @SerializedName("mediaurl")
        var mediaUrl: String? = "",

        @SerializedName("episodeno")
        var episodeNo: String? = "",

        @SerializedName("contenttitle")
        var contentTitle: String? = "",

        @SerializedName("channelid")
        var channelId: String? = "",

        @SerializedName("playtime")
        var playTime: Long = 0,

        var synopsis: String? = "",

        var seq: Int = 0,

        var pos: Int = 0,

        var info: LinearInfo? = null,

        var xylophoneDataRawString: String? = ""
) {
        companion object {
                /**
                 * JvmStatic lets Java call LinearData.empty(), which returns every default: empty
                 * strings, zero numbers and null info.
                 */
                @JvmStatic
                fun empty(): LinearData = LinearData()
        }
}
