/*
 * Holds a cover image URL, with a default, that Moshi decodes and Android can parcel.
 */
package com.kakao.playball.domain.model.channel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ChannelCover(
        val coverImageUrl: String = ""
) : Parcelable
