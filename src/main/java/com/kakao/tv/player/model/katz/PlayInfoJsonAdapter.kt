/*
 * Converts PlayInfo to and from JSON objects, passing each value to a String, DrmInfo or Boolean
 * adapter taken from the Moshi instance. fromJson accepts keys in any order and records in a bit
 * mask which of the seven keys appeared. If all seven appeared, it calls the primary constructor;
 * otherwise it uses Kotlin's default-argument constructor so absent keys get the declared
 * defaults. toJson writes all seven keys in a fixed order.
 */
package com.kakao.tv.player.model.katz

import com.kakao.tv.player.model.DrmInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonUtil

import java.lang.reflect.Constructor

class PlayInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PlayInfo>() {

    /**
     * The position of each key sets the index selectName returns, so entry i matches branch i and
     * mask bit i in fromJson; reordering needs both changed.
     */
    private val options =
        JsonReader.Options.of("url", "urlForRemote", "drmInfo", "title", "channelName", "thumbnailUrl", "isPublicLive")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    private val nullableDrmInfoAdapter = moshi.adapter<DrmInfo>(DrmInfo::class.java, emptySet(), "drmInfo")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isPublicLive")

    /**
     * Filled on the first partial object and reused after that; racing threads at worst repeat the
     * same reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PlayInfo>? = null

    override fun fromJson(reader: JsonReader): PlayInfo {
        var url: String? = null
        var urlForRemote: String? = null
        var drmInfo: DrmInfo? = null
        var title: String? = null
        var channelName: String? = null
        var thumbnailUrl: String? = null
        // Starts at the class default false; branch 6 rejects a JSON null, so it never becomes
        // null.
        var isPublicLive: Boolean? = false
        // All bits set; a bit still set after parsing means that parameter was absent and takes
        // its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value; its bit is already clear.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    urlForRemote = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    drmInfo = nullableDrmInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    channelName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isPublicLive = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "isPublicLive", "isPublicLive", reader
                        )
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, so every key appeared. With only url and
        // title, mask0 = -1 & ~1 & ~8 = -10, and the else branch runs.
        if (mask0 == -128) {

            return PlayInfo(
                url = url,
                urlForRemote = urlForRemote,
                drmInfo = drmInfo,
                title = title,
                channelName = channelName,
                thumbnailUrl = thumbnailUrl,
                isPublicLive = isPublicLive!!,
            )
        } else {
            // Kotlin's synthetic default-argument constructor takes the seven values, then an int
            // mask whose set bits select defaults, then a DefaultConstructorMarker slot.
            val localConstructor = constructorRef ?: PlayInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                DrmInfo::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Integer.TYPE,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Null fills the marker slot; a parameter whose bit is set ignores the passed value
            // and uses its default.
            return localConstructor.newInstance(
                url, urlForRemote, drmInfo, title, channelName, thumbnailUrl, isPublicLive, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PlayInfo?) {
        // This adapter writes only non-null objects; callers must wrap it with nullSafe() for
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("urlForRemote")
        nullableStringAdapter.toJson(writer, value.urlForRemote)
        writer.name("drmInfo")
        nullableDrmInfoAdapter.toJson(writer, value.drmInfo)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("channelName")
        nullableStringAdapter.toJson(writer, value.channelName)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("isPublicLive")
        booleanAdapter.toJson(writer, value.isPublicLive)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PlayInfo)"
    }
}
