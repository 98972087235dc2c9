/*
 * Reads and writes Alarm as a JSON object through Moshi adapters for Long, String and ChannelAlarm
 * values. While reading, a bit mask records which defaulted fields were present. If all five were
 * present, Alarm is built directly; otherwise it is built through Kotlin's defaults constructor,
 * which is found by reflection and cached. channelAlarm has no default and must appear with a
 * non-null value.
 */
package com.kakao.playball.domain.model.user

import com.kakao.playball.domain.model.home.ChannelAlarm
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AlarmJsonAdapter(moshi: Moshi) : JsonAdapter<Alarm>() {
	/**
	 * selectName returns a key's position in this list, and the when branches in fromJson switch
	 * on that index.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("channelId",  "title",  "linkUrl",  "profileImageUrl",  "channelColor",  "channelAlarm") 
	private val longAdapter: JsonAdapter<Long> =  moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "channelId")
	private val stringAdapter: JsonAdapter<String> =  moshi.adapter(String::class.java, emptySet(), "title")
	private val channelAlarmAdapter: JsonAdapter<ChannelAlarm> =  moshi.adapter(ChannelAlarm::class.java, emptySet(), "channelAlarm")
	@Volatile private var constructorRef: Constructor<Alarm>? = null
 
	override fun toString(): String  = buildString(26) { append("GeneratedJsonAdapter(").append("Alarm").append(')') }
 
 override fun fromJson(reader: JsonReader): Alarm  {
	 // When channelId is absent, this 0L never reaches the object: its mask bit stays set and the
	 // defaults constructor substitutes -1.
	 var channelId: Long? = 0L
	 var title: String? = null
	 var linkUrl: String? = null
	 var profileImageUrl: String? = null
	 var channelColor: String? = null
	 var channelAlarm: ChannelAlarm? = null
	 // Bits 0 to 4 stand for channelId through channelColor. A set bit means the field was absent
	 // and the constructor should use its default.
	 var _mask0 = -1 
	 reader.beginObject()
	while (reader.hasNext()) {
		when (reader.selectName(options)) {
			0 -> {
				channelId = longAdapter.fromJson(reader) ?: throw unexpectedNull("channelId", "channelId", reader)
				_mask0 = _mask0 and (0x1.inv())
				}
			1 -> {
				title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
				_mask0 = _mask0 and (0x2.inv())
				}
			2 -> {
				linkUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("linkUrl", "linkUrl", reader)
				_mask0 = _mask0 and (0x4.inv())
				}
			3 -> {
				profileImageUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("profileImageUrl", "profileImageUrl", reader)
				_mask0 = _mask0 and (0x8.inv())
				}
			4 -> {
				channelColor = stringAdapter.fromJson(reader) ?: throw unexpectedNull("channelColor", "channelColor", reader)
				_mask0 = _mask0 and (0x10.inv())
				}
			// channelAlarm clears no bit because it has no default to fall back on.
			5 -> channelAlarm = channelAlarmAdapter.fromJson(reader) ?: throw unexpectedNull("channelAlarm", "channelAlarm", reader)
			-1 -> {
				// Unknown name, skip it.
				reader.skipName()
				reader.skipValue()
				}
			}
		}
	 reader.endObject()
	 // 0xffffffe0 is -1 with the low five bits cleared, so this branch is taken only when every
	 // defaulted field was read. Example: JSON holding only channelAlarm leaves the mask at -1,
	 // the else branch runs, and the constructor fills in -1 and empty strings.
	 return when (_mask0) { 
		0xffffffe0.toInt() ->  Alarm(
				channelId = channelId as Long, 
				title = title as String, 
				linkUrl = linkUrl as String, 
				profileImageUrl = profileImageUrl as String, 
				channelColor = channelColor as String, 
				channelAlarm = channelAlarm ?: throw missingProperty("channelAlarm", "channelAlarm", reader))
		else -> {
			@Suppress("UNCHECKED_CAST")
			val localConstructor: Constructor<Alarm> = this.constructorRef ?:
				Alarm::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, ChannelAlarm::class.java,Integer.TYPE, DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Unread fields go in as placeholders that the mask tells the constructor to ignore;
			// the trailing null fills the DefaultConstructorMarker parameter.
			localConstructor.newInstance(
				channelId,
				title,
				linkUrl,
				profileImageUrl,
				channelColor,
				channelAlarm ?: throw missingProperty("channelAlarm", "channelAlarm", reader),
				_mask0, null)
		}
		}
	}
 
 override fun toJson(writer: JsonWriter, value: Alarm?)  {
	if (value == null) {  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") } 
	writer.beginObject()
	writer.name("channelId") 
	longAdapter.toJson(writer, value.channelId)
	writer.name("title") 
	stringAdapter.toJson(writer, value.title)
	writer.name("linkUrl") 
	stringAdapter.toJson(writer, value.linkUrl)
	writer.name("profileImageUrl") 
	stringAdapter.toJson(writer, value.profileImageUrl)
	writer.name("channelColor") 
	stringAdapter.toJson(writer, value.channelColor)
	writer.name("channelAlarm") 
	channelAlarmAdapter.toJson(writer, value.channelAlarm)
	writer.endObject()
	}
	}
