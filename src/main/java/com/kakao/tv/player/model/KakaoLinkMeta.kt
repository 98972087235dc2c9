/*
 * Holds a template id and its string arguments, read from JSON through the generated Moshi adapter
 * and passed between Android components as a Parcelable.
 */
package com.kakao.tv.player.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

@JsonClass(generateAdapter = true)
class KakaoLinkMeta(val templateId: String, val templateArgs: Map<String, String>) : Parcelable {

  override fun describeContents(): Int {
    return 0

  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(templateId)
    // The count is written before the pairs so createFromParcel knows how many key and value reads
    // follow, each pair being key then value.
    out.writeInt(templateArgs.size)
    with(templateArgs) {
      for ((k, v) in this) {
        out.writeString(k)
        out.writeString(v)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<KakaoLinkMeta> {
    override fun createFromParcel(parcel: Parcel): KakaoLinkMeta {
      val templateId = parcel.readString()!!
      val templateArgsSize = parcel.readInt()
      // LinkedHashMap keeps the pairs in the order they were written, and a null string in the
      // parcel makes the !! below throw.
      val args = LinkedHashMap<String, String>(templateArgsSize)
      for (i in 0 until templateArgsSize) {
        args[parcel.readString()!!] = parcel.readString()!!
      }
      return KakaoLinkMeta(templateId, args)
    }

    override fun newArray(size: Int): Array<KakaoLinkMeta?> {
      return arrayOfNulls(size)

    }
  }
}
