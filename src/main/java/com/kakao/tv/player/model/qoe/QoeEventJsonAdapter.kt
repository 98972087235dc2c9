/*
 * Turns a JSON object into a QoeEvent and back, reading the keys name, time and type in any order
 * and skipping all other keys. A bit mask records which keys were present. If all three were
 * present, the plain constructor runs. Otherwise a reflected default-argument constructor lets
 * QoeEvent fill the absent fields with its declared defaults.
 */
package com.kakao.tv.player.model.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QoeEventJsonAdapter(moshi: Moshi) : JsonAdapter<QoeEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "time", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "time")

  /**
   * Caches the reflected constructor after the first lookup; if two threads race, the lookup only
   * repeats.
   */
  @Volatile
  private var constructorRef: Constructor<QoeEvent>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("QoeEvent").append(')') }

  override fun fromJson(reader: JsonReader): QoeEvent? {
    var name: String? = null
    var time: Int? = null
    var type: String? = null
    // Starts with every bit set; bits 0, 1 and 2 are cleared when name, time and type are read,
    // even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            time = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        2 -> {
            type = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff8 only when all three low bits are cleared, e.g. for
    // {"name":"a","time":5,"type":"b"}; for {"name":"a"} mask0 is 0xfffffffe, so the reflected
    // path runs and time and type take their defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      return QoeEvent(
        name = name,
        time = time,
        type = type
      )
    }
    val localConstructor: Constructor<QoeEvent> = this.constructorRef ?: 
        QoeEvent::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
      name,
      time,
      type,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: QoeEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("time")
    nullableIntAdapter.toJson(writer, value_.time)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
