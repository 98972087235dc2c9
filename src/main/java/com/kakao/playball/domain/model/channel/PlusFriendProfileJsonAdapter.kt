/*
 * Converts PlusFriendProfile to and from JSON, mapping the keys uuid, name and profile_image onto
 * its three properties. profile_image is parsed by the adapter Moshi supplies for
 * PlusFriendProfileImage, so its small_url key is handled there. A three-bit presence mask chooses
 * between the primary constructor and the cached synthetic default-argument constructor.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class PlusFriendProfileJsonAdapter(moshi: Moshi) : JsonAdapter<PlusFriendProfile>() {
    /**
     * Positions 0 to 2 must match the when branches in fromJson, and profile_image is read into
     * friendProfileImage.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "name", "profile_image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "uuid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "name")

    private val nullablePlusFriendProfileImageAdapter: JsonAdapter<PlusFriendProfileImage?> =
            moshi.adapter(PlusFriendProfileImage::class.java, setOf(), "friendProfileImage")

    @Volatile
    private var constructorRef: Constructor<PlusFriendProfile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlusFriendProfile)"

    override fun fromJson(reader: JsonReader): PlusFriendProfile {
        var uuid: String? = null
        var name: String? = null
        var friendProfileImage: PlusFriendProfileImage? = null
        // Bits 0, 1 and 2 stand for uuid, name and profile_image, and each read clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // uuid is the one required non-null value: a JSON null throws the exception built
                // by JsonUtil.missingProperty instead of leaving uuid null.
                uuid = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("uuid", "uuid",
                        reader)
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                name = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                friendProfileImage = nullablePlusFriendProfileImageAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // -8 leaves only the low three bits cleared, so all keys were seen and uuid!! holds a
        // non-null string. Example: with name absent, mask0 is -6 and the else branch runs.
        if (mask0 == -8) {
            return PlusFriendProfile(
                    uuid!!,
                    name,
                    friendProfileImage
                 )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults
            val localConstructor: Constructor<PlusFriendProfile> =
                    this.constructorRef ?:
                    PlusFriendProfile::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, PlusFriendProfileImage::class.java,
                    Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The synthetic constructor reads the set bits in mask0 to decide which arguments to
            // replace with their declared defaults.
            return localConstructor.newInstance(uuid, name, friendProfileImage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PlusFriendProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        this.stringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("profile_image")
        this.nullablePlusFriendProfileImageAdapter.toJson(writer, value.friendProfileImage)
        writer.endObject()
    }
}
