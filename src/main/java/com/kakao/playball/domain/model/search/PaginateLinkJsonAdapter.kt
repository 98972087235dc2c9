/*
 * Converts a PaginateLink to and from a JSON object with the keys self and next, where self must
 * be present and non-null while next may be null or absent. Reading gathers both values first,
 * then builds the object directly when next was read, or otherwise through a cached reflective
 * constructor that receives a bitmask of the parameters that were not read.
 */
package com.kakao.playball.domain.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class PaginateLinkJsonAdapter(moshi: Moshi) : JsonAdapter<PaginateLink>() {

  /**
   * Filled on the first read that lacks next and reused afterwards; volatile so a reference stored
   * by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<PaginateLink>? = null

  /**
   * Position matters: selectName returns 0 for self and 1 for next, matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("self", "next")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "self")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next")

  override fun toString(): String {
    return "GeneratedJsonAdapter(PaginateLink)"
  }

  override fun fromJson(reader: JsonReader): PaginateLink {
    var self: String? = null
    var next: String? = null
    // Bit i set means parameter i was not read; starting at -1 sets every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> self = stringAdapter.fromJson(reader) ?: throw unexpectedNull("self", "self", reader)
        1 -> {
          next = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 for next: -1 and 0xfffffffd leaves 0xfffffffd, which is -3.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals -3 only when next was read; otherwise mask0 stays -1 and the mask-taking constructor
    // supplies the default for next.
    return if (mask0 == 0xfffffffd.toInt()) {
      PaginateLink(
          self = self ?: throw missingProperty("self", "self", reader),
          next = next
      )
    } else {
      // Defaulted parameters are resolved through the synthetic constructor
      val localConstructor: Constructor<PaginateLink> = this.constructorRef ?:
          PaginateLink::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          self ?: throw missingProperty("self", "self", reader),
          next,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PaginateLink?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("self")
    stringAdapter.toJson(writer, value.self)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value.next)
    writer.endObject()
  }
}
