/*
 * Converts Channel to and from JSON with Moshi, handing each property to a per-type adapter taken
 * from the Moshi instance at construction. Reading matches key names against a fixed option list
 * and records in a bit mask which properties appeared. It then builds the Channel with its
 * ordinary constructor when all seven appeared. Otherwise it uses the Kotlin defaults constructor,
 * found by reflection and cached in constructorRef. Writing emits the seven properties in a fixed
 * order.
 */
package com.kakao.tv.player.model.impression

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class ChannelJsonAdapter(
        moshi: Moshi) : JsonAdapter<Channel>() {

    /**
     * selectName returns the index of a name in this list, 0 to 6. The when branches and the mask
     * bits 1, 2, 4 up to 64 depend on this order, so adding or moving a name means updating both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "channelSkinData",
            "hasPlusFriend",
            "friendChannel",
            "friendCount",
            "plusFriendProfile")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableChannelSkinDataAdapter: JsonAdapter<ChannelSkinData?> =
            moshi.adapter(ChannelSkinData::class.java, emptySet(), "channelSkinData")

    /**
     * hasPlusFriend and friendChannel share this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasPlusFriend")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "friendCount")

    private val nullablePlusFriendProfileAdapter: JsonAdapter<PlusFriendProfile?> =
            moshi.adapter(PlusFriendProfile::class.java, emptySet(), "plusFriendProfile")

    @Volatile
    private var constructorRef: Constructor<Channel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Channel)"
    }

    /**
     * Unknown keys are skipped together with their values, and a repeated key overwrites the
     * earlier value. id, hasPlusFriend, friendChannel and friendCount throw through unexpectedNull
     * when the JSON holds null. The nullable properties accept null and still count as present.
     */
    override fun fromJson(reader: JsonReader): Channel {
        var id = 0L
        var name: String? = null
        var channelSkinData: ChannelSkinData? = null
        var hasPlusFriend = false
        var friendChannel = false
        var friendCount = 0
        var plusFriendProfile: PlusFriendProfile? = null

        // Each property read clears its bit; any bit left set means that property takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id",
                            "id", reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(
                            reader)

                    mask = mask and 2.inv()
                }
                2 -> {
                    channelSkinData = nullableChannelSkinDataAdapter.fromJson(
                            reader)

                    mask = mask and 4.inv()
                }
                3 -> {
                    hasPlusFriend = booleanAdapter.fromJson(reader) ?: throw JsonUtil
                            .unexpectedNull("hasPlusFriend", "hasPlusFriend", reader)

                    mask = mask and 8.inv()
                }
                4 -> {
                    friendChannel = booleanAdapter.fromJson(reader) ?: throw JsonUtil
                            .unexpectedNull("friendChannel", "friendChannel", reader)

                    mask = mask and 16.inv()
                }
                5 -> {
                    friendCount = intAdapter.fromJson(reader) ?: throw JsonUtil
                            .unexpectedNull("friendCount", "friendCount", reader)

                    mask = mask and 32.inv()
                }
                6 -> {
                    plusFriendProfile = nullablePlusFriendProfileAdapter.fromJson(
                            reader)

                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // -1 with its low seven bits cleared is -128, so this branch means every property appeared
        // in the JSON.
        return if (mask == -128) {
            Channel(
                    id = id,
                    name = name,
                    channelSkinData = channelSkinData,
                    hasPlusFriend = hasPlusFriend,
                    friendChannel = friendChannel,
                    friendCount = friendCount,
                    plusFriendProfile = plusFriendProfile
            )
        } else {
            // Use the synthetic defaults constructor so missing properties get their default values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Channel> = this.constructorRef ?: Channel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    ChannelSkinData::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    PlusFriendProfile::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A set bit in mask tells the constructor to use that parameter's default. With only
            // id and name present, -1 with bits 1 and 2 cleared gives -4, so the other five take
            // their declared defaults and the zeros and nulls passed for them are ignored. The
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                    id,
                    name,
                    channelSkinData,
                    hasPlusFriend,
                    friendChannel,
                    friendCount,
                    plusFriendProfile,
                    mask,
                    null)
        }
    }

    /**
     * A null Channel throws instead of producing JSON null, so callers who need null handling wrap
     * this adapter with nullSafe. A name is passed to the writer for every property, in the same
     * order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: Channel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("channelSkinData")
        nullableChannelSkinDataAdapter.toJson(writer, value.channelSkinData)
        writer.name("hasPlusFriend")
        booleanAdapter.toJson(writer, value.hasPlusFriend)
        writer.name("friendChannel")
        booleanAdapter.toJson(writer, value.friendChannel)
        writer.name("friendCount")
        intAdapter.toJson(writer, value.friendCount)
        writer.name("plusFriendProfile")
        nullablePlusFriendProfileAdapter.toJson(writer, value.plusFriendProfile)
        writer.endObject()
    }
}
