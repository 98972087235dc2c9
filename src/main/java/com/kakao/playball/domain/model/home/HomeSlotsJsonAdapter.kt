package com.kakao.playball.domain.model.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.util.ArrayList
import json.MoshiProvider
import timber.log.Timber

/**
 * Decodes a mixed slot array by slotType. Entries it cannot handle are dropped instead of failing
 * the whole list.
 */
class HomeSlotsJsonAdapter : JsonAdapter<List<Slot>>() {

    /**
     * Any exception or null result is logged and turned into null, so one bad slot never aborts
     * the rest.
     */
    private fun <T : Slot> parseSlot(clazz: Class<T>, value: Any?): T? = try {
        MoshiProvider.getMoshi().adapter<T>(clazz).fromJsonValue(value)
                ?: run {
                    Timber.w("Slot data parse failed! - $value")
                    null
                }
    } catch (e: Exception) {
        Timber.e(e, "Parse error data - $value")
        null
    }

    @Throws(IOException::class)
    private fun parseSlots(reader: JsonReader): List<Slot> {
        val slots = ArrayList<Slot>(
        )

        reader.beginArray()

        while (reader.hasNext()) {

            // Every array element must be a JSON object. Any other element fails this cast, which
            // is outside parseSlot's catch, and stops the whole parse. Skipped entries are unknown
            // slot types, slots that fail to parse, and videoList slots whose groupType is not
            // "general" or "ranking".
            val rawSlot = reader.readJsonValue() as Map<String, Any>


            // Unknown slot types, unparsable slots and video lists of other group types are skipped.
            val slot: Slot = when (rawSlot["slotType"]) {
                "channelWithVideo" -> parseSlot(ChannelWithVideoSlot::class.java
                        , rawSlot)
                        ?: continue
                "notice" -> parseSlot(NoticeSlot::class.java, rawSlot) ?: continue
                "playbackVideos" -> parseSlot(PlaybackVideosSlot::class.java
                        , rawSlot)
                        ?: continue
                "banner" -> parseSlot(BannerSlot::class.java, rawSlot) ?: continue
                "videoList" -> when (rawSlot["groupType"]) {
                    "general", "ranking" ->
                        parseSlot(VideoListSlot::class.java, rawSlot) ?: continue
                    else -> continue
                }
                else -> {
                    continue
                }
            }

            // Kept slots stay in their JSON order. An array with nothing usable yields an empty
            // list.
            slots.add(slot)
        }

        reader.endArray()
        return slots
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): List<Slot> {
        return parseSlots(reader)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: List<Slot>?) {
        // A null list leaves jsonString null. Otherwise the slots are serialized through the
        // shared Moshi instance as a raw List.
        val jsonString = value?.let {
            MoshiProvider.getMoshi().adapter(List::class.java).toJson(it)
        }
        writer.value(jsonString)
    }
}
