package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UploadImageJsonAdapter(moshi: Moshi) : JsonAdapter<UploadImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  @Volatile
  private var constructorRef: Constructor<UploadImage>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UploadImage)"

  override fun fromJson(reader: JsonReader): UploadImage {
    var imageUrl: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // JSON null is accepted and still clears the bit, so an explicit null gives a null
          // imageUrl while an absent key gives the class default.
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 tracks imageUrl, so 0xFFFFFFFE means the key was present, even if its value was
    // null.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UploadImage(
          imageUrl)
    } else {
      // Reflectively invoke the synthetic defaults constructor (called when parameters with defaults
      // are absent)
      // This code should only be executed in the rare occasion where this data class was parsed
      // from a
      // String json that did not contain all parameters that are initialized with defaults in the
      // Kotlin
      // data class.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UploadImage> = this.constructorRef ?:
          UploadImage::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Here bit 0 is set, so the constructor ignores the null imageUrl passed in and uses the
      // default.
      return localConstructor.newInstance(
          imageUrl,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: UploadImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
