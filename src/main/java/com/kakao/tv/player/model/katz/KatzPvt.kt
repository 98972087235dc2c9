/*
 * Carries a version and an optional list of KatzPvtEvent, read from JSON by Moshi and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must agree on the layout:
 * version, then a 0/1 flag for whether events exists, then its size and each event in order. Each
 * event is written and read by KatzPvtEvent's own parcel code.
 */
package com.kakao.tv.player.model.katz

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * 플레이 중 발생된 통계 데이터
 */
@JsonClass(generateAdapter = true)
internal data class KatzPvt(
        var version: String? = null,
        var events: List<KatzPvtEvent>? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(version)
    // The flag keeps a null list distinct from an empty one after a round trip.
    if (events == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      with(events!!) {
        out.writeInt(size)
        forEach { event ->
          event.writeToParcel(out, flags)
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<KatzPvt> = object : Parcelable.Creator<KatzPvt> {

      override fun createFromParcel(parcel: Parcel): KatzPvt {
        val version = parcel.readString()
        val events = if (parcel.readInt() == 0) {
          null
        } else {
          val size = parcel.readInt()
          ArrayList<KatzPvtEvent>(size).apply {
            repeat(size) {
              add(KatzPvtEvent.CREATOR.createFromParcel(parcel))
            }
          }
        }
        return KatzPvt(version, events)
      }

      override fun newArray(size: Int): Array<KatzPvt?> = arrayOfNulls(size)
    }
  }
}
