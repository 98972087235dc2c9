package com.kakao.playball.domain.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Reads and writes TalkAccount. Both flags have defaults, tracked by bits 0x1 and 0x2 of mask0.
 */
class TalkAccountJsonAdapter(moshi: Moshi) : JsonAdapter<TalkAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("syriNia", "hasTalkAccount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "syriNia")

  @Volatile
  private var constructorRef: Constructor<TalkAccount>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TalkAccount)"

  override fun fromJson(reader: JsonReader): TalkAccount {
    // false is only a placeholder. When a key is absent, the synthetic constructor replaces it
    // with the class default.
    var syriNia: Boolean? = false
    var hasTalkAccount: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          syriNia = booleanAdapter.fromJson(reader)
          if (syriNia == null) {
            // A JSON null for either flag fails with JsonDataException instead of taking the
            // default.
            throw unexpectedNull("syriNia", "syriNia", reader)
          }
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          hasTalkAccount = booleanAdapter.fromJson(reader)
          if (hasTalkAccount == null) {
            throw unexpectedNull("hasTalkAccount", "hasTalkAccount", reader)
          }
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC means both bits are cleared. If only hasTalkAccount is absent, mask0 stays
    // 0xFFFFFFFE and the reflective constructor fills in its default.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TalkAccount(
          syriNia = syriNia!!,
          hasTalkAccount = hasTalkAccount!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor (called when parameters with defaults
      // are absent)
      // This code should only be executed in the rare occasion where this data class was parsed
      // from a
      // String json that did not contain all parameters that are initialized with defaults in the
      // Kotlin
      // data class.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TalkAccount> = this.constructorRef ?:
          TalkAccount::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and mask0 tells the constructor which
      // arguments to replace.
      return localConstructor.newInstance(
          syriNia,
          hasTalkAccount,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TalkAccount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("syriNia")
    booleanAdapter.toJson(writer, value_.syriNia)
    writer.name("hasTalkAccount")
    booleanAdapter.toJson(writer, value_.hasTalkAccount)
    writer.endObject()
  }
}
