/*
 * Converts a JSON object to and from a Channel with Moshi. A fixed table of 22 names gives each
 * field a position, and that position is also its bit number in a presence mask. Delegate adapters
 * are built once per value type, with nullable variants for user, channelSkinData, onAir,
 * plusFriendProfile, reservedChannelKeyword and tagList. fromJson accepts names in any order,
 * skips unknown ones and clears a bit for each known one. It then calls the Channel constructor
 * directly when all 22 fields are present, or invokes the cached Kotlin defaults constructor by
 * reflection; toJson writes all 22 fields and rejects a null Channel.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.playball.domain.model.user.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

// Json 변환을 위한 Moshi Adapter
// 모델 수정시 변경 필요
class ChannelJsonAdapter(moshi: Moshi) : JsonAdapter<Channel>() {
    /**
     * Position is the selectName index and the mask bit: "id" at 0 clears 1, "isOriginal" at 21
     * clears 2097152 (1 shl 21). Adding a name needs a when branch, an argument in both
     * construction paths, a getDeclaredConstructor entry, a toJson write and a new all-present
     * constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "subscriberCount",
            "hasPlusFriend", "user", "channelSkinData", "friendChannel", "onAir",
            "plusFriendProfile","isSubscribe","friendCount","reservedChannelKeyword",
            "hasBizChannel","hasBizAdPartner","canLive","hasBizDonationPartner",
            "hasBizChannelRevenuePartner","clipCount","tagList", "isDeleted", "canAutoUploadLiveClip",
            "isOriginal")

    /**
     * Shared by id, subscriberCount, friendCount and clipCount; a JSON null in any of them throws
     * in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    /**
     * Only name uses this non-null adapter; reservedChannelKeyword goes through the nullable
     * String adapter below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Non-null Boolean adapter shared by every flag except onAir.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "hasPlusFriend")

    /**
     * The nested object adapters are typed nullable, so a JSON null for user, channelSkinData or
     * plusFriendProfile is stored rather than rejected.
     */
    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
            "user")

    private val nullableChannelSkinDataAdapter: JsonAdapter<ChannelSkinData?> = moshi.adapter(ChannelSkinData::class.java, emptySet(),
            "channelSkinData")


    /**
     * Uses the boxed Boolean type so onAir can hold null as well as true or false; the reflective
     * lookup names the same boxed type for this parameter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "onAir")


    private val nullablePlusFriendProfileAdapter
            : JsonAdapter<PlusFriendProfile?> = moshi.adapter(PlusFriendProfile::class.java, emptySet(),
            "plusFriendProfile")

    /**
     * Same String type as stringAdapter but typed nullable, so a JSON null for
     * reservedChannelKeyword is kept where one for name would throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reservedChannelKeyword")

    /**
     * List of String for tagList; a JSON null is stored as null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(TypeUtil.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "tagList")

    /**
     * Holds the defaults constructor after its first lookup; volatile makes the stored reference
     * visible across threads, and concurrent first calls only repeat the lookup.
     */
    @Volatile private var constructorRef: Constructor<Channel>? = null

    /**
     * A label that identifies this adapter in debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Channel)"
    }

    /**
     * Reads exactly one JSON object; each known name fills one local and clears its bit, and
     * absent names leave their placeholder and bit untouched.
     */
    override fun fromJson(reader: JsonReader): Channel {
        // Primitive locals start at 0 or false only as placeholders; for absent fields the
        // defaults constructor replaces them according to the mask.
        var id: Long = 0
        // name is the only local that the direct path asserts non-null; the other reference locals
        // are passed through even when null.
        var name: String? = null
        var subscriberCount: Long = 0
        var hasPlusFriend: Boolean = false
        var user: User? = null
        var channelSkinData: ChannelSkinData? = null
        var friendChannel: Boolean = false
        var onAir: Boolean? = null
        var plusFriendProfile: PlusFriendProfile? = null
        var isSubscribe: Boolean = false
        var friendCount: Long = 0
        var reservedChannelKeyword: String? = null
        var hasBizChannel: Boolean = false
        var hasBizAdPartner: Boolean = false
        var canLive: Boolean = false
        var hasBizDonationPartner: Boolean = false
        var hasBizChannelRevenuePartner: Boolean = false
        var clipCount: Long = 0
        var tagList: List<String>? = null
        var isDeleted: Boolean = false
        var canAutoUploadLiveClip: Boolean = false
        var isOriginal: Boolean = false

        // All 32 bits start set; after the loop, set bits among the low 22 mark fields that were
        // absent.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with options and yields its index, or -1 when the
            // name is not listed.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the entire value, including nested structures, so an unknown field
                    // cannot desynchronise the loop.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws with the field name and reader path, because id
                    // cannot hold null.
                    id = this.longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id",
                            "id", reader)
                    // Clearing bit 0 marks id as present; a repeated "id" key overwrites the value
                    // and leaves the mask as it was.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "name", "name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    subscriberCount = this.longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("subscriberCount", "subscriberCount", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    hasPlusFriend = this.booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                            "hasPlusFriend", "hasPlusFriend", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // An explicit null user still clears bit 4, so the Channel gets null and not
                    // its default.
                    user = this.nullableUserAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    channelSkinData = this.nullableChannelSkinDataAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    friendChannel = this.booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("friendChannel", "friendChannel", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    // onAir keeps three states: true, false or null from an explicit JSON null,
                    // and every one of them counts as present.
                    onAir = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    plusFriendProfile = this.nullablePlusFriendProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    isSubscribe = this.booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isSubscribe", "isSubscribe", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    friendCount = this.longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("friendCount", "friendCount", reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    // A null keyword is accepted and still counts as present.
                    reservedChannelKeyword = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    hasBizChannel = this.booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hasBizChannel", "hasBizChannel", reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    hasBizAdPartner = this.booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("hasBizAdPartner", "hasBizAdPartner", reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    canLive = this.booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("canLive", "canLive", reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    hasBizDonationPartner = this.booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("hasBizDonationPartner", "hasBizDonationPartner", reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    hasBizChannelRevenuePartner = this.booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("hasBizChannelRevenuePartner", "hasBizChannelRevenuePartner", reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    clipCount = this.longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("clipCount", "clipCount", reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    // A JSON null tagList is stored as null and clears bit 18, so it does not fall
                    // back to a default.
                    tagList = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    isDeleted = this.booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("isDeleted", "isDeleted", reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    canAutoUploadLiveClip = this.booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("canAutoUploadLiveClip", "canAutoUploadLiveClip", reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    isOriginal = this.booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("isOriginal", "isOriginal", reader)
                    // The highest bit in use; 22 names cover bits 0 to 21, which fit in one Int
                    // mask.
                    mask0 = mask0 and 2097152.inv()
                }
            }
        }
        reader.endObject()
        // -4194304 is -1 with the low 22 bits cleared, so it matches only when every name
        // appeared. For example, JSON with just id and name leaves -1 & ~1 & ~2 = -4 and goes
        // reflective; on the direct path name!! holds because a null read of name already threw.
        if (mask0 == -4194304) {
            // All parameters with defaults are set, invoke the constructor directly
            return Channel(id,
                    name!!,
                    subscriberCount,
                    hasPlusFriend,
                    user,
                    channelSkinData,
                    friendChannel,
                    onAir,
                    plusFriendProfile,
                    isSubscribe,
                    friendCount,
                    reservedChannelKeyword,
                    hasBizChannel,
                    hasBizAdPartner,
                    canLive,
                    hasBizDonationPartner,
                    hasBizChannelRevenuePartner,
                    clipCount,
                    tagList,
                    isDeleted,
                    canAutoUploadLiveClip,
                    isOriginal)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Channel>? = this.constructorRef
            val constructor: Constructor<Channel>
            if (localConstructor == null) {
                // These are the 22 property types, with Long and Boolean as primitives except the
                // boxed onAir, followed by an Int mask and the marker type. The order must match
                // Channel's parameters, or the lookup fails.
                constructor = Channel::class.java.getDeclaredConstructor(
                        Long::class.java,
                        String::class.java,
                        Long::class.java,
                        Boolean::class.java,
                        User::class.java,
                        ChannelSkinData::class.java,
                        Boolean::class.java,
                        Boolean::class.javaObjectType,
                        PlusFriendProfile::class.java,
                        Boolean::class.java,
                        Long::class.java,
                        String::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Long::class.java,
                        MutableList::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Integer.TYPE,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                // Later partial objects reuse this constructor instead of repeating the reflective
                // lookup.
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // Arguments follow the constructor order; mask0 selects which parameters take
            // defaults, and the trailing null fills the marker parameter.
            return constructor.newInstance(
                    id,
                    name,
                    subscriberCount,
                    hasPlusFriend,
                    user,
                    channelSkinData,
                    friendChannel,
                    onAir,
                    plusFriendProfile,
                    isSubscribe,
                    friendCount,
                    reservedChannelKeyword,
                    hasBizChannel,
                    hasBizAdPartner,
                    canLive,
                    hasBizDonationPartner,
                    hasBizChannelRevenuePartner,
                    clipCount,
                    tagList,
                    isDeleted,
                    canAutoUploadLiveClip,
                    isOriginal,
                    mask0,
                    null)
        }
    }

    /**
     * Writes all 22 fields in table order; nullable properties go through their nullable adapters,
     * so null values reach the writer.
     */
    override fun toJson(writer: JsonWriter, channel: Channel?) {
        if (channel == null) {
            // A null Channel is rejected; nullSafe() must wrap this adapter to write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // beginObject here and endObject after the last field keep the writer's nesting balanced;
        // every name call must be followed by exactly one value.
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, channel.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, channel.name)
        writer.name("subscriberCount")
        this.longAdapter.toJson(writer, channel.subscriberCount)
        writer.name("hasPlusFriend")
        this.booleanAdapter.toJson(writer, channel.hasPlusFriend)
        writer.name("user")
        this.nullableUserAdapter.toJson(writer, channel.user)
        writer.name("channelSkinData")
        this.nullableChannelSkinDataAdapter.toJson(writer, channel.channelSkinData)
        writer.name("friendChannel")
        this.booleanAdapter.toJson(writer, channel.friendChannel)
        writer.name("onAir")
        this.nullableBooleanAdapter.toJson(writer, channel.onAir)
        writer.name("plusFriendProfile")
        this.nullablePlusFriendProfileAdapter.toJson(writer, channel.plusFriendProfile)
        writer.name("isSubscribe")
        this.booleanAdapter.toJson(writer, channel.isSubscribe)
        writer.name("friendCount")
        this.longAdapter.toJson(writer, channel.friendCount)
        writer.name("reservedChannelKeyword")
        this.nullableStringAdapter.toJson(writer, channel.reservedChannelKeyword)
        writer.name("hasBizChannel")
        this.booleanAdapter.toJson(writer, channel.hasBizChannel)
        writer.name("hasBizAdPartner")
        this.booleanAdapter.toJson(writer, channel.hasBizAdPartner)
        writer.name("canLive")
        this.booleanAdapter.toJson(writer, channel.canLive)
        writer.name("hasBizDonationPartner")
        this.booleanAdapter.toJson(writer, channel.hasBizDonationPartner)
        writer.name("hasBizChannelRevenuePartner")
        this.booleanAdapter.toJson(writer, channel.hasBizChannelRevenuePartner)
        writer.name("clipCount")
        this.longAdapter.toJson(writer, channel.clipCount)
        writer.name("tagList")
        // A null tagList is handed to the nullable list adapter rather than skipped.
        this.nullableListOfStringAdapter.toJson(writer, channel.tagList)
        writer.name("isDeleted")
        this.booleanAdapter.toJson(writer, channel.isDeleted)
        writer.name("canAutoUploadLiveClip")
        this.booleanAdapter.toJson(writer, channel.canAutoUploadLiveClip)
        writer.name("isOriginal")
        this.booleanAdapter.toJson(writer, channel.isOriginal)
        writer.endObject()
    }
}
