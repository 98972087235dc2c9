/*
 * Reads and writes `NoticeSlot` JSON field by field, delegating each value to a child adapter
 * obtained from the shared `Moshi` instance. `fromJson` collects fields in any order, skips
 * unknown names, and tracks which defaulted parameters were actually present in a bit mask. It
 * then builds the object through the plain constructor or the Kotlin default-argument constructor,
 * found by reflection and cached after first use.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class NoticeSlotJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NoticeSlot>() {
  /**
   * The index of each name here is what `selectName` returns, so the `when` branches below must
   * follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slotType",
      "item", "_links")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slotType")

  private val itemAdapter: JsonAdapter<NoticeSlot.Item> =
      moshi.adapter(NoticeSlot.Item::class.java, emptySet(), "item")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(TypeUtil.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "links")

  /**
   * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NoticeSlot>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NoticeSlot)"

  override fun fromJson(reader: JsonReader): NoticeSlot {
    var slotType: String? = null
    var item: NoticeSlot.Item? = null
    var links: Map<String, String>? = null
    reader.beginObject()
    // All bits start set, meaning every defaultable parameter uses its default; `links` is
    // parameter 2, so bit value 4 marks it.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws `unexpectedNull`, while an absent key is caught later by
        // `missingProperty`.
        0 -> slotType = stringAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("slotType", "slotType", reader)
        1 -> item = itemAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("item", "item", reader)
        2 -> {
          links = nullableMapOfStringStringAdapter.fromJson(reader)
          // Clears bit 2 (`-1 and -5` gives `-5`), recording that `_links` was present even if its
          // value was null.
          mask0 = mask0 and (-5)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal to `-5` only when `_links` was read, so every argument is known and the ordinary
    // constructor suffices.
    if (mask0 == -5) {
      return NoticeSlot(slotType = slotType ?:
          throw JsonUtil.missingProperty("slotType", "slotType", reader), item = item ?:
          throw JsonUtil.missingProperty("item", "item", reader), links = links)
    } else {
      // The synthetic default-argument constructor takes the three properties, the mask, and a
      // marker parameter.
      val localConstructor = constructorRef ?: NoticeSlot::class.java.getDeclaredConstructor(
          String::class.java, NoticeSlot.Item::class.java, Map::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // With `_links` absent the mask stays `-1`, bit 2 is set, and the constructor substitutes
      // the declared default for `links`.
      return localConstructor.newInstance(slotType ?: throw JsonUtil.missingProperty("slotType",
          "slotType", reader), item ?: throw JsonUtil.missingProperty("item", "item", reader),
          links, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: NoticeSlot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slotType")
    stringAdapter.toJson(writer, value_.slotType)
    writer.name("item")
    itemAdapter.toJson(writer, value_.item)
    writer.name("_links")
    // Always writes the `_links` key, emitting a JSON null when `links` is null.
    nullableMapOfStringStringAdapter.toJson(writer, value_.links)
    writer.endObject()
  }
}
