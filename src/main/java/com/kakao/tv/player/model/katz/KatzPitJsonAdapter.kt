/*
 * Reads and writes KatzPit as a JSON object with a single string key, url. fromJson skips any
 * other key and keeps the last url if the key repeats. It fails when url is null or absent. toJson
 * always writes url and rejects a null KatzPit.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class KatzPitJsonAdapter(moshi: Moshi) : JsonAdapter<KatzPit>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun toString(): String {
    return "GeneratedJsonAdapter(KatzPit)".toString()
  }

  override fun fromJson(reader: JsonReader): KatzPit {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A JSON null url throws here at once, with its own message, rather than at the
          // missing-property check.
          url = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("url", "url", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // url can only still be null here when the key never appeared.
    return KatzPit(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: KatzPit?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    this.stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
