/*
 * Reads and writes ChannelAlarms as a JSON object through Moshi adapters for each field type.
 * While reading, a bit mask marks which of the defaulted fields totalCount, hasMore and extra were
 * present. When all three were present, the object is built directly; otherwise it is built
 * through Kotlin's defaults constructor, which is looked up by reflection and cached. list and
 * _links have no defaults and stay null when absent.
 */
package com.kakao.playball.domain.model.user

import com.kakao.tv.player.model.relate.Extra
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ChannelAlarmsJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelAlarms>() {
	private val options: JsonReader.Options = JsonReader.Options.of("list",  "totalCount",  "hasMore",  "extra",  "_links") 
	/**
	 * Types.newParameterizedType keeps the element type, so Moshi decodes each list item with
	 * Alarm's adapter.
	 */
	private val nullableListOfAlarmAdapter: JsonAdapter<List<Alarm>?> =  moshi.adapter(Types.newParameterizedType(List::class.java, Alarm::class.java), emptySet(), "list")
	private val nullableIntAdapter: JsonAdapter<Int?> =  moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")
	private val booleanAdapter: JsonAdapter<Boolean> =  moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasMore")
	private val nullableExtraAdapter: JsonAdapter<Extra?> =  moshi.adapter(Extra::class.java, emptySet(), "extra")
	private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =  moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "_links")
	@Volatile private var constructorRef: Constructor<ChannelAlarms>? = null
 
	override fun toString(): String  = buildString(32) { append("GeneratedJsonAdapter(").append("ChannelAlarms").append(')') }
 
 override fun fromJson(reader: JsonReader): ChannelAlarms  {
	 var list: List<Alarm>? = null
	 var totalCount: Int? = null
	 // This false is a placeholder for the defaults constructor; when hasMore is absent, its set
	 // mask bit makes the constructor use its own default.
	 var hasMore: Boolean? = false
	 var extra: Extra? = null
	 var _links: Map<String, String>? = null
	 var _mask0 = -1 
	 reader.beginObject()
	while (reader.hasNext()) {
		when (reader.selectName(options)) {
			0 -> list = nullableListOfAlarmAdapter.fromJson(reader)
			1 -> {
				// A JSON null is accepted and still clears the bit, so an explicit null totalCount
				// stays null instead of becoming the default 0.
				totalCount = nullableIntAdapter.fromJson(reader)
				_mask0 = _mask0 and (0x2.inv())
				}
			2 -> {
				// hasMore is a primitive field, so a JSON null is rejected here.
				hasMore = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasMore", "hasMore", reader)
				_mask0 = _mask0 and (0x4.inv())
				}
			3 -> {
				extra = nullableExtraAdapter.fromJson(reader)
				_mask0 = _mask0 and (0x8.inv())
				}
			4 -> _links = nullableMapOfStringStringAdapter.fromJson(reader)
			-1 -> {
				// Unknown name, skip it.
				reader.skipName()
				reader.skipValue()
				}
			}
		}
	 reader.endObject()
	 return when (_mask0) { 
		// 0xfffffff1 is -1 with bits 1, 2 and 3 cleared. Bits 0 and 4 belong to list and _links,
		// which never clear theirs. Example: a body with list and hasMore but no totalCount keeps
		// bit 1 set, so the else branch runs and totalCount takes its default 0.
		0xfffffff1.toInt() ->  ChannelAlarms(
				list = list, 
				totalCount = totalCount, 
				hasMore = hasMore as Boolean, 
				extra = extra, 
				_links = _links)
		else -> {
			@Suppress("UNCHECKED_CAST")
			val localConstructor: Constructor<ChannelAlarms> = this.constructorRef ?:
				ChannelAlarms::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Extra::class.java, Map::class.java,Integer.TYPE, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// The final null fills the DefaultConstructorMarker parameter in the defaults
			// constructor's signature.
			localConstructor.newInstance(
				list,
				totalCount,
				hasMore,
				extra,
				_links,
				_mask0, null)
		}
		}
	}
 
 override fun toJson(writer: JsonWriter, value: ChannelAlarms?)  {
	if (value == null) {  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") } 
	writer.beginObject()
	// Null fields are handed to the writer, which by Moshi's default omits them unless
	// serializeNulls is enabled.
	writer.name("list") 
	nullableListOfAlarmAdapter.toJson(writer, value.list)
	writer.name("totalCount") 
	nullableIntAdapter.toJson(writer, value.totalCount)
	writer.name("hasMore") 
	booleanAdapter.toJson(writer, value.hasMore)
	writer.name("extra") 
	nullableExtraAdapter.toJson(writer, value.extra)
	writer.name("_links") 
	nullableMapOfStringStringAdapter.toJson(writer, value._links)
	writer.endObject()
	}
	}
