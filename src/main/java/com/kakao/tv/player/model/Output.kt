/*
 * Describes one video output with its size, an optional label and an optional VideoProfile. It is
 * filled from JSON by the generated adapter and sent between Android components as a Parcelable.
 */
package com.kakao.tv.player.model

import android.os.Parcel
import android.os.Parcelable
import com.kakao.tv.player.model.enums.VideoProfile
import com.squareup.moshi.JsonClass

/**
 * Instantiates a new Output.
 *
 * @property width Video Width
 * @property height Video Height
 */
@JsonClass(generateAdapter = true)
data class Output(
    val width: Long = 0,
    val height: Long = 0,
    val label: String? = null,
    val profile: VideoProfile? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeLong(width)
      writeLong(height)
      writeString(label)
      // A flag int comes before the profile name so the reader can tell null from present; the
      // enum is stored by its name.
      if (profile == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeString(profile.name)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<Output> {
    override fun createFromParcel(parcel: Parcel): Output {
      // Arguments are read left to right, matching the write order of long, long, string, flag,
      // name; a name not in VideoProfile makes valueOf throw.
      return Output(parcel.readLong(), parcel.readLong(), parcel.readString(), if (parcel.readInt() == 0) null else VideoProfile.valueOf(
          parcel.readString()!!))
    }

    override fun newArray(size: Int): Array<Output?> {
      return arrayOfNulls(size)
    }
  }
}
