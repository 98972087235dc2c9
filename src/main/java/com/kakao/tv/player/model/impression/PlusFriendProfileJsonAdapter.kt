/*
 * Converts PlusFriendProfile to and from a JSON object with keys id, uuid, name and profile_image.
 * It hands id to Moshi's Long adapter, both strings to one shared nullable String adapter and the
 * nested image to Moshi's adapter for PlusFriendProfileImage. Reading clears one mask bit per key
 * seen. Only when all four keys appear is the constructor called directly; otherwise a cached,
 * reflectively found defaults constructor fills the absent fields. Writing emits the four names in
 * a fixed order.
 */
package com.kakao.tv.player.model.impression

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PlusFriendProfileJsonAdapter(moshi: Moshi) : JsonAdapter<PlusFriendProfile>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name", "profile_image")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "uuid")

    private val nullablePlusFriendProfileImageAdapter: JsonAdapter<PlusFriendProfileImage?> = moshi.adapter(PlusFriendProfileImage::class.java, setOf(), "profileImage")

    @Volatile
    private var constructorRef: Constructor<PlusFriendProfile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlusFriendProfile)"

    override fun fromJson(reader: JsonReader): PlusFriendProfile {
        // The placeholder 0 keeps id non-null for the !! below; when id is absent, the defaults
        // constructor ignores it.
        var id: Long? = 0
        var uuid: String? = null
        var name: String? = null
        var profileImage: PlusFriendProfileImage? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null id throws a JsonDataException, while null is accepted for the
                    // other three keys.
                    id = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    profileImage = nullablePlusFriendProfileImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all cleared. With only id and name present the mask is -6,
        // which leaves bits 1 and 3 set, so uuid and profileImage take their null defaults.
        return if (mask0 == -16) {
            PlusFriendProfile(
                id!!,
                uuid,
                name,
                profileImage
            )
        } else {
            val localConstructor = constructorRef ?: PlusFriendProfile::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                PlusFriendProfileImage::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { constructorRef = it }
            // The boxed id is unboxed into the primitive parameter, and the trailing null fills
            // the marker slot.
            localConstructor.newInstance(id, uuid, name, profileImage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PlusFriendProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("profile_image")
        nullablePlusFriendProfileImageAdapter.toJson(writer, value.profileImage)
        writer.endObject()
    }
}
