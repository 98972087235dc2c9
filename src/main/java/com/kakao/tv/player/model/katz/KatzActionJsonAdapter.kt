/*
 * Moshi adapter that converts KatzAction to and from JSON with the keys id, contentType and
 * actionButton. The non-null id goes through a Long adapter, while the other two keys are
 * nullable. actionButton is parsed by whatever adapter Moshi supplies for KatzActionButton. mask0
 * records which keys were present and chooses between the direct constructor and the reflective
 * defaults constructor.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class KatzActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KatzAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "contentType", "actionButton")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "contentType")

  private val nullableKatzActionButtonAdapter: JsonAdapter<KatzActionButton?> =
      moshi.adapter(KatzActionButton::class.java, emptySet(), "actionButton")

  @Volatile
  private var constructorRef: Constructor<KatzAction>? = null

  override fun toString(): String = "GeneratedJsonAdapter(KatzAction)"

  override fun fromJson(reader: JsonReader): KatzAction {
    // Starts at 0L rather than null because the reflective call unboxes it into a primitive long.
    // That happens even when the id key is absent and the default is used.
    var id: Long? = 0L
    var contentType: String? = null
    var actionButton: KatzActionButton? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          // id is non-null, so a JSON null for it is rejected with a JsonDataException that names
          // the field and the reader path.
          if (id == null) {
            throw JsonUtil.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          actionButton = nullableKatzActionButtonAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when id, contentType and actionButton all appeared, which is also what keeps
    // id!! from failing.
    if (mask0 == 0xfffffff8.toInt()) {
      return KatzAction(
          id = id!!,
          contentType = contentType,
          actionButton = actionButton
      )
    }
    // The parameter list mirrors the constructor: a primitive long, a String and a
    // KatzActionButton, followed by the mask Int and the marker. The result is cached after the
    // first lookup.
    val constructorRef = this.constructorRef ?:
        KatzAction::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
        String::class.java, KatzActionButton::class.java, Int::class.javaPrimitiveType,
        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructorRef.newInstance(
        id,
        contentType,
        actionButton,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: KatzAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("contentType")
    nullableStringAdapter.toJson(writer, value_.contentType)
    writer.name("actionButton")
    nullableKatzActionButtonAdapter.toJson(writer, value_.actionButton)
    writer.endObject()
  }
}
