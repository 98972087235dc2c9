/*
 * Holds an optional url that is parsed from JSON through Moshi and passed between Android
 * components as a Parcelable.
 */
package com.kakao.tv.player.model.katz

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KatzPct(var url: String? = null) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(url)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<KatzPct> {
    /**
     * Reads back the single string written by writeToParcel, so a null url comes back as null.
     */
    override fun createFromParcel(parcel: Parcel): KatzPct {
      return KatzPct(parcel.readString())
    }

    override fun newArray(size: Int): Array<KatzPct?> {
      return arrayOfNulls(size)
    }
  }
}
