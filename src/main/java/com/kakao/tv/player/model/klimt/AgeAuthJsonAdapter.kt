/*
 * Converts AgeAuth to and from a JSON object with the single boolean key isAgeAuth. fromJson reads
 * the key if it is present and records in a bit mask whether it was seen. It then builds the
 * object with the plain constructor, or with the Kotlin default-argument constructor, which is
 * found by reflection and cached in constructorRef. toJson writes the key.
 */
package com.kakao.tv.player.model.klimt

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AgeAuthJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgeAuth>() {
  /**
   * selectName returns 0 for isAgeAuth and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isAgeAuth")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isAgeAuth")

  @Volatile
  private var constructorRef: Constructor<AgeAuth>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AgeAuth)"

  override fun fromJson(reader: JsonReader): AgeAuth {
    var isAgeAuth: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here rather than replaced by the default.
          isAgeAuth = booleanAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("isAgeAuth", "isAgeAuth", reader)
          // Clearing bit 0 tells the default-argument constructor not to apply the default for
          // isAgeAuth.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bit 0 was cleared, meaning the key was read. Otherwise bit 0 stays set and
    // the reflective constructor supplies false.
    if (mask0 == 0xfffffffe.toInt()) {
      return AgeAuth(
          isAgeAuth!!
      )
    } else {
      val localConstructor = this.constructorRef ?:
          AgeAuth::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(
          isAgeAuth,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AgeAuth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAgeAuth")
    booleanAdapter.toJson(writer, value_.isAgeAuth)
    writer.endObject()
  }
}
