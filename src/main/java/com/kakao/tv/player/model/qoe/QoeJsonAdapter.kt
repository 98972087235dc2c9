/*
 * Converts between a JSON object with url and events keys and a Qoe, handing each element of
 * events to whatever adapter Moshi resolves for QoeEvent. Each key present clears a bit in mask0.
 * Only when both keys are present is Qoe built directly. Otherwise its default-argument
 * constructor is reached by reflection, so absent fields get Qoe's own defaults.
 */
package com.kakao.tv.player.model.qoe

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QoeJsonAdapter(moshi: Moshi) : JsonAdapter<Qoe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "events")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  private val nullableListOfQoeEventAdapter: JsonAdapter<List<QoeEvent>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      QoeEvent::class.java), emptySet(), "events")

  @Volatile
  private var constructorRef: Constructor<Qoe>? = null

  override fun toString(): String = buildString(23) {
      append("GeneratedJsonAdapter(").append("Qoe").append(')') }

  override fun fromJson(reader: JsonReader): Qoe? {
    var url: String? = null
    var events: List<QoeEvent>? = null
    // Bit 0 stands for url and bit 1 for events; all higher bits stay set throughout.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            url = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            events = nullableListOfQoeEventAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared; {"url":"u"} leaves mask0 at 0xfffffffe, so
    // events is passed as null with bit 1 still set and Qoe substitutes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return Qoe(
        url = url,
        events = events
      )
    }
    val localConstructor: Constructor<Qoe> = this.constructorRef ?: Qoe::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
      url,
      events,
      mask0,
      null
    )
  }

  /**
   * Fails on a null Qoe; wrapping the adapter with nullSafe() writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: Qoe?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("events")
    nullableListOfQoeEventAdapter.toJson(writer, value_.events)
    writer.endObject()
  }
}
